/*
 * Stand-in for the Mintegral ad SDK (an ad service, not rebuilt): only the members this project calls, behaving
 * as adstub.AdStandIn describes.
 */
package com.mintegral.msdk.out;

public interface MTGSplashShowListener {

    void onAdTick(long millisUntilFinish);

    void onShowSuccessed();

    void onShowFailed(String message);

    void onDismiss(int type);

    void onAdClicked();
}
