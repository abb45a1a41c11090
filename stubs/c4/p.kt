// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (obfuscated name c4.p): applies window insets with the view's initial padding.
package c4

import android.view.View
import o1.H0_2

interface p {
    fun k(view: View, insets: H0_2, padding: q_2): H0_2
}
