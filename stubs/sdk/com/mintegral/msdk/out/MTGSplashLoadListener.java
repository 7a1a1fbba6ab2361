/*
 * Stand-in for the Mintegral ad SDK (an ad service, not rebuilt): only the members this project calls, behaving
 * as adstub.AdStandIn describes.
 */
package com.mintegral.msdk.out;

public interface MTGSplashLoadListener {

    void onLoadFailed(String message, int code);

    void onLoadSuccessed(int code);
}
