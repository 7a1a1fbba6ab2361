package com.elvatix.adunion.listener;

import android.view.View;

public interface AuNativeAdListener {

    void onNativeAdLoaded(View view);

    void onNativeAdFailed(String message);

    void onNativeAdClicked();

    /**
     * The user chose to dislike (close) the ad.
     */
    void onNativeAdClosed();
}
