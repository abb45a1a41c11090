package app.analytics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x_2;

public final class ProtoBuilderO extends x_2 {
    public ProtoBuilderO(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
