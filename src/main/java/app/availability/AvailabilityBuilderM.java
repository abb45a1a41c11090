/*
 * Thin protobuf-lite builder whose only constructor passes the given message to the base Builder.
 */
package app.availability;

import com.google.protobuf.GeneratedMessageLite;

public final class AvailabilityBuilderM extends GeneratedMessageLite.Builder
{
    public AvailabilityBuilderM(final GeneratedMessageLite message) {
        super(message);
    }
}
