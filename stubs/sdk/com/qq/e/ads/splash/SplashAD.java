/*
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt): only the members this project calls, behaving as
 * adstub.AdStandIn describes.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import adstub.AdStandIn;

public class SplashAD {

    private final Activity activity;
    private final String codeId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String appId, String codeId, SplashADListener listener) {
        this.activity = activity;
        this.codeId = codeId;
        this.listener = listener;
    }

    /**
     * Loads, shows the splash in the container, then dismisses it.
     */
    public void fetchAndShowIn(ViewGroup container) {
        if (!AdStandIn.fills(codeId)) {
            AdStandIn.post(() -> listener.onNoAD(new AdError(5004, AdStandIn.NO_FILL)));
            return;
        }
        AdStandIn.post(() -> {
            listener.onADLoaded(SystemClock.elapsedRealtime() + 1800000);
            container.addView(AdStandIn.block(activity, "GDT", UnifiedBannerView.COLOR, listener::onADClicked));
            listener.onADPresent();
            listener.onADExposure();
        }, listener::onADDismissed);
    }
}
