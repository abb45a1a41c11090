// Stand-in for KProgressHUD (com.kaopiz.kprogresshud.KProgressHUD): a plain progress dialog, a spinner, a progress bar or a custom view above a label.
// It also answers to the names the app's LoadingHub aliases use: getInstance, customView, setMessage, prepare, reset, dialog (with setView), state, mode.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    private final Context context;
    public final ProgressDialog dialog;
    /** kept as the app sets them */
    public int state;
    public int mode;
    private final LinearLayout box;
    private final TextView label;
    private View indicator;
    private int animationSpeed = 1;

    public KProgressHUD(Context context) {
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#b1000000"));
        background.setCornerRadius(pad / 1.6f);
        box.setBackground(background);
        label = newLabel();
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(Style.SPIN_INDETERMINATE);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public static KProgressHUD getInstance(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // Every determinate style, pie and annular included, gets the platform's horizontal bar
        // here, unlike KProgressHUD, which draws its own pie, ring or bar view.
        ProgressBar bar = style == Style.SPIN_INDETERMINATE
                ? new ProgressBar(context)
                : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        return setCustomView(bar);
    }

    public KProgressHUD setCustomView(View view) {
        if (indicator != null) {
            box.removeView(indicator);
        }
        indicator = view;
        box.addView(view, 0);
        return this;
    }

    public KProgressHUD customView(View view) {
        return setCustomView(view);
    }

    public KProgressHUD setMessage(String text) {
        return setLabel(text);
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * The bar keeps the platform default maximum of 100, since this class has no setMaxProgress as
     * KProgressHUD does.
     */
    public void setProgress(int progress) {
        if (indicator instanceof ProgressBar) {
            ((ProgressBar) indicator).setProgress(progress);
        }
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    /** Back to a spinner with no label. */
    public void reset() {
        setStyle(Style.SPIN_INDETERMINATE);
        setLabel(null);
    }

    /** Creates the dialog ahead of show. */
    public void prepare() {
        dialog.create();
    }

    /** Kept as given; the platform spinner turns at its own speed. */
    public KProgressHUD setAnimationSpeed(int scale) {
        animationSpeed = scale;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        dialog.setOnCancelListener(null);
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The hud's dialog; setView puts a custom view in place of the indicator. */
    public final class ProgressDialog extends Dialog {
        ProgressDialog(Context context) {
            super(context);
        }

        public void setView(View view) {
            setCustomView(view);
        }
    }

    private TextView newLabel() {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(View.GONE);
        box.addView(view);
        return view;
    }
}
