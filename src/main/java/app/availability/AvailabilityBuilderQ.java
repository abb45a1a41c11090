/*
 * Thin protobuf-lite builder whose only constructor passes the given message to the base Builder.
 */
package app.availability;

import com.google.protobuf.GeneratedMessageLite;

public final class AvailabilityBuilderQ extends GeneratedMessageLite.Builder
{
    public AvailabilityBuilderQ(final GeneratedMessageLite message) {
        super(message);
    }
}
