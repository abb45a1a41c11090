// Stand-in for an R8-outlined string concatenation (no library): joins three strings.
package strings;

public final class HashHelper {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
