// Stand-in for an R8-outlined hashCode step (no library): adds a string's hash to a running hash, then multiplies.
package util;

public final class HashHelper {
    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
