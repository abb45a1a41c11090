/*
 * Defines a protobuf-lite message with a string event name (field 1) and a string-keyed map of
 * properties (field 2) whose values are Value messages, as set by the map-entry default in
 * MessageInfo. The default instance is registered at class load and seeds builders and the parser.
 * Properties start as the shared empty map and are swapped for a private mutable copy on the first
 * write through getMutableEventProperties.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

public final class Event extends GeneratedMessageLite {
    public static final int EVENTNAME_FIELD_NUMBER = 1;
    public static final int EVENTPROPERTIES_FIELD_NUMBER = 2;
    private static final Event DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private String eventName_ = "";
    private MapFieldLite eventProperties_ = MapFieldLite.emptyMapField();

    static {
        Event event = new Event();
        DEFAULT_INSTANCE = event;
        GeneratedMessageLite.registerDefaultInstance(Event.class, event);
    }

    /**
     * Throws NullPointerException through getClass if either argument is null, which leaves the
     * old name in place.
     */
    public static void setEventName(Event event, String str) {
        event.getClass();
        str.getClass();
        event.eventName_ = str;
    }

    /**
     * Copy-on-write: an immutable map, such as the shared empty one, is replaced by a mutable copy
     * that is stored back in the message, so callers can put entries without affecting other
     * messages.
     */
    public static MapFieldLite getMutableEventProperties(Event event) {
        MapFieldLite eventProperties = event.eventProperties_;
        if (!eventProperties.isMutable()) {
            eventProperties = eventProperties.mutableCopy();
            event.eventProperties_ = eventProperties;
        }
        return event.eventProperties_;
    }

    public static EventBuilder newBuilder() {
        return (EventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap.switchMap[method.ordinal()]) {
            case 1:
                return new Event();
            case 2:
                return new EventBuilder(DEFAULT_INSTANCE);
            case 3:
                // Field names follow field-number order, and the map field is followed by the
                // entry default that gives its key and value types.
                Object[] objArr = {"eventName_", "eventProperties_", MessageInfo.messageFieldInfo};
                Event event = DEFAULT_INSTANCE;
                return newMessageInfo(event, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Event.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getEventName() {
        return this.eventName_;
    }
}
