package app.analytics;

import com.google.protobuf.F0_2;
import com.google.protobuf.MapEntryLite;

public abstract class UInt32Info {
    public static final MapEntryLite uint32FieldInfo;

    static {
        F0_2 keyType = F0_2.STRING;
        uint32FieldInfo = new MapEntryLite(keyType, "", F0_2.UINT32, 0);
    }
}
