package app.analytics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x_2;

public final class EventBuilder extends x_2 {
    public EventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
