// Stand-in for LogRocket's Request protobuf message (LogRocket not served): the body the event rules read.
package app.network;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class Request extends GeneratedMessageLite {
    private static final Request DEFAULT_INSTANCE = new Request();

    static {
        GeneratedMessageLite.registerDefaultInstance(Request.class, DEFAULT_INSTANCE);
    }

    private ByteString body_ = ByteString.EMPTY;

    public ByteString getBody() {
        return body_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Generated lite messages also answer message-info and parser requests, but this stub
        // throws for them, so parsing or serializing a Request fails.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Request();
            case NEW_BUILDER:
                return new RequestBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
