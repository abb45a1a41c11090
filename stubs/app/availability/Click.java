// Stand-in for LogRocket's Click protobuf message (LogRocket not served): text and path of the clicked view, as the event rules read them.
package app.availability;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

public final class Click extends GeneratedMessageLite {
    private static final Click DEFAULT_INSTANCE = new Click();

    static {
        GeneratedMessageLite.registerDefaultInstance(Click.class, DEFAULT_INSTANCE);
    }

    private String text_ = "";
    private final List<PathElement> path_ = new ArrayList<>();

    public String getText() {
        return text_;
    }

    public List<PathElement> getPathList() {
        return path_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Click();
            case NEW_BUILDER:
                return new ClickBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
