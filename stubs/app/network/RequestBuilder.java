// Stand-in for LogRocket's Request protobuf builder (LogRocket not served): d is the message it builds.
package app.network;

import com.google.protobuf.GeneratedMessageLite;

public final class RequestBuilder extends GeneratedMessageLite.Builder {
    public final Request d;

    public RequestBuilder(Request defaultInstance) {
        super(defaultInstance);
        d = (Request) instance;
    }
}
