/*
 * Wraps GeneratedMessageLite.Builder and starts from whatever default message instance the caller
 * supplies.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderD extends GeneratedMessageLite.Builder {
    public ProtoBuilderD(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
