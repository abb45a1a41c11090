// Stand-in for the activity ContextWrapper of a font/locale library (ViewPump-style, not served): it passes every call to the base context.
package wrapper;

import android.content.Context;
import android.content.ContextWrapper;

public class ActivityContextWrapper extends ContextWrapper {
    public ActivityContextWrapper(Context base) {
        super(base);
    }
}
