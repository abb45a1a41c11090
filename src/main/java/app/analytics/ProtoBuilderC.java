package app.analytics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x_2;

public final class ProtoBuilderC extends x_2 {
    public ProtoBuilderC(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
