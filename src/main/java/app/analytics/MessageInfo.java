package app.analytics;

import com.google.protobuf.F0_2;
import com.google.protobuf.MapEntryLite;

public abstract class MessageInfo {
    public static final MapEntryLite messageFieldInfo;

    static {
        messageFieldInfo = new MapEntryLite(F0_2.STRING, "", F0_2.MESSAGE, Value.getDefaultInstance());
    }
}
