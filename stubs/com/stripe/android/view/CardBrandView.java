// Stand-in for Stripe Android's card brand icon (com.stripe.android.view.CardBrandView): b (obfuscated click lambda) opens its brand choice, as a long click does.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CardBrandView extends FrameLayout {
    public CardBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void b(CardBrandView brandView, View view) {
        brandView.showContextMenu();
    }
}
