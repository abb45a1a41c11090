package app.analytics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x_2;

public final class ProtoBuilderB extends x_2 {
    public ProtoBuilderB(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
