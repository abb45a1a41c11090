/*
 * Protobuf-lite builder that passes the given default instance to the base builder.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;

public final class AppInfoBuilder extends GeneratedMessageLite.Builder {
    public AppInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
