// Stand-in for the accessors R8 gave CardView's package-private state (the served CardView keeps it package-private): its shadow bounds, content padding, and View's own setPadding, which CardView overrides to do nothing.
package androidx.cardview.widget;

import android.graphics.Rect;

import java.lang.reflect.Method;

public final class CardViewAccess {
    private CardViewAccess() {
    }

    public static Rect shadowBounds(CardView cardView) {
        return cardView.mShadowBounds;
    }

    public static Rect contentPadding(CardView cardView) {
        return cardView.mContentPadding;
    }

    public static void superSetPadding(CardView cardView, int left, int top, int right, int bottom) {
        try {
            // CardView's own accessor for super.setPadding, which source code cannot name.
            Method method = CardView.class.getDeclaredMethod("access$001", CardView.class, int.class, int.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(null, cardView, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
