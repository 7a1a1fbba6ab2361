/*
 * Sits between the interstitial adapters' callbacks and the app. Each of the four events is logged
 * under the "au4399-interstitial" tag and then passed to the listener given to setListener, if one
 * is set.
 */
package com.elvatix.adunion.interstitial;

import com.elvatix.adunion.base.StrategyHolder;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

import support.mobile.common.util.LogUtils;

/**
 * Logs each event and forwards it to the app listener. A null listener just drops the event.
 */
public class InterstitialEventDispatcher extends StrategyHolder implements OnAuInterstitialAdListener {
    /**
     * Null until setListener is called; once it is replaced, later events go to the new listener.
     */
    private OnAuInterstitialAdListener listener;

    public void setListener(OnAuInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInterstitialClicked() {
        LogUtils.debug("au4399-interstitial", "Interstitial ad clicked");
        if (listener != null) {
            listener.onInterstitialClicked();
        }
    }

    @Override
    public void onInterstitialClosed() {
        LogUtils.debug("au4399-interstitial", "Interstitial ad closed");
        if (listener != null) {
            listener.onInterstitialClosed();
        }
    }

    @Override
    public void onInterstitialLoadFailed(String message) {
        // The failure message itself is logged as the text.
        LogUtils.debug("au4399-interstitial", message);
        if (listener != null) {
            listener.onInterstitialLoadFailed(message);
        }
    }

    @Override
    public void onInterstitialLoaded() {
        LogUtils.debug("au4399-interstitial", "Interstitial ad loaded");
        if (listener != null) {
            listener.onInterstitialLoaded();
        }
    }
}
