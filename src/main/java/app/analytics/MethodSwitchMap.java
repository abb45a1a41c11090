/*
 * Builds the lookup once, at class load, and each message's dynamicMethod indexes it by
 * MethodToInvoke ordinal.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;

// Maps method ordinals to the case numbers used by the messages' dynamicMethod switches.
public abstract class MethodSwitchMap {
    public static final int[] switchMap;

    static {
        // Sized to the enum so every ordinal is in range, and slots left at 0 reach each switch's
        // default and throw. For example, ordinal 6 holds 5, which is the parser case.
        int[] iArr = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        switchMap = iArr;
    }
}
