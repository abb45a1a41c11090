package app.analytics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x_2;

public final class LogMessageBuilder extends x_2 {
    public LogMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
