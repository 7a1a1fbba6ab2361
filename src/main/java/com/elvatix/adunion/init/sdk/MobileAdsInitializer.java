/*
 * Initializes the cn.m4399 MobileAds SDK, registering the platform's app id as the media key along
 * with fixed display and preload options, and returns early when the SDK class is missing or no
 * config is given.
 */
package com.elvatix.adunion.init.sdk;

import android.content.Context;

import cn.m4399.ad.api.AdMedia;
import cn.m4399.ad.api.AdOptions;
import cn.m4399.ad.api.AdRequest;
import cn.m4399.ad.api.MobileAds;
import cn.m4399.ad.api.VideoAdPreloadPolicy;

import com.elvatix.adunion.init.SdkInitializer;
import com.elvatix.adunion.core.model.AdPlatformConfig;

import support.mobile.common.util.ClassUtils;

public class MobileAdsInitializer implements SdkInitializer {
    @Override
    public void initialize(Context context, AdPlatformConfig platform) {
        //检测第三方SDK是否引入
        if (ClassUtils.isClassMissing("cn.m4399.ad.api.MobileAds")) {
            return;
        }

        if (platform == null) {
            return;
        }
        // getApplicationContext is passed rather than the given context, so a passed Activity is
        // not the one handed to the SDK.
        MobileAds.Initializer initializer = new MobileAds.Initializer(context.getApplicationContext());
        // The chained calls set options, media and request before initialize() runs;
        // platform.appId is the only value taken from the config, and the AdRequest is passed
        // empty.
        initializer.withOptions(
                new AdOptions()
                        .debuggable(false)
                        .withStatusBar(false)
                        .withVideoAdPreloadPolicy(VideoAdPreloadPolicy.Always)
                        .ifShowNetworkWarning(false)
        ).withMedia(
                new AdMedia()
                        .withType(AdMedia.Type.App)
                        .withKey(platform.appId)
        ).withRequest(
                new AdRequest()
        ).initialize();

    }
}
