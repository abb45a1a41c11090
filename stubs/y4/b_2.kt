// Stand-in for an R8-merged Compose foundation helper (Compose not served, obfuscated name): s gives the handle path, c shows the handle popup by running its content.
package y4

object b_2 {
    @JvmStatic
    fun s(scope: c0.c_2, radius: Float): f0.d_2 = f0.d_2()

    @JvmStatic
    fun c(position: Long, alignment: H.g_2, content: Any?, composer: P.x_2, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, changed)
    }
}
