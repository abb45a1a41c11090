// Stand-in for ParseLiveQuery's ParseLiveQueryClient: one connection to the server replacement's live queries, events delivered off the main thread.
package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.telnovan.stubserver.Store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ParseLiveQueryClient {
    private static ParseLiveQueryClient client;

    private final Map<ParseQuery<?>, Store.Subscription> subscriptions = new ConcurrentHashMap<>();
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "parse-livequery");
        thread.setDaemon(true);
        return thread;
    });

    private ParseLiveQueryClient() {
    }

    public <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        SubscriptionHandling<T> handling = new SubscriptionHandling<>(query);
        try {
            Store.Subscription subscription = Store.get().subscribe(query.getClassName(), query.getConstraints(),
                    (event, wire) -> events.execute(() -> handling.didReceive(SubscriptionHandling.Event.valueOf(event), toObject(wire))));
            subscriptions.put(query, subscription);
        } catch (RuntimeException e) {
            events.execute(() -> handling.didFail(new LiveQueryException(String.valueOf(e.getMessage()))));
        }
        return handling;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ParseObject> T toObject(Map<String, Object> wire) {
        return (T) ParseObject.fromServer(wire);
    }

    public <T extends ParseObject> void unsubscribe(ParseQuery<T> query) {
        Store.Subscription subscription = subscriptions.remove(query);
        if (subscription != null) subscription.cancel();
    }

    /**
     * Unlike the library, which only closes its connection and keeps the subscriptions to renew on
     * reconnect, this stub cancels and forgets every subscription.
     */
    public void disconnect() {
        for (ParseQuery<?> query : subscriptions.keySet()) unsubscribe(query);
    }

    public static final class Factory {
        private Factory() {
        }

        public static synchronized ParseLiveQueryClient getClient() {
            if (client == null) client = new ParseLiveQueryClient();
            return client;
        }
    }
}
