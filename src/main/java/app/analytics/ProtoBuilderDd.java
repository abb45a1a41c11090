package app.analytics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x_2;

public final class ProtoBuilderDd extends x_2 {
    public ProtoBuilderDd(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
