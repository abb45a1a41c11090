// Stand-in for Compose runtime's snapshot mutation policy (Compose not served, obfuscated name): d is the shared policy.
package P

class l0_2 private constructor() {
    companion object {
        @JvmField val d = l0_2()
    }
}
