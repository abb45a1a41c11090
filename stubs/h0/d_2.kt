// Stand-in for Compose graphics' DrawScope.drawPath helper (Compose not served, obfuscated name): the stand-in path holds no outline, so nothing is drawn.
package h0

object d_2 {
    @JvmStatic
    fun t0(scope: u0.K, path: f0.d_2, filter: f0.q_2) {
    }
}
