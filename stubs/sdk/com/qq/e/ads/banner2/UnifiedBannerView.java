/*
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt): only the members this project calls, behaving as
 * adstub.AdStandIn describes.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import adstub.AdStandIn;

public class UnifiedBannerView extends FrameLayout {

    public static final int COLOR = 0xFF1565C0;

    private final String codeId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String codeId, UnifiedBannerADListener listener) {
        super(activity);
        this.codeId = codeId;
        this.listener = listener;
        addView(AdStandIn.block(activity, "GDT", COLOR, listener::onADClicked),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * This is ignored here, so the banner never refreshes; in the GDT SDK a nonzero interval makes
     * the banner reload on that schedule.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        if (AdStandIn.fills(codeId)) {
            AdStandIn.post(listener::onADReceive, listener::onADExposure);
        } else {
            AdStandIn.post(() -> listener.onNoAD(new AdError(5004, AdStandIn.NO_FILL)));
        }
    }

    public void destroy() {
        AdStandIn.detach(this);
    }
}
