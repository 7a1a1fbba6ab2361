/*
 * Wraps one RewardVideoAD object that reports back to this class as its listener. load stores the
 * AdInfo, checks the SDK class and clears adLoaded. It creates the ad object once, using the
 * platform appId from AdUnionInitializer and the unit code id, then requests an ad. onADLoad sets
 * adLoaded, and onVideoCached signals loaded to the callback. show refuses when nothing is loaded,
 * when the ad was already shown, or when it is within one second of expiry. Closing the ad queues
 * a background reload and a request stat.
 */
package com.elvatix.adunion.b.reward;

import android.app.Activity;
import android.os.SystemClock;

import support.mobile.common.util.ClassUtils;
import support.mobile.common.util.TaskExecutor;

import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.init.AdUnionInitializer;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.model.AdPlatformConfig;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class GdtRewardVideo extends RewardVideoBase implements RewardVideoADListener {

    /**
     * Created on the first load and reused afterwards, so the activity and ids of that first load
     * stay in effect.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Kept for the request stat sent after a close-triggered reload.
     */
    private AdInfo adInfo;
    /**
     * Cleared at the start of every load and set by onADLoad; show refuses while it is false.
     */
    private boolean adLoaded;

    @Override
    public void show(Activity activity, AdInfo item) {
        if (rewardVideoAd == null || !adLoaded) {
            callback.onVideoAdFailed(ErrorMessages.format("Reward Video", "AD not ready now!"));
            return;
        }

        // Each loaded ad can be shown once; the reload in onADClose supplies the next one.
        if (rewardVideoAd.hasShown()) {
            callback.onVideoAdFailed(ErrorMessages.format("Reward Video", "AD can only be displayed once!"));
            return;
        }
        if (isAdValid()) {
            rewardVideoAd.showAD();
        } else {
            callback.onVideoAdFailed(ErrorMessages.format("Reward Video", "AD has expired"));
        }
    }

    @Override
    public void load(Activity activity, AdInfo adInfo, OnAuRewardVideoAdListener listener) {
        callback.setListener(listener);
        callback.setItem(adInfo);
        this.adInfo = adInfo;
        if (ClassUtils.isClassMissing("com.qq.e.ads.rewardvideo.RewardVideoAD")) {
            callback.onVideoAdFailed(ErrorMessages.format("Reward Video", ErrorMessages.missingClass("com.qq.e.ads.rewardvideo.RewardVideoAD")));
            return;
        }
        // Cleared before the request so that a show between loadAD and onADLoad is refused.
        adLoaded = false;
        AdPlatformConfig platformConfig = AdUnionInitializer.getPlatformData(adInfo.platformId);
        if(rewardVideoAd == null){
            rewardVideoAd = new RewardVideoAD(activity, platformConfig.appId, adInfo.codeId, this);
        }
        loadAd();
    }

    private void loadAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.loadAD();
        }
    }

    // 检测广告是否存在且没有过期。
    private boolean isAdValid() {
        // With an expire timestamp of 600000, the ad counts as valid only while elapsedRealtime is
        // below 599000, so it is treated as expired one second early.
        return rewardVideoAd != null
                && SystemClock.elapsedRealtime() < (rewardVideoAd.getExpireTimestamp() - 1000);
    }

    @Override
    public void onADLoad() {
        // Only marks the ad as showable; the app hears of the load in onVideoCached.
        adLoaded = true;
    }

    @Override
    public void onVideoCached() {
        callback.onVideoAdLoaded();
    }

    @Override
    public void onADShow() {

    }

    @Override
    public void onADExpose() {
        // Exposure, not onADShow (which is empty), drives the show event and its stat.
        callback.onVideoAdShow();
    }

    @Override
    public void onReward() {
        // Reward is mapped to completion; the empty onVideoComplete does not mark the view as
        // rewarded.
        callback.onVideoAdComplete();
    }

    @Override
    public void onADClick() {
        callback.onVideoAdClicked();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onADClose() {
        callback.onVideoAdClosed();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The ad object is reused for the reload; adLoaded is not cleared here, so show
                // relies on hasShown and the new onADLoad.
                if (rewardVideoAd != null) {
                    rewardVideoAd.loadAD();
                    StatReporter.reportRequest(adInfo, "5");
                }
            }
        });
    }

    @Override
    public void onError(AdError adError) {
        if (adError != null) {
            // A null error still reaches the callback, as a fixed message without the Reward Video
            // prefix.
            callback.onVideoAdFailed(ErrorMessages.formatWithCode("Reward Video", adError.getErrorCode(), adError.getErrorMsg()));
        } else {
            callback.onVideoAdFailed("no ad filling");
        }
    }
}
