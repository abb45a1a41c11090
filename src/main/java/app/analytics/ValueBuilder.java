package app.analytics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x_2;

public final class ValueBuilder extends x_2 {
    public ValueBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
