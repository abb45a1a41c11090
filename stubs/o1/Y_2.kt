// Stand-in for AndroidX core's ViewCompat animators (obfuscated o1.Y_2): a = one animator per view, b gives the view's.
package o1

import android.view.View
import java.util.WeakHashMap

object Y_2 {
    @JvmField val a = WeakHashMap<View, ViewAnimator>()

    @JvmStatic
    fun b(view: View): ViewAnimator = a.getOrPut(view) { ViewAnimator(view) }
}
