// Stand-in for LogRocket's identify and track calls (obfuscated com.logrocket.core.y_2); both go to the started session, and do nothing before LogRocket is started.
package com.logrocket.core;

import java.util.Map;

public final class y_2 {
    private y_2() {
    }

    /** identify(userId, traits) */
    public static void a(String userId, Map<String, String> traits) {
        LogRocketCore core = LogRocketCore.maybeGetInstance();
        if (core != null) {
            core.userId = userId;
            core.userTraits = traits;
        }
    }

    /** track(event) */
    public static void b(CustomEventBuilder event) {
        LogRocketCore core = LogRocketCore.maybeGetInstance();
        if (core != null) {
            core.events.add(event);
        }
    }
}
