/*
 * Holds the map-entry default for string keys and Value message values, which Event passes when it
 * describes its properties map.
 */
package app.analytics;

import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;

public abstract class MessageInfo {
    public static final MapEntryLite messageFieldInfo;

    static {
        messageFieldInfo = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Value.getDefaultInstance());
    }
}
