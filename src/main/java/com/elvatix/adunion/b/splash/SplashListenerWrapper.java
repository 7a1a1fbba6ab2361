/*
 * Forwards each splash event to the caller's listener after logging it, and only logs when that
 * listener is null. It is the object SplashAdLoader and SplashLoadRetryListener use to reach the
 * caller, so a null listener from the app is never called.
 */
package com.elvatix.adunion.b.splash;

import com.elvatix.adunion.base.StrategyHolder;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

import support.mobile.common.util.LogUtils;

public class SplashListenerWrapper extends StrategyHolder implements OnAuSplashAdListener {

    private OnAuSplashAdListener listener;

    public SplashListenerWrapper(OnAuSplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSplashClicked() {
        LogUtils.debug("au4399-splash", "splash ad click");
        if (null != listener) {
            listener.onSplashClicked();
        }
    }

    @Override
    public void onSplashDismissed() {
        LogUtils.debug("au4399-splash", "splash ad dismissed");
        if (null != listener) {
            listener.onSplashDismissed();
        }
    }

    @Override
    public void onSplashExposure() {
        LogUtils.debug("au4399-splash", "splash ad show");
        if (null != listener) {
            listener.onSplashExposure();
        }
    }

    @Override
    public void onSplashLoadFailed(String message) {
        // The failure message itself is logged, so the reason that reached the caller appears in
        // the debug log.
        LogUtils.debug("au4399-splash", message);
        if (null != listener) {
            listener.onSplashLoadFailed(message);
        }
    }
}
