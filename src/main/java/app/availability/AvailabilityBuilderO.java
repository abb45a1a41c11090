package app.availability;

import com.google.protobuf.x_2;
import com.google.protobuf.z_2;

public final class AvailabilityBuilderO extends x_2
{
    public AvailabilityBuilderO(final z_2 message) {
        super(message);
    }
}
