// Stand-in for Compose foundation's MutatePriority (Compose not served, obfuscated name w.i0_2).
package w

enum class i0_2 {
    UserInput
}
