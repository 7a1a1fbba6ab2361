/*
 * Sits between a platform adapter and the loader, counting failures to decide between trying the
 * next entry and giving up.
 */
package com.elvatix.adunion.b.splash;

import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

import support.mobile.common.util.AdLogUtils;

class SplashLoadRetryListener implements OnAuSplashAdListener {

    final SplashAdLoader loader;
    final AdInfo adInfo;

    SplashLoadRetryListener(SplashAdLoader splashAdLoader, AdInfo adInfo) {
        loader = splashAdLoader;
        this.adInfo = adInfo;
    }

    @Override
    public void onSplashClicked() {
        loader.listenerWrapper.onSplashClicked();
    }

    @Override
    public void onSplashDismissed() {
        loader.listenerWrapper.onSplashDismissed();
    }

    @Override
    public void onSplashExposure() {
        loader.listenerWrapper.onSplashExposure();
        // An exposure counts as success and clears the count, so a later showSplash can again use
        // every entry before giving up.
        loader.failCount = 0;
        AdLogUtils.logLoadSuccess(SplashAdLoader.TAG, adInfo);
    }

    @Override
    public void onSplashLoadFailed(String message) {
        // Example with total 3: the first and second failures call next(), and the third reaches
        // the caller with its own message and resets the count to 0.
        loader.failCount++;
        AdLogUtils.logLoadFailed(SplashAdLoader.TAG, loader.failCount, loader.index, adInfo, message);
        // give up once every configured platform has failed, otherwise try the next one
        if (loader.failCount >= loader.total) {
            loader.listenerWrapper.onSplashLoadFailed(message);
            loader.failCount = 0;
        } else {
            loader.next();
        }
    }
}
