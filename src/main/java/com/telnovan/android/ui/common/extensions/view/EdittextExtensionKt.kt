/*
 * Helpers for EditText fields: hiding the keyboard when focus is lost, reading the text as a
 * String or Long, reacting to text changes and handling the keyboard's editor action.
 * handleDoneClick installs one of two private listeners. Each listener forwards to a public
 * function that clears focus and hides the keyboard, and the callback variant then passes the
 * field's text on. Both listeners return false, so the editor action is not consumed and the
 * system's default handling for it still runs.
 */
@file:JvmName("EdittextExtensionKt")

package com.telnovan.android.ui.common.extensions.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.telnovan.android.ui.common.extensions.fragment.hideKeyboardFragment
import com.telnovan.android.ui.features.signin.SignInFragment

/**
 * Hides the soft keyboard for the window this view is attached to, using the view's own window
 * token.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Hides the keyboard whenever this field loses focus; gaining focus does nothing.
 */
fun EditText.focusListener() =
    setOnFocusChangeListener { view, hasFocus -> onFocusChangeHideKeyboard(this, view, hasFocus) }

fun onFocusChangeHideKeyboard(
    editText: EditText,
    view: View,
    hasFocus: Boolean,
) = hideKeyboardOnFocusLost(editText, view, hasFocus)

private fun hideKeyboardOnFocusLost(
    editText: EditText,
    view: View,
    hasFocus: Boolean,
) {
    if (!hasFocus) {
        editText.hideKeyboard()
    }
}

/**
 * Throws NumberFormatException when the text is empty, has spaces or non-digit characters, or lies
 * outside the Long range.
 */
fun EditText.getLongValue(): Long = text.toString().toLong()

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(
        object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            // Only this callback is forwarded; a null editable becomes the string "null" through
            // Kotlin's toString on a nullable value.
            override fun afterTextChanged(editable: Editable?) {
                afterTextChanged.invoke(editable.toString())
            }
        },
    )
}

/**
 * Neither listener checks actionId or keyEvent, so any editor action from this field, not only
 * Done, triggers the handling.
 */
fun EditText.handleDoneClick(fragment: SignInFragment) =
    setOnEditorActionListener(SignInEditorActionListener(this, fragment))

fun EditText.handleDoneClick(afterDoneClick: (String) -> Unit) =
    setOnEditorActionListener(EditorWithCallbackActionListener(this, afterDoneClick))

private class SignInEditorActionListener(
    private val editText: EditText,
    private val fragment: SignInFragment,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        keyEvent: KeyEvent?,
    ): Boolean = onSignInDoneAction(editText, fragment, textView, actionId, keyEvent)
}

private class EditorWithCallbackActionListener(
    private val editText: EditText,
    private val handleDoneAction: (String) -> Unit,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        keyEvent: KeyEvent?,
    ): Boolean =
        onDoneActionWithCallback(editText, handleDoneAction, textView, actionId, keyEvent)
}

fun onSignInDoneAction(
    editText: EditText,
    fragment: SignInFragment,
    textView: TextView?,
    actionId: Int,
    keyEvent: KeyEvent?,
): Boolean {
    return clearFocusAndHideKeyboard(editText, fragment, textView, actionId, keyEvent)
}

private fun clearFocusAndHideKeyboard(
    editText: EditText,
    fragment: SignInFragment,
    textView: TextView?,
    actionId: Int,
    keyEvent: KeyEvent?,
): Boolean {
    // Clearing focus first also fires any listener set by focusListener, which hides the keyboard
    // as well; this path hides it through the fragment's activity window rather than through the
    // field.
    editText.clearFocus()
    fragment.hideKeyboardFragment()
    return false
}

fun onDoneActionWithCallback(
    editText: EditText,
    handleDoneAction: (String) -> Unit,
    textView: TextView?,
    actionId: Int,
    keyEvent: KeyEvent?,
): Boolean {
    return clearFocusHideAndCallback(editText, handleDoneAction, textView, actionId, keyEvent)
}

private fun clearFocusHideAndCallback(
    editText: EditText,
    handleDoneAction: (String) -> Unit,
    textView: TextView?,
    actionId: Int,
    keyEvent: KeyEvent?,
): Boolean {
    // The callback runs only after focus is cleared and the keyboard is hidden, and it receives
    // the field's text as a String.
    editText.clearFocus()
    editText.hideKeyboard()
    handleDoneAction.invoke(editText.text.toString())
    return false
}

fun EditText.textEt(): String = text.toString()
