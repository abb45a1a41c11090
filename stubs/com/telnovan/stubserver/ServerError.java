// Stand-in for the error answers of the app's Parse Server (a server that can't be had): a Parse error code and message.
package com.telnovan.stubserver;

public class ServerError extends Exception {
    public static final int OBJECT_NOT_FOUND = 101;
    public static final int SCRIPT_ERROR = 141;
    public static final int SESSION_MISSING = 206;
    public static final int INVALID_SESSION_TOKEN = 209;

    public final int code;

    public ServerError(int code, String message) {
        super(message);
        this.code = code;
    }
}
