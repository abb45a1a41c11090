// Stand-in for AppCompat's ResourceManagerInternal (obfuscated name androidx.appcompat.widget.P0): c loads a drawable resource.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class P0 {
    public Drawable c(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
