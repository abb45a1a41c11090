// Stand-in for LogRocket's session-URL task (obfuscated com.logrocket.core.w_2): hands the session's address to the callback.
package com.logrocket.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class w_2 {
    private final Function1<? super String, Unit> callback;

    public w_2(Function1<? super String, Unit> callback) {
        this.callback = callback;
    }

    public void a(LogRocketCore core) {
        callback.invoke(core == null ? null : core.getSessionURL());
    }
}
