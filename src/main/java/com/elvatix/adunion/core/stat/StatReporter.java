/*
 * Builds stat URLs and sends them through StatRequester. Ad events go to media.log with the app
 * id, ad type, AdInfo fields, version and an event source. Device beats go to device.log with a
 * type and device info. The report methods fix the source or beat type string, and the host comes
 * from the adunion.server property when set.
 */
package com.elvatix.adunion.core.stat;

import support.mobile.common.util.DeviceUtils;
import support.mobile.common.util.UrlUtils;

import com.elvatix.adunion.context.AppInfo;
import com.elvatix.adunion.core.model.AdInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatReporter {

    private static String buildStatUrl(String appId, String adUnionType, String channel, String posId, String channelPosId, String reqType) {
        // LinkedHashMap keeps the query parameters in insertion order.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("appId", appId);
        map.put("adType", adUnionType);
        map.put("channel", channel);
        map.put("posId", posId);
        map.put("cPosId", channelPosId);
        // Version 1.3.0 is sent as V1.3.0.
        map.put("version", "V" + AppInfo.getVersion());
        map.put("source", reqType);
        return System.getProperty("adunion.server", "https://stat.sdk-host.example") + "/mobile_union/media.log?" + UrlUtils.buildQuery(map);
    }

    public static void reportEvent(AdInfo config, String adUnionType, String reqType) {
        // A null AdInfo sends nothing.
        if (config == null) {
            return;
        }
        String appId = AppInfo.getAppId();
        // AdInfo platformId, posId and codeId fill the channel, posId and cPosId parameters.
        String url = buildStatUrl(appId, adUnionType, config.platformId, config.posId, config.codeId, reqType);
        StatRequester.send(url);
    }

    public static void reportShow(AdInfo config, String adType) {
        reportEvent(config, adType, "show");
    }

    public static void reportClick(AdInfo config, String adType) {
        reportEvent(config, adType, "click");
    }

    public static void reportRequest(AdInfo config, String adType) {
        reportEvent(config, adType, "req");
    }

    public static void reportVideoIncomplete(AdInfo config, String adType) {
        reportEvent(config, adType, "video_not_complete");
    }

    public static void reportVideoComplete(AdInfo config, String adType) {
        reportEvent(config, adType, "video_complete");
    }


    public static void reportVideoError(AdInfo config, String adType) {
        reportEvent(config, adType, "video_error");
    }

    public static void reportDeviceStart() {
        reportDevice("1");
    }

    public static void reportDeviceStop() {
        reportDevice("2");
    }

    /**
     * Beat type 1 is sent from applyConfig and type 2 when the heartbeat reaches its limit.
     */
    public static void reportDevice(String beatType) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", beatType);
        params.put("appId", AppInfo.getAppId());
        String device = DeviceUtils.getDeviceInfo(AppInfo.getAppContext());
        params.put("device", device);
        String url = System.getProperty("adunion.server", "https://stat.sdk-host.example") + "/mobile-union/device.log?" + UrlUtils.buildQuery(params);
        StatRequester.send(url);
    }
}
