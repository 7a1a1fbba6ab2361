/*
 * Stand-in for the Mintegral ad SDK (an ad service, not rebuilt): only the members this project calls, behaving
 * as adstub.AdStandIn describes.
 */
package com.mintegral.msdk.out;

import android.view.View;
import android.view.ViewGroup;

import adstub.AdStandIn;

public class MTGSplashHandler {

    private final String unitId;
    private MTGSplashLoadListener loadListener;
    private MTGSplashShowListener showListener;

    public MTGSplashHandler(String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setLoadTimeOut(long seconds) {
    }

    public void setLogoView(View logo, int width, int height) {
    }

    public void setSplashLoadListener(MTGSplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setSplashShowListener(MTGSplashShowListener showListener) {
        this.showListener = showListener;
    }

    /**
     * Loads, shows the splash in the container, then dismisses it; a failed load is told to the load listener only.
     */
    public void loadAndShow(ViewGroup container) {
        if (!AdStandIn.fills(unitId)) {
            AdStandIn.post(() -> loadListener.onLoadFailed(AdStandIn.NO_FILL, 1));
            return;
        }
        AdStandIn.post(() -> {
            loadListener.onLoadSuccessed(1);
            container.addView(AdStandIn.block(container.getContext(), "Mintegral", MTGBannerView.COLOR, showListener::onAdClicked));
            showListener.onShowSuccessed();
        }, () -> showListener.onDismiss(1));
    }
}
