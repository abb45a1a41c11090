package app.analytics;

import com.google.protobuf.F0_2;
import com.google.protobuf.MapEntryLite;

public abstract class StringInfo {
    public static final MapEntryLite stringFieldInfo;

    static {
        F0_2 keyType = F0_2.STRING;
        stringFieldInfo = new MapEntryLite(keyType, "", keyType, "");
    }
}
