/*
 * Stand-in for the 4399 ad SDK (an ad service, not rebuilt): only the members this project calls, behaving as
 * adstub.AdStandIn describes.
 */
package cn.m4399.ad.api;

public class AdLoader {

    public interface Listener {
        void onAdLoaded(Advert advert);

        void onAdLoadFailed(String message);
    }
}
