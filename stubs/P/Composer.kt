// Stand-in for Compose runtime's Composer (obfuscated package; Compose not served).
package P

interface Composer
