// Stand-in for AppCompat's AppCompatDrawableManager statics (obfuscated name androidx.appcompat.widget.v_2): b = the default tint mode, c = the shared colour filter.
package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class v_2 {
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;

    public static PorterDuffColorFilter c(int color, PorterDuff.Mode mode) {
        return AppCompatDrawableManager.getPorterDuffColorFilter(color, mode);
    }
}
