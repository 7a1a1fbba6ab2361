/*
 * Loads and shows a GDT unified interstitial for one AdInfo. This object is the SDK's listener, so
 * the SDK callbacks below update its state and forward events to the app listener. load checks the
 * SDK class, destroys any previous ad, then creates and loads a new one; onADReceive sets the
 * loaded flag, which show consumes once.
 */
package com.elvatix.adunion.interstitial;

import android.app.Activity;

import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import support.mobile.common.util.ClassUtils;
import support.mobile.common.util.ObjectUtils;

/**
 * Interstitial adapter for platform "1" (GDT). It is also the SDK listener.
 */
public class FirstPlatformInterstitialAdapter implements InterstitialAdapter, UnifiedInterstitialADListener {

    private UnifiedInterstitialAD interstitialAD;
    private OnAuInterstitialAdListener listener;
    /**
     * Kept for the exposure and click reports, because those callbacks do not carry the item.
     */
    private AdInfo adInfo;
    /**
     * Set by onADReceive and cleared by show and destroy.
     */
    private boolean loaded;

    @Override
    public void load(Activity activity, AdInfo adInfo, OnAuInterstitialAdListener adListener) {
        this.listener = adListener;
        this.adInfo = adInfo;
        if (ClassUtils.isClassMissing("com.qq.e.ads.interstitial2.UnifiedInterstitialAD")) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onInterstitialLoadFailed(ErrorMessages.format("Interstitial",
                        ErrorMessages.missingClass("com.qq.e.ads.interstitial2.UnifiedInterstitialAD")));
            }
            return;
        }
        // The previous ad is released before a new one is requested.
        destroy();
        // The SDK is given this adapter as its listener.
        interstitialAD = new UnifiedInterstitialAD(activity, adInfo.codeId, this);
        interstitialAD.loadAD();
        // Reported once loadAD has started, whether or not an ad arrives.
        StatReporter.reportRequest(adInfo, "3");
    }

    @Override
    public void show() {
        // An ad is shown once per load; a second call fails with the not-ready message.
        if (interstitialAD != null && loaded) {
            loaded = false;
            interstitialAD.show();
        } else if (ObjectUtils.isNotNull(listener)) {
            listener.onInterstitialLoadFailed(ErrorMessages.format("Interstitial", "AD not ready now!"));
        }
    }

    @Override
    public void destroy() {
        loaded = false;
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }
    }

    @Override
    public void onADReceive() {
        // The ad counts as ready as soon as it is received; onVideoCached is not waited for.
        loaded = true;
        if (ObjectUtils.isNotNull(listener)) {
            listener.onInterstitialLoaded();
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(AdError adError) {
        if (ObjectUtils.isNotNull(listener)) {
            // A null error gives the bare text "no ad filling", without the "Interstitial ad
            // error: " prefix that formatWithCode adds.
            listener.onInterstitialLoadFailed(adError == null ? "no ad filling"
                    : ErrorMessages.formatWithCode("Interstitial", adError.getErrorCode(), adError.getErrorMsg()));
        }
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
        // Show stats come from the exposure callback; onADOpened is ignored.
        StatReporter.reportShow(adInfo, "3");
    }

    @Override
    public void onADClicked() {
        if (ObjectUtils.isNotNull(listener)) {
            listener.onInterstitialClicked();
            StatReporter.reportClick(adInfo, "3");
        }
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        if (ObjectUtils.isNotNull(listener)) {
            listener.onInterstitialClosed();
        }
    }
}
