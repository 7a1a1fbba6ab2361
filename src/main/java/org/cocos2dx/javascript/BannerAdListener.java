/*
 * Receives the game's banner callbacks: a loaded view is stored in Communication.bannerView,
 * failures are logged under the "Banner" tag, and clicks and closes are ignored.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.View;

import com.elvatix.adunion.listener.OnAuBannerAdListener;

/**
 * Keeps the loaded banner's view for ShowBanner.
 */
class BannerAdListener implements OnAuBannerAdListener {

    @Override
    public void onBannerLoaded(View view) {
        Communication.bannerView = view;
    }

    @Override
    public void onBannerFailed(String message) {
        Log.d("Banner", "failed: " + message);
    }

    @Override
    public void onBannerClicked() {
    }

    @Override
    public void onBannerClosed() {
    }
}
