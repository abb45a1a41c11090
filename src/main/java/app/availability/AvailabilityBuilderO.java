/*
 * Thin protobuf-lite builder whose only constructor passes the given message to the base Builder.
 */
package app.availability;

import com.google.protobuf.GeneratedMessageLite;

public final class AvailabilityBuilderO extends GeneratedMessageLite.Builder
{
    public AvailabilityBuilderO(final GeneratedMessageLite message) {
        super(message);
    }
}
