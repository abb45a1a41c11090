package app.availability;

import com.google.protobuf.x_2;
import com.google.protobuf.z_2;

public final class AvailabilityBuilderB extends x_2
{
    public AvailabilityBuilderB(final z_2 message) {
        super(message);
    }
}
