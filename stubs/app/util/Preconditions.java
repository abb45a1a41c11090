// Stand-in for Glide's util.Preconditions as the fragment names it: checkNotNull fails with the message on null.
package app.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
