/*
 * Adapts the ToutiaoRewardVideo SDK flow. load records the listener and AdInfo, checks two SDK
 * classes and creates a TTAdNative for the activity. loadAd then builds an AdSlot and requests an
 * ad with a new ToutiaoLoadListener. That listener sets rewardVideoAd, which show needs, and
 * ToutiaoCloseTask later calls loadAd again, reusing adNative.
 */
package com.elvatix.adunion.b.reward;

import android.annotation.SuppressLint;
import android.app.Activity;

import support.mobile.common.util.ObjectUtils;
import support.mobile.common.util.ClassUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

public class ToutiaoRewardVideo extends RewardVideoBase {

    private TTAdNative adNative = null;
    /**
     * Package-private so ToutiaoLoadListener can set it; each ad returned by a load replaces it.
     */
    TTRewardVideoAd rewardVideoAd;

    @Override
    public void show(Activity activity, AdInfo info) {
        // Non-null once any load has returned an ad; whether the video has been cached is not
        // checked.
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        } else {
            callback.onVideoAdFailed(ErrorMessages.format("Reward Video", "AD not ready now!"));
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void load(Activity activity, final AdInfo adInfo, OnAuRewardVideoAdListener listener) {
        callback.setListener(listener);
        callback.setItem(adInfo);
        if (ClassUtils.isClassMissing("com.bytedance.sdk.openadsdk.TTAdManager")) {
            if (ObjectUtils.isNotNull(listener)) {
                // Missing-class failures go straight to the listener, so unlike other failures
                // they skip the callback's stat report and TaskExecutor.
                listener.onVideoAdFailed(ErrorMessages.format("Reward Video", ErrorMessages.missingClass("com.bytedance.sdk.openadsdk.TTAdManager")));
            }

            return;
        }
        if (ClassUtils.isClassMissing("com.bytedance.sdk.openadsdk.TTAdNative")) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onVideoAdFailed(ErrorMessages.format("Reward Video", ErrorMessages.missingClass("com.bytedance.sdk.openadsdk.TTAdNative")));
            }
            return;
        }

        // Made again on every load; loadAd depends on it, so loadAd must follow a load that passed
        // both class checks.
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        loadAd(adInfo);
    }

    final void loadAd(AdInfo adInfo) {
        // Only the code id comes from AdInfo; every other slot setting is fixed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adInfo.codeId) // 广告位 id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("user123") // 用户id
                .build();

        adNative.loadRewardVideoAd(adSlot, new ToutiaoLoadListener(this, adInfo));
    }
}
