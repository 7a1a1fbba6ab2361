/*
 * Splash ad callbacks for the app: exposure, load failure, click and dismissal.
 */
package com.elvatix.adunion.listener;

public interface OnAuSplashAdListener {

    void onSplashExposure();

    void onSplashLoadFailed(String message);

    void onSplashClicked();

    void onSplashDismissed();
}
