// Stand-in for LogRocket's Navigation protobuf builder (LogRocket not served): d is the message it builds.
package app.availability;

import com.google.protobuf.GeneratedMessageLite;

public final class NavigationBuilder extends GeneratedMessageLite.Builder {
    public final Navigation d;

    public NavigationBuilder(Navigation defaultInstance) {
        super(defaultInstance);
        d = (Navigation) instance;
    }
}
