/*
 * Holds a map-entry default that pairs string keys with unsigned 32-bit integer values, whose
 * default value is 0.
 */
package app.analytics;

import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;

public abstract class UInt32Info {
    public static final MapEntryLite uint32FieldInfo;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        uint32FieldInfo = MapEntryLite.newDefaultInstance(keyType, "", WireFormat.FieldType.UINT32, 0);
    }
}
