// Stand-in for AppsFlyer's deep link (com.appsflyer.deeplink.DeepLink): the click event holds the link's parameters.
package com.appsflyer.deeplink;

import org.json.JSONObject;

public final class DeepLink {
    private final JSONObject clickEvent;

    public DeepLink(JSONObject clickEvent) {
        this.clickEvent = clickEvent;
    }

    public JSONObject getClickEvent() {
        return clickEvent;
    }

    public String getDeepLinkValue() {
        return clickEvent.optString("deep_link_value", null);
    }

    @Override
    public String toString() {
        return clickEvent.toString();
    }
}
