// Stand-in for LogRocket's SDK options (obfuscated com.logrocket.core.d_2): a = the app id.
package com.logrocket.core;

public final class d_2 {
    public String a;
}
