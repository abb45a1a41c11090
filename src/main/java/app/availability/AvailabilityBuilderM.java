package app.availability;

import com.google.protobuf.x_2;
import com.google.protobuf.z_2;

public final class AvailabilityBuilderM extends x_2
{
    public AvailabilityBuilderM(final z_2 message) {
        super(message);
    }
}
