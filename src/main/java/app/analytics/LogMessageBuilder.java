/*
 * Builder for LogMessage, created by LogMessage.newBuilder from the registered default instance.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;

public final class LogMessageBuilder extends GeneratedMessageLite.Builder {
    public LogMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
