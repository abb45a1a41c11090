package app.analytics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x_2;

public final class ProtoBuilderD extends x_2 {
    public ProtoBuilderD(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
