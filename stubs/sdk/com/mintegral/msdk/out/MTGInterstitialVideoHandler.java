/*
 * Stand-in for the Mintegral ad SDK (an ad service, not rebuilt): only the members this project calls, behaving
 * as adstub.AdStandIn describes.
 */
package com.mintegral.msdk.out;

import android.app.Activity;

import adstub.AdStandIn;

public class MTGInterstitialVideoHandler {

    private final Activity activity;
    private final String placementId;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean loaded;

    public MTGInterstitialVideoHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        InterstitialVideoListener loadListener = listener;
        if (!AdStandIn.fills(unitId)) {
            AdStandIn.post(() -> loadListener.onVideoLoadFail(AdStandIn.NO_FILL));
            return;
        }
        AdStandIn.post(() -> {
            loaded = true;
            loadListener.onVideoLoadSuccess(placementId, unitId);
        });
    }

    public void show() {
        InterstitialVideoListener showListener = listener;
        if (!loaded) {
            AdStandIn.post(() -> showListener.onShowFail("The video is not loaded"));
            return;
        }
        loaded = false;
        AdStandIn.show(activity, AdStandIn.block(activity, "Mintegral", MTGBannerView.COLOR,
                () -> showListener.onVideoAdClicked(placementId, unitId)), showListener::onAdShow, () -> {
                    showListener.onVideoComplete(placementId, unitId);
                    showListener.onAdClose(true);
                });
    }
}
