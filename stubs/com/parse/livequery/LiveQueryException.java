// Stand-in for ParseLiveQuery's LiveQueryException: an error of a live query subscription.
package com.parse.livequery;

public class LiveQueryException extends Exception {
    public LiveQueryException(String message) {
        super(message);
    }
}
