/*
 * Stand-in for the 4399 ad SDK (an ad service, not rebuilt): only the members this project calls.
 */
package cn.m4399.ad.api;

import android.content.Context;

public class MobileAds {

    /**
     * Takes the options, media and request; initializing has nothing to set up here.
     */
    public static class Initializer {

        public Initializer(Context context) {
        }

        public Initializer withOptions(AdOptions options) {
            return this;
        }

        public Initializer withMedia(AdMedia media) {
            return this;
        }

        public Initializer withRequest(AdRequest request) {
            return this;
        }

        public void initialize() {
        }
    }
}
