// Stand-in for LogRocket's Navigation protobuf message (LogRocket not served): host and path, as the event rules read them.
package app.availability;

import com.google.protobuf.GeneratedMessageLite;

public final class Navigation extends GeneratedMessageLite {
    private static final Navigation DEFAULT_INSTANCE = new Navigation();

    static {
        GeneratedMessageLite.registerDefaultInstance(Navigation.class, DEFAULT_INSTANCE);
    }

    private String host_ = "";
    private String path_ = "";

    public String getHost() {
        return host_;
    }

    public String getPath() {
        return path_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Navigation();
            case NEW_BUILDER:
                return new NavigationBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Requests for parsing, message info or the memoized initialized flag throw here,
            // unlike generated protobuf-lite messages, which answer them.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
