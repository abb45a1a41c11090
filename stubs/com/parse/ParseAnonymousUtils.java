// Stand-in for the Parse Android SDK's ParseAnonymousUtils: whether a user is an anonymous one.
package com.parse;

public final class ParseAnonymousUtils {
    private ParseAnonymousUtils() {
    }

    public static boolean isLinked(ParseUser user) {
        return user.isAnonymous();
    }
}
