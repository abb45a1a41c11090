package app.availability;

import com.google.protobuf.x_2;
import com.google.protobuf.z_2;

public final class AvailabilityStatusBuilder extends x_2
{
    public AvailabilityStatusBuilder(final z_2 message) {
        super(message);
    }
}
