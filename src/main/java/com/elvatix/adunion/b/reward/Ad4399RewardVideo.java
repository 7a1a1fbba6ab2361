/*
 * Adapts a rewarded video SDK, reached through its VideoAdSingleton, to the shared
 * RewardVideoCallback. load records the listener and AdInfo in the callback and checks that the
 * SDK's AdLoader class is present. It then initializes the singleton with the unit code id and a
 * listener that forwards load success or failure. show needs adSingleton to have been set by an
 * earlier load. It forwards impression, completion, click, error and dismissal to the callback.
 * After dismissal it queues a new load and a request stat on TaskExecutor, so an ad is being
 * prepared for the next show.
 */
package com.elvatix.adunion.b.reward;

import android.app.Activity;

import support.mobile.common.util.ClassUtils;
import support.mobile.common.util.TaskExecutor;

import cn.m4399.ad.advert.abs.AbsRewardedVideoAd;
import cn.m4399.ad.api.AdLoader;
import cn.m4399.ad.api.AdRequest;
import cn.m4399.ad.api.Advert;
import cn.m4399.ad.api.VideoAdListener;
import cn.m4399.ad.api.VideoAdSingleton;

import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

public class Ad4399RewardVideo extends RewardVideoBase {

    /**
     * Stays null until a load call gets past the class check; show treats null as not loaded.
     */
    private VideoAdSingleton adSingleton;

    @Override
    public void show(Activity activity, final AdInfo adInfo) {
        // Only checks that load reached initialize; whether that load has finished is left to the
        // SDK, which reports problems through onAdError.
        if (adSingleton == null) {
            callback.onVideoAdFailed(ErrorMessages.format("Reward Video", "AD not ready now!"));
        } else {
            adSingleton.show(activity, new VideoAdListener() {
                @Override
                public void onVideoPlayerCreated() {
                    super.onVideoPlayerCreated();
                }

                @Override
                public void onAdImpressed() {
                    super.onAdImpressed();
                    // Impression is the event mapped to onVideoAdShow, so the show stat is counted
                    // here and not at player start.
                    callback.onVideoAdShow();
                }

                @Override
                public void onVideoPlayStart() {
                    super.onVideoPlayStart();
                }

                @Override
                public void onVideoPlayCompleted() {
                    super.onVideoPlayCompleted();
                    // Completion sets the callback's rewarded flag, so the close that follows does
                    // not report an incomplete view.
                    callback.onVideoAdComplete();
                }

                @Override
                public void onAdError(String message) {
                    super.onAdError(message);
                    callback.onVideoAdFailed(ErrorMessages.format("Reward Video", message));
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    callback.onVideoAdClicked();
                }

                @Override
                public void onAdHided(boolean isScreenOff) {
                    super.onAdHided(isScreenOff);
                }

                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                    // Close is delivered first; the reload then runs on TaskExecutor with the
                    // captured adInfo for the request stat.
                    callback.onVideoAdClosed();
                    TaskExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            adSingleton.load();
                            StatReporter.reportRequest(adInfo, "5");
                        }
                    });
                }
            });
        }
    }

    @Override
    public void load(Activity activity, AdInfo adInfo, OnAuRewardVideoAdListener listener) {
        callback.setListener(listener);
        callback.setItem(adInfo);
        if (ClassUtils.isClassMissing("cn.m4399.ad.api.AdLoader")) {
            callback.onVideoAdFailed(ErrorMessages.format("Reward Video", ErrorMessages.missingClass("cn.m4399.ad.api.AdLoader")));
            return;
        }
        // initialize runs on every load, so each load sets the singleton up again with the current
        // unit id and listener.
        adSingleton = VideoAdSingleton.getInstance();
        AdLoader.Listener adListener = new AdLoader.Listener() {
            @Override
            public void onAdLoaded(Advert advert) {
                // The Advert argument is not kept; show works through adSingleton.
                callback.onVideoAdLoaded();
            }

            @Override
            public void onAdLoadFailed(String err) {
                callback.onVideoAdFailed(ErrorMessages.format("Reward Video", err));
            }
        };

        adSingleton.initialize(new AbsRewardedVideoAd.Prototype()
                .withUnitId(adInfo.codeId)
                .withRequest(new AdRequest()), adListener);
    }
}
