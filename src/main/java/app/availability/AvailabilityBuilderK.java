/*
 * Thin protobuf-lite builder whose only constructor passes the given message to the base Builder.
 */
package app.availability;

import com.google.protobuf.GeneratedMessageLite;

public final class AvailabilityBuilderK extends GeneratedMessageLite.Builder
{
    public AvailabilityBuilderK(final GeneratedMessageLite message) {
        super(message);
    }
}
