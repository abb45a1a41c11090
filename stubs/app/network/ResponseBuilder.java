// Stand-in for LogRocket's Response protobuf builder (LogRocket not served): d is the message it builds.
package app.network;

import com.google.protobuf.GeneratedMessageLite;

public final class ResponseBuilder extends GeneratedMessageLite.Builder {
    public final Response d;

    public ResponseBuilder(Response defaultInstance) {
        super(defaultInstance);
        d = (Response) instance;
    }
}
