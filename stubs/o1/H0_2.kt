// Stand-in for AndroidX core's WindowInsetsCompat (obfuscated name o1.H0_2): a = system window bottom inset, b = left, c = right.
package o1

import androidx.core.view.WindowInsetsCompat

@Suppress("DEPRECATION")
class H0_2(@JvmField val insets: WindowInsetsCompat) {
    fun a(): Int = insets.systemWindowInsetBottom

    fun b(): Int = insets.systemWindowInsetLeft

    fun c(): Int = insets.systemWindowInsetRight
}
