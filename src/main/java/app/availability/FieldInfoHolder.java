package app.availability;

import com.google.protobuf.F0_2;
import com.google.protobuf.O_2;

/**
 * Default map entry with a uint32 key and an Availability message value.
 */
public abstract class FieldInfoHolder
{
    public static final O_2 defaultEntry;
    
    static {
        defaultEntry = new O_2(F0_2.UINT32, (Object)0, F0_2.MESSAGE, (Object)Availability.getDefaultInstance());
    }
}
