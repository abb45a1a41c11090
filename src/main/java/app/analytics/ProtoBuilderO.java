/*
 * GeneratedMessageLite.Builder subclass that adds nothing beyond passing its default instance to
 * super.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderO extends GeneratedMessageLite.Builder {
    public ProtoBuilderO(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
