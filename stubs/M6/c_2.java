// Stand-in for the Iterate SDK's user preferences store (obfuscated M6.c_2): e gives its SharedPreferences.
package M6;

import android.content.Context;
import android.content.SharedPreferences;

public final class c_2 {
    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public SharedPreferences e() {
        return context.getSharedPreferences("PlainIterateSharedPrefs", Context.MODE_PRIVATE);
    }
}
