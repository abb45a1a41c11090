package app.analytics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x_2;

public final class ProtoBuilderQ extends x_2 {
    public ProtoBuilderQ(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
