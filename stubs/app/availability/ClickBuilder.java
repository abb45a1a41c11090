// Stand-in for LogRocket's Click protobuf builder (LogRocket not served): d is the message it builds.
package app.availability;

import com.google.protobuf.GeneratedMessageLite;

public final class ClickBuilder extends GeneratedMessageLite.Builder {
    public final Click d;

    public ClickBuilder(Click defaultInstance) {
        super(defaultInstance);
        d = (Click) instance;
    }
}
