package com.elvatix.adunion.interstitial;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

/**
 * InterstitialAdapter:
 * Adapter to all interstitial platform ad.
 * <p>
 * The IS Adapter is an adapter of interstitial ads platform, you can encapsulate the AD to facilitate
 * mutual docking.
 */
public interface InterstitialAdapter {
    /**
     * 加载广告
     *
     * @param activity   加载广告的上下文环境
     * @param adInfo     该平台广告信息
     * @param adListener 对应调度该平台的监听类
     */
    void load(Activity activity, AdInfo adInfo, OnAuInterstitialAdListener adListener);

    /**
     * InterstitialLoader.show calls this on the adapter created by its most recent loadItem.
     */
    void show();

    /**
     * InterstitialLoader.destroy calls this to release the adapter's ad.
     */
    void destroy();
}
