// Stand-in for LogRocket's recording identity (obfuscated com.logrocket.core.z_2): a = the recording's id; b gives it for log lines.
package com.logrocket.core;

public final class z_2 {
    public final String a;

    public z_2(String a) {
        this.a = a;
    }

    public String b() {
        return a;
    }
}
