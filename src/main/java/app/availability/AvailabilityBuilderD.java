/*
 * Thin protobuf-lite builder whose only constructor passes the given message to the base Builder.
 */
package app.availability;

import com.google.protobuf.GeneratedMessageLite;

public final class AvailabilityBuilderD extends GeneratedMessageLite.Builder
{
    public AvailabilityBuilderD(final GeneratedMessageLite message) {
        super(message);
    }
}
