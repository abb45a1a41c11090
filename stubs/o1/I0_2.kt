// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20 (private in core): holds the window and the keyboard controller.
package o1

import android.view.Window

open class I0_2(@JvmField val a: Window, @JvmField val b: W2.d_2)
