// Stand-in for the AppsFlyer SDK (com.appsflyer.AppsFlyerLib), with no server: after start, the first activity resumed gives the install data
// (is_first_launch from a launch count kept in SharedPreferences, "Organic" or the query parameters of its link) and the deep-link result; a later
// activity opened by a link gives a deep-link result again. A link counts when its host is the OneLink domain or a resolve host set by the app.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Unlike the AppsFlyer SDK, nothing goes to AppsFlyer's servers here: conversion and deep-link
 * results are built on the device from the link of the activity being resumed.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<String> linkHosts = new ArrayList<>();
    private String devKey;
    private String currencyCode;
    private AppsFlyerConversionListener conversionListener;
    private DeepLinkListener deepLinkListener;
    private Application application;
    private boolean firstLaunch;
    private boolean conversionSent;
    private final Set<Intent> seenIntents = Collections.newSetFromMap(new WeakHashMap<>());

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void setOneLinkCustomDomain(String... domains) {
        linkHosts.addAll(Arrays.asList(domains));
    }

    public void setResolveDeepLinkURLs(String... urls) {
        linkHosts.addAll(Arrays.asList(urls));
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        this.deepLinkListener = listener;
    }

    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = prefs(context);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(new Random().nextLong());
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    /**
     * The event is only written to the local log, where the SDK would send it to AppsFlyer.
     */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        AFLogger.log("logEvent " + eventName + " " + eventValues + " currency=" + currencyCode);
    }

    /** Once per application: a new one (as in tests) starts afresh. */
    public void start(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == application) {
            return;
        }
        application = app;
        conversionSent = false;
        seenIntents.clear();
        SharedPreferences prefs = prefs(context);
        int launches = prefs.getInt("launchCount", 0) + 1;
        prefs.edit().putInt("launchCount", launches).apply();
        firstLaunch = launches == 1;
        AFLogger.log("start, launch " + launches);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                onResumed(activity.getIntent());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void onResumed(Intent intent) {
        // Each activity's intent is looked at once, when it is first resumed.
        if (!seenIntents.add(intent)) {
            return;
        }
        Uri link = intent.getData();
        if (link != null && !(linkHosts.contains(link.getHost()) || String.valueOf(link.getHost()).endsWith(".onelink.me"))) {
            link = null;
        }
        if (!conversionSent) {
            conversionSent = true;
            sendConversionData(link);
        } else if (link == null) {
            return;
        }
        if (deepLinkListener == null) {
            return;
        }
        DeepLinkResult result;
        try {
            result = new DeepLinkResult(link == null ? null : new DeepLink(new JSONObject(query(link)).put("link", link.toString())), null);
        } catch (JSONException e) {
            result = new DeepLinkResult(null, DeepLinkResult.Error.UNEXPECTED);
        }
        AFLogger.log("deep link " + result);
        deepLinkListener.onDeepLinking(result);
    }

    private void sendConversionData(Uri link) {
        if (conversionListener == null) {
            return;
        }
        if (devKey == null || devKey.isEmpty()) {
            conversionListener.onConversionDataFail("devKey is missing");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        if (link != null) {
            data.putAll(query(link));
        }
        // The status comes from the link alone rather than from server attribution, so any
        // accepted link makes the install non-organic.
        data.put("af_status", link == null ? "Organic" : "Non-organic");
        data.put("is_first_launch", firstLaunch);
        AFLogger.log("conversion data " + data);
        conversionListener.onConversionDataSuccess(data);
    }

    /** The link's query parameters, decoded; a '+' stays a '+'. */
    private static Map<String, String> query(Uri link) {
        Map<String, String> params = new HashMap<>();
        String query = link.getEncodedQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(Uri.decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : Uri.decode(pair.substring(eq + 1)));
        }
        return params;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
    }
}
