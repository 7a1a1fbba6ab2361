/*
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt): only the members this project calls, behaving as
 * adstub.AdStandIn describes.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import adstub.AdStandIn;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final String codeId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String codeId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.codeId = codeId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public int getECPMLevel() {
        return 1;
    }

    /**
     * Receives the ad.
     */
    public void loadAD() {
        if (!AdStandIn.fills(codeId)) {
            AdStandIn.post(() -> listener.onNoAD(new AdError(5004, AdStandIn.NO_FILL)));
            return;
        }
        AdStandIn.post(() -> {
            loaded = true;
            listener.onADReceive();
        });
    }

    /**
     * Receives the ad, then caches its video.
     */
    public void loadFullScreenAD() {
        loadAD();
        if (AdStandIn.fills(codeId)) {
            AdStandIn.post(listener::onVideoCached);
        }
    }

    /**
     * Shows the loaded ad: exposure, then close; before a load it does nothing.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdStandIn.show(activity, AdStandIn.block(activity, "GDT", UnifiedBannerView.COLOR, listener::onADClicked), () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, listener::onADClosed);
    }

    /**
     * Plays the loaded video: exposure, then completion and close; before a load it does nothing.
     */
    public void showFullScreenAD(Activity showIn) {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdStandIn.show(showIn, AdStandIn.block(showIn, "GDT", UnifiedBannerView.COLOR, listener::onADClicked), () -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        }, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void close() {
    }

    public void destroy() {
        loaded = false;
    }
}
