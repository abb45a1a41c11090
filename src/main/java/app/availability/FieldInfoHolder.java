package app.availability;

import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;

/**
 * Default map entry with a uint32 key and an Availability message value.
 */
public abstract class FieldInfoHolder
{
    public static final MapEntryLite defaultEntry;
    
    static {
        defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.UINT32, (Object)0, WireFormat.FieldType.MESSAGE, (Object)AvailabilityStatus.newBuilder().getDefaultInstanceForType());
    }
}
