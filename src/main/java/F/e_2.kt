/*
 * Holds two size constants and two composer-driven functions. Function a places content built from
 * the modifier at an offset with TopMiddle alignment. Function b lays out a box sized b by a_3
 * using the shared d_2 modifier. Both skip their body when the changed flags and F() allow it.
 * Both also store a lambda in the current scope that repeats the call.
 */
package F

object e_2 {
    @JvmField
    val a_3: Float = 25f

    // 2.4142137 is 1 + sqrt(2).
    @JvmField
    val b: Float = a_3 * 2.0f / 2.4142137f

    @JvmStatic
    fun a(offset: Long, modifier: a0.m_2, composer: P.l, changed: Int) {
        val composerImpl = composer as P.x_2
        composerImpl.f0(-5185995)
        // The bit 4 or 2 records whether offset changed, and 32 or 16 whether modifier changed.
        // Masked with 0x2db, a result of 146 means neither changed, and the body is then skipped
        // through Y() if F() is true.
        val dirty = (if (composerImpl.e(offset)) 4 else 2) or changed or (if (composerImpl.f(modifier)) 32 else 16)
        if ((dirty and 0x2db) == 146 && composerImpl.F()) {
            composerImpl.Y()
        } else {
            y4.b_2.c(
                offset,
                H.g_2.TopMiddle,
                com.bumptech.glide.c_2.t(composerImpl, -1458480226, a_2(modifier, dirty, 0)),
                composerImpl,
                (dirty and 0xe) or 0x1b0
            )
        }
        val scope: P.D0_2? = composerImpl.x()
        if (scope != null) {
            scope.d = I.V1_2(offset, modifier, changed)
        }
    }

    @JvmStatic
    fun b(modifier: a0.m_2, composer: P.l, changed: Int) {
        val composerImpl = composer as P.x_2
        composerImpl.f0(694251107)
        val dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
        // Masked with 0xb, a result of 2 means modifier is unchanged. The body is then skipped if
        // F() is also true.
        if ((dirty and 0xb) == 2 && composerImpl.F()) {
            composerImpl.Y()
        } else {
            val sized: a0.m_2 = androidx.compose.foundation.layout.c_2.m(modifier, b, a_3)
            a.a_2.h(composerImpl, com.bumptech.glide.c_2.v(sized, d_2.a))
        }
        val scope: P.D0_2? = composerImpl.x()
        if (scope != null) {
            scope.d = a_2(modifier, changed, 1)
        }
    }
}
