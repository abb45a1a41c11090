package app.analytics;

import app.ui.UnboxedEnums;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.y_2;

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

    public static void setAppName(AppInfo appInfo, String str) {
        appInfo.getClass();
        str.getClass();
        appInfo.appName_ = str;
    }

    public static AppInfoBuilder newBuilder() {
        return (AppInfoBuilder) DEFAULT_INSTANCE.g();
    }

    @Override
    public final Object h(int method) {
        switch (MethodSwitchMap.switchMap[UnboxedEnums.ordinal(method)]) {
            case 1:
                return new AppInfo();
            case 2:
                return new AppInfoBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"appName_"};
                AppInfo appInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo(appInfo, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AppInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new y_2();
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
