/*
 * Adapts a Kotlin Function1 to a Play services success listener by passing each task result,
 * unchanged and untyped, to the callback.
 */
package com.telnovan.android.ui.features.phoneverification;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class VerificationSuccessListener implements OnSuccessListener {
    public final int action;
    public final Function1 callback;

    public VerificationSuccessListener(Function1 callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // Both branches make the same call, so the callback must accept whatever type the task
        // produces.
        switch (this.action) {
            case 0:
                this.callback.invoke(result);
                return;
            default:
                this.callback.invoke(result);
                return;
        }
    }
}
