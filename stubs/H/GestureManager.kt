// Stand-in for a Compose foundation gesture state (obfuscated package; Compose not served).
package H

interface GestureManager
