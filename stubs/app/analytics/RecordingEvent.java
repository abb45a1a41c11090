// Stand-in for LogRocket's recorded-event message (app.analytics.RecordingEvent): an entry of a recording session's event list.
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;

public final class RecordingEvent extends GeneratedMessageLite {
    private static final RecordingEvent DEFAULT_INSTANCE = new RecordingEvent();

    static {
        GeneratedMessageLite.registerDefaultInstance(RecordingEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordingEvent();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }
}
