// Stand-in for Compose foundation's Spacer (Compose not served, obfuscated name): lays out the modifier with no content, so nothing is done here.
package a

object a_2 {
    @JvmStatic
    fun h(composer: P.x_2, modifier: a0.m_2) {
    }
}
