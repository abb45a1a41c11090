// Stand-in for ParseLiveQuery's SubscriptionHandling: the handlers of one live query subscription, told of matching objects as they change.
package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SubscriptionHandling<T extends ParseObject> {
    /**
     * The library's Event also has DELETE; this stub has no such value, so no deletion can be
     * delivered to a handler.
     */
    public enum Event { CREATE, ENTER, UPDATE, LEAVE }

    public interface HandleEventCallback<T extends ParseObject> {
        void onEvent(ParseQuery<T> query, T object);
    }

    public interface HandleErrorCallback<T extends ParseObject> {
        void onError(ParseQuery<T> query, LiveQueryException exception);
    }

    final ParseQuery<T> query;
    private final Map<Event, List<HandleEventCallback<T>>> eventCallbacks = new ConcurrentHashMap<>();
    private final List<HandleErrorCallback<T>> errorCallbacks = new CopyOnWriteArrayList<>();

    SubscriptionHandling(ParseQuery<T> query) {
        this.query = query;
    }

    public SubscriptionHandling<T> handleEvent(Event event, HandleEventCallback<T> callback) {
        eventCallbacks.computeIfAbsent(event, e -> new CopyOnWriteArrayList<>()).add(callback);
        return this;
    }

    public SubscriptionHandling<T> handleError(HandleErrorCallback<T> callback) {
        errorCallbacks.add(callback);
        return this;
    }

    void didReceive(Event event, T object) {
        List<HandleEventCallback<T>> callbacks = eventCallbacks.get(event);
        if (callbacks != null) for (HandleEventCallback<T> callback : callbacks) callback.onEvent(query, object);
    }

    void didFail(LiveQueryException exception) {
        for (HandleErrorCallback<T> callback : errorCallbacks) callback.onError(query, exception);
    }
}
