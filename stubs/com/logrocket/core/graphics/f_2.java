// Stand-in for an R8-merged static helper kept in LogRocket's graphics package (obfuscated com.logrocket.core.graphics.f_2): l registers a receiver, exported, as API 33 requires.
package com.logrocket.core.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class f_2 {
    private f_2() {
    }

    public static Intent l(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
