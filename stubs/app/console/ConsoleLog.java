// Stand-in for LogRocket's ConsoleLog protobuf message (LogRocket not served): level (1 to 6, as an unboxed enum) and message, as the event rules read them.
package app.console;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class ConsoleLog extends GeneratedMessageLite {
    private static final ConsoleLog DEFAULT_INSTANCE = new ConsoleLog();

    static {
        GeneratedMessageLite.registerDefaultInstance(ConsoleLog.class, DEFAULT_INSTANCE);
    }

    private int level_ = 1;
    private ByteString message_ = ByteString.EMPTY;

    public int getLevel() {
        return level_;
    }

    public ByteString getMessage() {
        return message_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConsoleLog();
            case NEW_BUILDER:
                return new ConsoleLogBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
