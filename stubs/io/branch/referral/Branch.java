// Stand-in for the Branch SDK's entry points (io.branch.referral.Branch); the Branch instance itself is r7.d_2, under the name the app uses.
package io.branch.referral;

import android.content.Context;

import r7.d_2;

public class Branch {
    public static volatile boolean logging;

    public static void enableLogging() {
        logging = true;
    }

    public static d_2 getAutoInstance(Context context) {
        return d_2.getAutoInstance(context);
    }
}
