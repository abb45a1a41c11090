// Stand-in for the Parse Android SDK's ParseCallback2: the two-argument callback FindCallback and GetCallback extend.
package com.parse;

public interface ParseCallback2<T1, T2 extends Throwable> {
    void done(T1 t1, T2 t2);
}
