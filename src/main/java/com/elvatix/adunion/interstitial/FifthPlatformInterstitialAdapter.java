/*
 * Loads and shows a ByteDance template interstitial for one AdInfo and reports the results to the
 * listener passed to load. load checks that both SDK classes exist, releases any previous ad,
 * requests one express ad and renders the first one returned. The loaded flag becomes true only in
 * onRenderSuccess; show consumes it, so each loaded ad can be shown once, and destroy clears both
 * the flag and the ad. Every failure, including a show attempt before the ad is ready, arrives as
 * onInterstitialLoadFailed.
 */
package com.elvatix.adunion.interstitial;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

import java.lang.ref.WeakReference;
import java.util.List;

import support.mobile.common.util.ClassUtils;
import support.mobile.common.util.ObjectUtils;

/**
 * Interstitial adapter for platform "5" (ByteDance), a template express interstitial. It is
 * loaded once it has rendered.
 */
public class FifthPlatformInterstitialAdapter implements InterstitialAdapter {

    /**
     * The ad being loaded or shown; it is set when the SDK returns ads and nulled by destroy.
     */
    private TTNativeExpressAd expressAd;
    private OnAuInterstitialAdListener listener;
    /**
     * Weak so that this adapter does not hold the activity; show reports the ad as not ready once
     * the activity is gone.
     */
    private WeakReference<Activity> activityRef;
    /**
     * True only between a successful render and the next show or destroy.
     */
    private boolean loaded;

    @Override
    public void load(Activity activity, final AdInfo adInfo, OnAuInterstitialAdListener adListener) {
        this.listener = adListener;
        this.activityRef = new WeakReference<>(activity);
        // A missing class fails the load before destroy runs, so any ad already held is kept.
        if (ClassUtils.isClassMissing("com.bytedance.sdk.openadsdk.TTAdManager")) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onInterstitialLoadFailed(ErrorMessages.format("Interstitial",
                        ErrorMessages.missingClass("com.bytedance.sdk.openadsdk.TTAdManager")));
            }
            return;
        }
        if (ClassUtils.isClassMissing("com.bytedance.sdk.openadsdk.TTAdNative")) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onInterstitialLoadFailed(ErrorMessages.format("Interstitial",
                        ErrorMessages.missingClass("com.bytedance.sdk.openadsdk.TTAdNative")));
            }
            return;
        }
        // The previous ad is released before a new one is requested.
        destroy();
        // The slot asks for one ad at an express view size of 300 by 300 and an image size of 600
        // by 600.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adInfo.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300)
                .setImageAcceptedSize(600, 600)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The callbacks run later, and the request is reported right after this call, whatever the
        // outcome.
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onInterstitialLoadFailed(ErrorMessages.formatWithCode("Interstitial", code, message));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    if (ObjectUtils.isNotNull(listener)) {
                        listener.onInterstitialLoadFailed(ErrorMessages.format("Interstitial", "no ad filling"));
                    }
                    return;
                }
                // The ad is stored before binding so that show and destroy can reach it while it
                // renders.
                expressAd = ads.get(0);
                bindExpressAd(expressAd, adInfo);
                expressAd.render();
            }
        });
        StatReporter.reportRequest(adInfo, "3");
    }

    private void bindExpressAd(TTNativeExpressAd ad, final AdInfo adInfo) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onInterstitialClosed();
                }
            }

            @Override
            public void onAdClicked(View view, int type) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onInterstitialClicked();
                    StatReporter.reportClick(adInfo, "3");
                }
            }

            // Impressions come from the SDK's show callback, while clicks are reported only when a
            // listener exists.
            @Override
            public void onAdShow(View view, int type) {
                StatReporter.reportShow(adInfo, "3");
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onInterstitialLoadFailed(ErrorMessages.formatWithCode("Interstitial", code, message));
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                loaded = true;
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onInterstitialLoaded();
                }
            }
        });
    }

    @Override
    public void show() {
        // A collected activity, a missing ad or an ad that has not rendered each lead to the
        // not-ready failure.
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (expressAd != null && loaded && activity != null) {
            // The flag is cleared before showing, so a second show call gets the not-ready message
            // instead of showing the same ad twice.
            loaded = false;
            expressAd.showInteractionExpressAd(activity);
        } else if (ObjectUtils.isNotNull(listener)) {
            listener.onInterstitialLoadFailed(ErrorMessages.format("Interstitial", "AD not ready now!"));
        }
    }

    @Override
    public void destroy() {
        // Also works when no ad is held; the flag is still cleared.
        loaded = false;
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
