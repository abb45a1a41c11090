/*
 * Decides whether a ParseException should be retried without further conditions, going only by its
 * error code.
 */
package com.telnovan.android.measurement.util;

import com.parse.ParseException;

@SuppressWarnings("unused")
public final class ParseExceptionUtil {

    private ParseExceptionUtil() {

    }

    /**
     * Returns true for exactly seven codes: connection failure, cache miss, timeout, request
     * limit, 252, exceeded quota and script error. Every other code returns false, and a null
     * exception throws when getCode is called.
     */
    public static boolean shouldRetryUnconditionally(ParseException e) {
        final int code = e.getCode();
        switch (code) {
            case ParseException.CONNECTION_FAILED:
            case ParseException.CACHE_MISS:
            case ParseException.TIMEOUT:
            case ParseException.REQUEST_LIMIT_EXCEEDED:
            case 252:
            case ParseException.EXCEEDED_QUOTA:
            case ParseException.SCRIPT_ERROR:
                return true;
            default:
                return false;
        }
    }

}
