// Stand-in for the Parse Android SDK's ParseException: an error with the Parse error code the app checks.
package com.parse;

public class ParseException extends Exception {
    public static final int OTHER_CAUSE = -1;
    public static final int CONNECTION_FAILED = 100;
    public static final int CACHE_MISS = 120;
    public static final int TIMEOUT = 124;
    public static final int EXCEEDED_QUOTA = 140;
    public static final int SCRIPT_ERROR = 141;
    public static final int REQUEST_LIMIT_EXCEEDED = 155;
    public static final int INVALID_SESSION_TOKEN = 209;

    private final int code;

    public ParseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ParseException(Throwable cause) {
        super(cause);
        this.code = OTHER_CAUSE;
    }

    public int getCode() {
        return code;
    }
}
