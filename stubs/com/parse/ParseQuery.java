// Stand-in for the Parse Android SDK's ParseQuery: equality constraints, order and limit, evaluated by the server replacement.
package com.parse;

import com.telnovan.stubserver.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ParseQuery<T extends ParseObject> {
    private final String className;
    private final Map<String, Object> where = new LinkedHashMap<>();
    private String order;
    private int limit = -1;
    private final AtomicInteger generation = new AtomicInteger();

    public ParseQuery(String className) {
        this.className = className;
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
        return new ParseQuery<>(className);
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(Class<T> subclass) {
        return new ParseQuery<>(ParseObject.classNameOf(subclass));
    }

    public String getClassName() {
        return className;
    }

    public ParseQuery<T> whereEqualTo(String key, Object value) {
        where.put(key, value);
        return this;
    }

    public ParseQuery<T> orderByDescending(String key) {
        order = "-" + key;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** The constraints in the server's JSON form (used by the live query client). */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getConstraints() {
        return (Map<String, Object>) ParseObject.encode(where);
    }

    @SuppressWarnings("unchecked")
    public List<T> find() throws ParseException {
        List<T> results = new ArrayList<>();
        Map<String, Object> constraints = getConstraints();
        for (Map<String, Object> found : Store.get().find(className, constraints, order, limit)) {
            T object = (T) ParseObject.create(className);
            object.merge(found);
            results.add(object);
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    public T get(String objectId) throws ParseException {
        T object = (T) ParseObject.create(className);
        String session = ParseUser.getCurrentSessionToken();
        object.merge(Parse.server(() -> Store.get().fetch(className, objectId, session)));
        return object;
    }

    public void findInBackground(FindCallback<T> callback) {
        int started = generation.get();
        Parse.background(this::find, (results, e) -> {
            if (generation.get() == started) callback.done(results, e);
        });
    }

    /** Drops the callbacks of finds still running. */
    public void cancel() {
        // Unlike the SDK, which cancels the running request, this stub lets each running find
        // finish and only drops its callback, so its results are never delivered.
        generation.incrementAndGet();
    }
}
