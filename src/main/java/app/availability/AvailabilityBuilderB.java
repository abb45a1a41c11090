/*
 * Thin protobuf-lite builder whose only constructor passes the given message to the base Builder.
 */
package app.availability;

import com.google.protobuf.GeneratedMessageLite;

public final class AvailabilityBuilderB extends GeneratedMessageLite.Builder
{
    public AvailabilityBuilderB(final GeneratedMessageLite message) {
        super(message);
    }
}
