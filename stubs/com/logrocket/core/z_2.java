// Stand-in for LogRocket's recording identity (obfuscated com.logrocket.core.z_2): b = the recording's id.
package com.logrocket.core;

public final class z_2 {
    private final String id;

    public z_2(String id) {
        this.id = id;
    }

    public String b() {
        return id;
    }
}
