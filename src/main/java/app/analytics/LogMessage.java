package app.analytics;

import app.ui.UnboxedEnums;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.y_2;

public final class LogMessage extends GeneratedMessageLite {
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private static final LogMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private String message_ = "";

    static {
        LogMessage logMessage = new LogMessage();
        DEFAULT_INSTANCE = logMessage;
        GeneratedMessageLite.registerDefaultInstance(LogMessage.class, logMessage);
    }

    public static void setMessage(LogMessage logMessage, String str) {
        logMessage.getClass();
        str.getClass();
        logMessage.message_ = str;
    }

    public static LogMessageBuilder newBuilder() {
        return (LogMessageBuilder) DEFAULT_INSTANCE.g();
    }

    @Override
    public final Object h(int method) {
        switch (MethodSwitchMap.switchMap[UnboxedEnums.ordinal(method)]) {
            case 1:
                return new LogMessage();
            case 2:
                return new LogMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"message_"};
                LogMessage logMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(logMessage, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LogMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new y_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
