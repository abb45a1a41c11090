// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl26 (private in core): Impl20 for API 26 to 29.
package o1

import android.view.Window

class J0_2(window: Window, keyboard: W2.d_2) : I0_2(window, keyboard)
