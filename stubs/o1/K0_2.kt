// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (private in core): holds the platform insets controller, the keyboard controller and (d) the window.
package o1

import android.view.Window
import android.view.WindowInsetsController

class K0_2(@JvmField val a: WindowInsetsController?, @JvmField val b: W2.d_2) {
    @JvmField
    var d: Window? = null
}
