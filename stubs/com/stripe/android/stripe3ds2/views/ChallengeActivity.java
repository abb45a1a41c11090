// Stand-in for Stripe Android's 3-D Secure 2 challenge screen (com.stripe.android.stripe3ds2.views.ChallengeActivity). With no card issuer to answer,
// its button (f, obfuscated click lambda) ends the challenge unpassed: the screen closes with RESULT_CANCELED, so nothing is paid.
package com.stripe.android.stripe3ds2.views;

import android.app.Activity;
import android.view.View;

public class ChallengeActivity extends Activity {
    public static void f(ThreeDS2Button button, ChallengeActivity activity, View view) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }
}
