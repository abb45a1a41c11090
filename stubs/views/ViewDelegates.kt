// Stand-in for an R8 holder of ViewCompat.setWindowInsetsAnimationCallback (obfuscated name): sets it on the real ViewCompat.
package views

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat

object ViewDelegates {
    fun setCallback(view: View, callback: WindowInsetsAnimationCompat.Callback?) = ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}
