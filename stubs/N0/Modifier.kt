// Stand-in for Compose UI's Modifier (obfuscated package; Compose not served).
package N0

interface Modifier
