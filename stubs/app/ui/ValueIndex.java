// Stand-in for R8's helper of an unboxed enum (no library): enum values as the ints 1..n, and the ordinal of such an int.
package app.ui;

public final class ValueIndex {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int indexOf(int value) {
        return value - 1;
    }
}
