/*
 * Stand-in for the 4399 ad SDK (an ad service, not rebuilt): only the members this project calls, behaving as
 * adstub.AdStandIn describes.
 */
package cn.m4399.ad.api;

import android.app.Activity;

import cn.m4399.ad.advert.abs.AbsRewardedVideoAd;

import adstub.AdStandIn;

/**
 * The app's one reward video: initialize loads it for a unit id, load loads the next one.
 */
public class VideoAdSingleton {

    public static final int COLOR = 0xFFE65100;

    private static final VideoAdSingleton instance = new VideoAdSingleton();

    private AbsRewardedVideoAd.Prototype prototype;
    private AdLoader.Listener loadListener;
    private boolean loaded;

    public static VideoAdSingleton getInstance() {
        return instance;
    }

    public void initialize(AbsRewardedVideoAd.Prototype prototype, AdLoader.Listener loadListener) {
        this.prototype = prototype;
        this.loadListener = loadListener;
        load();
    }

    public void load() {
        AdLoader.Listener listener = loadListener;
        if (!AdStandIn.fills(prototype.getUnitId())) {
            AdStandIn.post(() -> listener.onAdLoadFailed(AdStandIn.NO_FILL));
            return;
        }
        AdStandIn.post(() -> {
            loaded = true;
            listener.onAdLoaded(new Advert());
        });
    }

    public void show(Activity activity, VideoAdListener listener) {
        if (!loaded) {
            AdStandIn.post(() -> listener.onAdError("The video is not loaded"));
            return;
        }
        loaded = false;
        listener.onVideoPlayerCreated();
        AdStandIn.show(activity, AdStandIn.block(activity, "4399", COLOR, listener::onAdClicked), () -> {
            listener.onAdImpressed();
            listener.onVideoPlayStart();
        }, () -> {
            listener.onVideoPlayCompleted();
            listener.onAdHided(false);
            listener.onAdDismissed();
        });
    }
}
