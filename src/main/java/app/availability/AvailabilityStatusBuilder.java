/*
 * Builder returned for AvailabilityStatus; its constructor only forwards the given message to the
 * base Builder.
 */
package app.availability;

import com.google.protobuf.GeneratedMessageLite;

public final class AvailabilityStatusBuilder extends GeneratedMessageLite.Builder
{
    public AvailabilityStatusBuilder(final GeneratedMessageLite message) {
        super(message);
    }
}
