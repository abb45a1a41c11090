/*
 * Root activity for the app: it attaches through an ActivityContextWrapper around the base
 * context, keeps the soft keyboard hidden when its window appears, and shares request and result
 * code constants with its subclasses.
 */
package com.telnovan.android.measurement.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import wrapper.ActivityContextWrapper;

@SuppressLint("Registered")
public class TelnoVanActivity extends Activity {
    protected static final int REQUEST_CODE_AUTH = 0;
    protected static final int REQUEST_CODE_SELECT_CREDIT_CARD = 1;
    protected static final int REQUEST_CODE_SELECT_ADDRESS = 2;
    protected static final int REQUEST_CODE_ADD_CREDIT_CARD = 3;
    protected static final int REQUEST_CODE_ADD_ADDRESS = 4;
    /**
     * Negative values keep these results apart from the framework's RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_CODE_LOGIN_LOGGED_IN = -2;
    public static final int RESULT_CODE_LOGIN_SIGNED_UP = -3;
    protected static final int REQUEST_CODE_PRODUCT_DESIGNER = 3432;
    protected static final int REQUEST_CODE_GENDER_SELECT = 8;

    @Override
    public void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the wrapped context is in place before any subclass setup.
        super.attachBaseContext(new ActivityContextWrapper(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // avoid keyboard popup everytime the transition from one activity to another
        // occurs
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Subclasses that start activities with the request codes above override this to handle what
     * comes back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
