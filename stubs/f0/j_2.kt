// Stand-in for Compose graphics' BlendModeColorFilterHelper (Compose not served, obfuscated name): a.a builds the platform filter of a colour and blend mode.
package f0

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter

class j_2 {
    fun a(color: Long, blendMode: Int): ColorFilter = PorterDuffColorFilter(H_2.w(color), H_2.y(blendMode))

    companion object {
        @JvmField
        val a = j_2()
    }
}
