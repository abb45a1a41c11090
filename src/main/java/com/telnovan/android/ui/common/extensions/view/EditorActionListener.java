/*
 * Editor action listener that forwards IME actions to one of two handlers in EdittextExtensionKt,
 * chosen by index. It returns that handler's result, which tells the framework whether the action
 * was consumed.
 */
package com.telnovan.android.ui.common.extensions.view;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.telnovan.android.ui.features.signin.SignInFragment;

import kotlin.jvm.functions.Function1;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int index;
    public final EditText editText;
    public final Object target;

    public EditorActionListener(EditText editText, Object target, int index) {
        this.index = index;
        this.editText = editText;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        switch (this.index) {
            case 0:
                // Index 0 requires target to be a SignInFragment.
                return EdittextExtensionKt.onSignInDoneAction(this.editText, (SignInFragment) this.target, view, actionId, keyEvent);
            default:
                // Any other index requires target to be a Kotlin Function1. A target of the wrong
                // type fails with ClassCastException when the action fires.
                return EdittextExtensionKt.onDoneActionWithCallback(this.editText, (Function1) this.target, view, actionId, keyEvent);
        }
    }
}
