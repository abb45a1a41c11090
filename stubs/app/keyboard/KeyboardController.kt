// Stand-in for Compose's software keyboard controller (Compose not served): show and hide ask the input method for the view's keyboard.
package app.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.telnovan.android.ui.common.extensions.view.hideKeyboard

class KeyboardController(private val view: View) {
    private val imm get() = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun show() {
        imm.showSoftInput(view, 0)
    }

    fun hide() = view.hideKeyboard()
}
