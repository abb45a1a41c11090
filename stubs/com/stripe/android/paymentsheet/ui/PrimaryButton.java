// Stand-in for Stripe Android's payment sheet button (com.stripe.android.paymentsheet.ui.PrimaryButton): a (obfuscated click lambda) runs the state's action.
package com.stripe.android.paymentsheet.ui;

import android.view.View;

public final class PrimaryButton {
    private PrimaryButton() {
    }

    public static final class UIState {
        public final String label;
        public final Runnable onClick;
        public final boolean enabled;

        public UIState(String label, Runnable onClick, boolean enabled) {
            this.label = label;
            this.onClick = onClick;
            this.enabled = enabled;
        }
    }

    public static void a(UIState state, View view) {
        if (state.enabled) {
            state.onClick.run();
        }
    }
}
