// Stand-in for AppCompat's DropDownListView (obfuscated androidx.appcompat.widget.v0_2): x = the pending hover-resolve runnable.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class v0_2 extends ListView {
    public Runnable x;

    public v0_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
