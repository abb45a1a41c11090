// Stand-in for LogRocket's Response protobuf message (LogRocket not served): status code, method (1 to 10, as an unboxed enum), body, duration and URL, as the event rules read them.
package app.network;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class Response extends GeneratedMessageLite {
    private static final Response DEFAULT_INSTANCE = new Response();

    static {
        GeneratedMessageLite.registerDefaultInstance(Response.class, DEFAULT_INSTANCE);
    }

    private int statusCode_;
    private int method_ = 1;
    private ByteString body_ = ByteString.EMPTY;
    private long duration_;
    private String url_ = "";

    public int getStatusCode() {
        return statusCode_;
    }

    public int getMethod() {
        return method_;
    }

    public ByteString getBody() {
        return body_;
    }

    public long getDuration() {
        return duration_;
    }

    public String getUrl() {
        return url_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Generated lite messages also answer message-info and parser requests, but this stub
        // throws for them, so parsing or serializing a Response fails.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Response();
            case NEW_BUILDER:
                return new ResponseBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
