/*
 * Holds a map-entry default whose key and value are both strings, each with an empty default.
 */
package app.analytics;

import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;

public abstract class StringInfo {
    public static final MapEntryLite stringFieldInfo;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        stringFieldInfo = MapEntryLite.newDefaultInstance(keyType, "", keyType, "");
    }
}
