/*
 * Builder for Value messages, started from Value's registered default instance.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;

public final class ValueBuilder extends GeneratedMessageLite.Builder {
    public ValueBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
