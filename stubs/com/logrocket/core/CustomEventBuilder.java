// Stand-in for LogRocket's custom event (com.logrocket.core.CustomEventBuilder): a name and its properties; i puts a text property, d holds them all.
package com.logrocket.core;

import java.util.HashMap;

public final class CustomEventBuilder {
    public final String name;
    public final HashMap<String, Object> d = new HashMap<>();

    public CustomEventBuilder(String name) {
        this.name = name;
    }

    public CustomEventBuilder i(String key, String value) {
        d.put(key, value);
        return this;
    }
}
