// Stand-in for LogRocket's ConsoleLog protobuf builder (LogRocket not served): d is the message it builds.
package app.console;

import com.google.protobuf.GeneratedMessageLite;

public final class ConsoleLogBuilder extends GeneratedMessageLite.Builder {
    public final ConsoleLog d;

    public ConsoleLogBuilder(ConsoleLog defaultInstance) {
        super(defaultInstance);
        d = (ConsoleLog) instance;
    }
}
