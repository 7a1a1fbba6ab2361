package org.cocos2dx.javascript;

import android.util.Log;
import android.view.View;

import com.elvatix.adunion.listener.AuNativeAdListener;

/**
 * Shows a loaded native ad with its close button in the middle of the game's screen.
 */
class NativeAdListener implements AuNativeAdListener {

    @Override
    public void onNativeAdLoaded(View view) {
        // An ad that arrives while one is on screen is not shown.
        if (Communication.nativeView != null) return;
        Communication.nativeView = view;
        Communication.nativeViewContainer.removeAllViews();
        Communication.nativeViewContainer.addView(view);
        Communication.closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Communication.hideNative();
            }
        });
        Communication.nativeViewContainer.addView(Communication.closeBt);
        Communication.appActivity.addContentView(Communication.nativeViewContainer, Communication.addToMainParams);
    }

    @Override
    public void onNativeAdFailed(String message) {
        Log.d("Native", "failed: " + message);
    }

    @Override
    public void onNativeAdClicked() {
    }

    @Override
    public void onNativeAdClosed() {
        Communication.hideNative();
    }
}
