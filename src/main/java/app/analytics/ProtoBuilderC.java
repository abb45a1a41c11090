/*
 * Minimal GeneratedMessageLite.Builder whose only code forwards a default message instance to the
 * superclass.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderC extends GeneratedMessageLite.Builder {
    public ProtoBuilderC(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
