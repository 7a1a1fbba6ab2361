/*
 * Interstitial callbacks for the app; the adapters also report show failures through
 * onInterstitialLoadFailed.
 */
package com.elvatix.adunion.listener;

public interface OnAuInterstitialAdListener {

    void onInterstitialLoaded();

    void onInterstitialLoadFailed(String message);

    void onInterstitialClicked();

    void onInterstitialClosed();
}
