// Stand-in for Stripe Android's 3-D Secure 2 challenge button (com.stripe.android.stripe3ds2.views.ThreeDS2Button).
package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ThreeDS2Button extends Button {
    public ThreeDS2Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
