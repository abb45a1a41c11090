/*
 * Defines a protobuf-lite message holding one string, the app name, under field number 1. A static
 * initializer creates and registers the shared default instance, and newBuilder, the builder case
 * and the parser all start from it. The runtime calls dynamicMethod with a MethodToInvoke value,
 * and MethodSwitchMap turns that value's ordinal into the case number that picks the answer.
 */
package app.analytics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class AppInfo extends GeneratedMessageLite {
    public static final int APPNAME_FIELD_NUMBER = 1;
    private static final AppInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private String appName_ = "";

    static {
        AppInfo appInfo = new AppInfo();
        DEFAULT_INSTANCE = appInfo;
        GeneratedMessageLite.registerDefaultInstance(AppInfo.class, appInfo);
    }

    /**
     * Writes the name straight into the given message; the two getClass calls throw
     * NullPointerException on a null message or string before anything is stored.
     */
    public static void setAppName(AppInfo appInfo, String str) {
        appInfo.getClass();
        str.getClass();
        appInfo.appName_ = str;
    }

    public static AppInfoBuilder newBuilder() {
        return (AppInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap.switchMap[method.ordinal()]) {
            case 1:
                return new AppInfo();
            case 2:
                return new AppInfoBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"appName_"};
                AppInfo appInfo = DEFAULT_INSTANCE;
                return newMessageInfo(appInfo, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Reads the volatile field once, then checks again under the class lock, so
                // concurrent first calls end up sharing a single parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AppInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
