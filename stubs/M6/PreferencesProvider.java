// Stand-in for the Iterate SDK's preferences provider (alias M6.PreferencesProvider): the context its preferences file is opened from.
package M6;

import android.content.Context;

public final class PreferencesProvider {
    public final Context context;

    public PreferencesProvider(Context context) {
        this.context = context;
    }
}
