/*
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt): only the members this project calls, behaving as
 * adstub.AdStandIn describes.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import adstub.AdStandIn;

public class RewardVideoAD {

    private final Activity activity;
    private final String codeId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Activity activity, String appId, String codeId, RewardVideoADListener listener) {
        this.activity = activity;
        this.codeId = codeId;
        this.listener = listener;
    }

    /**
     * A loaded video expires 30 minutes after its load.
     */
    public void loadAD() {
        if (!AdStandIn.fills(codeId)) {
            AdStandIn.post(() -> listener.onError(new AdError(5004, AdStandIn.NO_FILL)));
            return;
        }
        AdStandIn.post(() -> {
            shown = false;
            // The expiry here is always 30 minutes after the load; the GDT SDK sets it for each
            // ad.
            expireTimestamp = SystemClock.elapsedRealtime() + 1800000;
            listener.onADLoad();
        }, listener::onVideoCached);
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        AdStandIn.show(activity, AdStandIn.block(activity, "GDT", UnifiedBannerView.COLOR, listener::onADClick), () -> {
            listener.onADShow();
            listener.onADExpose();
        }, () -> {
            // The reward is always granted here, unlike GDT, which grants it only after enough of
            // the video is watched.
            listener.onReward();
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
