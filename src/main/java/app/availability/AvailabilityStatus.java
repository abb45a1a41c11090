/*
 * Defines a protobuf-lite message holding one boolean, with every lite-runtime hook answered by
 * dynamicMethod. A shared default instance is registered at class load, and builders and the
 * parser are made from it. Each runtime request is routed through MethodSwitchMap to a case label.
 * The flag can also be written straight onto an instance with setIsAvailable.
 */
package app.availability;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class AvailabilityStatus extends GeneratedMessageLite
{
    private static final AvailabilityStatus DEFAULT_INSTANCE;
    public static final int ISAVAILABLE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private boolean isAvailable_;
    
    static {
        // DEFAULT_INSTANCE is assigned inside the registration call, so the runtime can find the
        // empty message by class before any parse or builder call.
        GeneratedMessageLite.registerDefaultInstance(AvailabilityStatus.class, DEFAULT_INSTANCE = new AvailabilityStatus());
    }
    
    /**
     * Writes the field directly on the given instance, bypassing any builder; a null status throws
     * NullPointerException.
     */
    public static void setIsAvailable(final AvailabilityStatus status, final boolean isAvailable_) {
        status.isAvailable_ = isAvailable_;
    }
    
    public static AvailabilityStatusBuilder newBuilder() {
        // The cast holds because the builder-creation branch, case 2 below, returns an
        // AvailabilityStatusBuilder seeded with the default instance.
        return (AvailabilityStatusBuilder)AvailabilityStatus.DEFAULT_INSTANCE.createBuilder();
    }
    
    @Override
    public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke i, final Object arg0, final Object arg1) {
        // Ordinals that MethodSwitchMap leaves unset stay 0, match no case and fall to default,
        // which throws UnsupportedOperationException.
        switch (MethodSwitchMap.switchMap[i.ordinal()]) {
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
                Parser parser;
                // Double-checked locking on the volatile field builds the parser only once; later
                // calls read it without taking the lock.
                if ((parser = AvailabilityStatus.PARSER) == null) {
                    synchronized (AvailabilityStatus.class) {
                        if ((parser = AvailabilityStatus.PARSER) == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
                return newMessageInfo(AvailabilityStatus.DEFAULT_INSTANCE, "", new Object[] { "isAvailable_" });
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
