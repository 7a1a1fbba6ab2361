/*
 * Loads and shows a Mintegral interstitial video for one AdInfo, using its placementId and codeId.
 * load checks the SDK class, clears the ready flag, builds a new handler and attaches a listener
 * that sets the flag on load success and forwards the other events. It then starts the load and
 * reports the request. show consumes the flag, and destroy drops the handler without calling into
 * the SDK.
 */
package com.elvatix.adunion.interstitial;

import android.app.Activity;

import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.mintegral.msdk.out.InterstitialVideoListener;
import com.mintegral.msdk.out.MTGInterstitialVideoHandler;

import support.mobile.common.util.ClassUtils;
import support.mobile.common.util.ObjectUtils;

/**
 * Interstitial adapter for platform "3" (Mintegral), an interstitial video.
 */
public class ThirdPlatformInterstitialAdapter implements InterstitialAdapter {

    /**
     * Replaced on every load; the old handler is simply dropped.
     */
    private MTGInterstitialVideoHandler handler;
    private OnAuInterstitialAdListener listener;
    /**
     * Set by onVideoLoadSuccess; cleared at the start of load, by show and by destroy.
     */
    private boolean loaded;

    @Override
    public void load(Activity activity, final AdInfo adInfo, OnAuInterstitialAdListener adListener) {
        this.listener = adListener;
        if (ClassUtils.isClassMissing("com.mintegral.msdk.out.MTGInterstitialVideoHandler")) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onInterstitialLoadFailed(ErrorMessages.format("Interstitial",
                        ErrorMessages.missingClass("com.mintegral.msdk.out.MTGInterstitialVideoHandler")));
            }
            return;
        }
        // Cleared before the new handler is built, so a show call during the new load fails as not
        // ready.
        loaded = false;
        // The handler takes the placement id first and the code id second; the callbacks give
        // these back as placementId and unitId.
        handler = new MTGInterstitialVideoHandler(activity, adInfo.placementId, adInfo.codeId);
        handler.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void onVideoLoadSuccess(String placementId, String unitId) {
                loaded = true;
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onInterstitialLoaded();
                }
            }

            @Override
            public void onVideoLoadFail(String message) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onInterstitialLoadFailed(ErrorMessages.format("Interstitial", message));
                }
            }

            // The show is reported from the SDK's show callback, with or without a listener.
            @Override
            public void onAdShow() {
                StatReporter.reportShow(adInfo, "3");
            }

            // A show failure is passed on as a load failure, because the app listener has no
            // separate callback for it.
            @Override
            public void onShowFail(String message) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onInterstitialLoadFailed(ErrorMessages.format("Interstitial", message));
                }
            }

            @Override
            public void onVideoAdClicked(String placementId, String unitId) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onInterstitialClicked();
                    StatReporter.reportClick(adInfo, "3");
                }
            }

            @Override
            public void onVideoComplete(String placementId, String unitId) {
            }

            // The close is forwarded whether or not the video was watched to the end.
            @Override
            public void onAdClose(boolean isCompleteView) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onInterstitialClosed();
                }
            }
        });
        handler.load();
        StatReporter.reportRequest(adInfo, "3");
    }

    @Override
    public void show() {
        if (handler != null && loaded) {
            loaded = false;
            handler.show();
        } else if (ObjectUtils.isNotNull(listener)) {
            listener.onInterstitialLoadFailed(ErrorMessages.format("Interstitial", "AD not ready now!"));
        }
    }

    @Override
    public void destroy() {
        loaded = false;
        handler = null;
    }
}
