/*
 * Builds the config request URL from the adunion.server system property, or a default host, plus
 * app id, package name and SDK version, and sends it with a callback wrapping the listener.
 */
package com.elvatix.adunion.core.init;

import support.mobile.common.net.HttpClient;

import com.elvatix.adunion.context.AppInfo;
import com.elvatix.adunion.listener.OnAuInitListener;

class ConfigRequester {
    public static void requestConfig(String appId, OnAuInitListener listener) {
        String url = String.format(
                System.getProperty("adunion.server", "https://api.sdk-host.example") + "/service/sdk/config/home?app_id=%s&pkg=%s&ver=%s",
                appId,
                AppInfo.getPackageName(),
                AppInfo.getVersion()
        );
        HttpClient.getInstance().get(url, new ConfigResponseCallback(listener));
    }
}
