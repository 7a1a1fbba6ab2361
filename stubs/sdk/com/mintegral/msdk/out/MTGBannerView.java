/*
 * Stand-in for the Mintegral ad SDK (an ad service, not rebuilt): only the members this project calls, behaving
 * as adstub.AdStandIn describes.
 */
package com.mintegral.msdk.out;

import android.content.Context;
import android.widget.RelativeLayout;

import adstub.AdStandIn;

public class MTGBannerView extends RelativeLayout {

    public static final int COLOR = 0xFF2E7D32;

    private String unitId;
    private BannerAdListener listener;

    public MTGBannerView(Context context) {
        super(context);
        addView(AdStandIn.block(context, "Mintegral", COLOR, () -> listener.onClick()),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setRefreshTime(int seconds) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        BannerAdListener loadListener = listener;
        if (AdStandIn.fills(unitId)) {
            AdStandIn.post(loadListener::onLoadSuccessed, loadListener::onLogImpression);
        } else {
            AdStandIn.post(() -> loadListener.onLoadFailed(AdStandIn.NO_FILL));
        }
    }

    /**
     * Takes the banner off the screen.
     */
    public void release() {
        AdStandIn.detach(this);
    }
}
