// Stand-in for Compose runtime's Composer (obfuscated name).
package runtime

interface Composer
