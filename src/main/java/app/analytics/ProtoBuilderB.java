/*
 * Protobuf-lite builder that passes the given default message to the constructor of
 * GeneratedMessageLite.Builder.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderB extends GeneratedMessageLite.Builder {
    public ProtoBuilderB(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
