/*
 * Builder over GeneratedMessageLite whose sole constructor forwards the given default message.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderQ extends GeneratedMessageLite.Builder {
    public ProtoBuilderQ(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
