// Stand-in for Compose foundation's handle popup alignment (Compose not served, obfuscated name).
package H

enum class g_2 {
    TopMiddle
}
