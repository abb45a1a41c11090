// Stand-in for the Parse Android SDK's ParseCloud: calls the cloud functions of the server replacement as the current user.
package com.parse;

import com.parse.boltsinternal.Task;
import com.telnovan.stubserver.CloudCode;

import java.util.Map;

public final class ParseCloud {
    private ParseCloud() {
    }

    public static <T> Task<T> callFunctionInBackground(String name, Map<String, ?> params) {
        return Parse.background(() -> callFunction(name, params), null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T callFunction(String name, Map<String, ?> params) throws ParseException {
        Map<String, Object> encoded = (Map<String, Object>) ParseObject.encode(params);
        String session = ParseUser.getCurrentSessionToken();
        Object result = Parse.server(() -> CloudCode.call(name, encoded, session));
        return (T) ParseObject.decode(result);
    }
}
