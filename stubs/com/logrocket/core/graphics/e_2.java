// Stand-in for LogRocket's scroll position (obfuscated com.logrocket.core.graphics.e_2): a = x, b = y (or 0 and a list's first visible position).
package com.logrocket.core.graphics;

public final class e_2 {
    public final int a;
    public final int b;

    public e_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
