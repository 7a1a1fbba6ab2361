/*
 * Public entry point: init records the app id in AppInfo, where stat reports read it, then starts
 * the config request; the getters look up positions and platforms from what that config filled in.
 */
package com.elvatix.adunion.core.init;

import com.elvatix.adunion.context.AppInfo;
import com.elvatix.adunion.core.model.AdPlatformConfig;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuInitListener;

public class AdUnionInitializer {

    /**
     * init sdk
     */
    public static void init(String appId, OnAuInitListener listener) {
        AppInfo.setAppId(appId);
        ConfigRequester.requestConfig(appId, listener);
    }

    /**
     * get Ad Position object
     */
    public static AdPosition getAdPosition(String adType, String adPosId) {
        return AdConfigManager.findAdPos(adType, adPosId);
    }

    /**
     * get platform
     */
    public static AdPlatformConfig getPlatformData(String platformId) {
        return AdConfigManager.getPlatform(platformId);
    }
}
