/*
 * Stand-in for the 4399 ad SDK (an ad service, not rebuilt): only the members this project calls, behaving as
 * adstub.AdStandIn describes.
 */
package cn.m4399.ad.api;

/**
 * The events of a shown video; each does nothing unless overridden.
 */
public abstract class VideoAdListener {

    public void onVideoPlayerCreated() {
    }

    public void onAdImpressed() {
    }

    public void onVideoPlayStart() {
    }

    public void onVideoPlayCompleted() {
    }

    public void onAdError(String message) {
    }

    public void onAdClicked() {
    }

    public void onAdHided(boolean isScreenOff) {
    }

    public void onAdDismissed() {
    }
}
