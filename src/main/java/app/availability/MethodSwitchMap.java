/*
 * Builds the table that turns a MethodToInvoke ordinal into the case label switched on in
 * AvailabilityStatus.dynamicMethod, so each runtime request reaches its matching branch.
 */
package app.availability;

/**
 * Maps MethodToInvoke ordinals to the case labels used by AvailabilityStatus.h.
 */
public abstract class MethodSwitchMap {
    /**
     * Sized to the enum's value count, so every ordinal has a slot; any slot left unassigned keeps
     * 0 and reaches the default branch.
     */
    public static final int[] switchMap = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            final int[] switchMap = MethodSwitchMap.switchMap;
            // Ordinal 3 maps to case 1, which returns a new empty AvailabilityStatus; likewise
            // ordinal 6 below maps to case 5, which returns the parser.
            switchMap[3] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            final int[] switchMap2 = MethodSwitchMap.switchMap;
            switchMap2[4] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            final int[] switchMap3 = MethodSwitchMap.switchMap;
            switchMap3[2] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            final int[] switchMap4 = MethodSwitchMap.switchMap;
            switchMap4[5] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            final int[] switchMap5 = MethodSwitchMap.switchMap;
            switchMap5[6] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            final int[] switchMap6 = MethodSwitchMap.switchMap;
            switchMap6[0] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            final int[] switchMap7 = MethodSwitchMap.switchMap;
            switchMap7[1] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
    }
}
