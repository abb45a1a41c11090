/*
 * Defines a protobuf-lite message carrying a single string, field 1, which starts out empty. Its
 * default instance is made and registered when the class loads, and newBuilder, the builder case
 * and the parser case all reuse it. dynamicMethod answers the runtime's requests by routing each
 * request's ordinal through MethodSwitchMap; an ordinal with no mapping falls to the default and
 * throws.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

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

    /**
     * Both getClass calls make a null argument fail fast with NullPointerException, before the
     * field changes.
     */
    public static void setMessage(LogMessage logMessage, String str) {
        logMessage.getClass();
        str.getClass();
        logMessage.message_ = str;
    }

    public static LogMessageBuilder newBuilder() {
        return (LogMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap.switchMap[method.ordinal()]) {
            case 1:
                return new LogMessage();
            case 2:
                return new LogMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"message_"};
                LogMessage logMessage = DEFAULT_INSTANCE;
                return newMessageInfo(logMessage, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER: only the first thread to find it
                // null under the class lock creates the parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LogMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
