/*
 * Thin protobuf-lite builder whose constructor hands the supplied default instance up to its
 * superclass.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderDd extends GeneratedMessageLite.Builder {
    public ProtoBuilderDd(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
