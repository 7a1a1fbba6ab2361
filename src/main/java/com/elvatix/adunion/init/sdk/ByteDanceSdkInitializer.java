/*
 * Initializes the ByteDance TTAdSdk with the platform's app id and the host app's name, and does
 * nothing when the SDK class is absent or no config is given.
 */
package com.elvatix.adunion.init.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elvatix.adunion.init.SdkInitializer;
import com.elvatix.adunion.core.model.AdPlatformConfig;

import support.mobile.common.util.AppUtils;
import support.mobile.common.util.ClassUtils;

public class ByteDanceSdkInitializer implements SdkInitializer {
    @Override
    public void initialize(Context context, AdPlatformConfig platform) {
        //检测第三方SDK是否引入
        if (ClassUtils.isClassMissing("com.bytedance.sdk.openadsdk.TTAdSdk")) {
            // The class check runs first, so an app built without the ByteDance SDK returns here
            // before any TTAdSdk reference is reached.
            return;
        }
        if (platform == null) {
            return;
        }
        // Only appId comes from the platform config; the app name is read from the given context,
        // and the theme and network-type numbers are passed through unchanged.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(platform.appId)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(AppUtils.getAppName(context))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false)
                .directDownloadNetworkType(4, 5, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程
                .build());
    }
}
