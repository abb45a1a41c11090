// Stand-in for AndroidX core's ViewCompat insets call (obfuscated o1.J_2): c asks the view for new insets.
package o1

import android.view.View

object J_2 {
    @JvmStatic
    fun c(view: View) {
        view.requestApplyInsets()
    }
}
