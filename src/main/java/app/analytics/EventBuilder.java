/*
 * Builder for Event messages, created by Event.newBuilder and by its builder case.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;

public final class EventBuilder extends GeneratedMessageLite.Builder {
    public EventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
