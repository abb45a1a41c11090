package app.availability;

import app.ui.MethodToInvoke;

import com.google.protobuf.Z_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.y_2;
import com.google.protobuf.z_2;

public final class AvailabilityStatus extends z_2
{
    private static final AvailabilityStatus DEFAULT_INSTANCE;
    public static final int ISAVAILABLE_FIELD_NUMBER = 1;
    private static volatile Z_2 PARSER;
    private boolean isAvailable_;
    
    static {
        z_2.l(AvailabilityStatus.class, DEFAULT_INSTANCE = new AvailabilityStatus());
    }
    
    public static void setIsAvailable(final AvailabilityStatus status, final boolean isAvailable_) {
        status.isAvailable_ = isAvailable_;
    }
    
    public static AvailabilityStatusBuilder newBuilder() {
        return (AvailabilityStatusBuilder)AvailabilityStatus.DEFAULT_INSTANCE.g();
    }
    
    @Override
    public final Object h(final int i) {
        switch (MethodSwitchMap.switchMap[MethodToInvoke.ordinal(i)]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                return null;
            }
            case 6: {
                return (byte)1;
            }
            case 5: {
                Z_2 parser;
                if ((parser = AvailabilityStatus.PARSER) == null) {
                    synchronized (AvailabilityStatus.class) {
                        if ((parser = AvailabilityStatus.PARSER) == null) {
                            parser = new y_2();
                            AvailabilityStatus.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 4: {
                return AvailabilityStatus.DEFAULT_INSTANCE;
            }
            case 3: {
                return new d0_2(AvailabilityStatus.DEFAULT_INSTANCE, "", new Object[] { "isAvailable_" });
            }
            case 2: {
                return new AvailabilityStatusBuilder(AvailabilityStatus.DEFAULT_INSTANCE);
            }
            case 1: {
                return new AvailabilityStatus();
            }
        }
    }
}
