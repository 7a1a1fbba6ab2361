/*
 * Shows a splash ad through the SplashAD SDK class and translates its callbacks into
 * OnAuSplashAdListener calls. showSplash first checks that the SDK class can be found. It then
 * looks up the app id for the entry's platform, builds the SplashAD with the entry's code id, and
 * asks it to fetch and show into the given container in one step. Clicks and presentations are
 * also sent to StatReporter, but only when a listener was given.
 */
package com.elvatix.adunion.b.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.core.init.AdUnionInitializer;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.model.AdPlatformConfig;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.adunion.common.ErrorMessages;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import support.mobile.common.util.ClassUtils;
import support.mobile.common.util.ObjectUtils;

/**
 * adapter for GdtSplash ad;
 */

public class GdtSplashAdapter implements SplashAdapter {

    @Override
    public void showSplash(final Activity activity, final ViewGroup container, final AdInfo adInfo, final OnAuSplashAdListener listener) {
        // Checked before any SplashAD use, so a build without this SDK gets a load failure through
        // the listener; with SplashLoadRetryListener as the listener, that moves the chain on to
        // the next entry.
        if (ClassUtils.isClassMissing("com.qq.e.ads.splash.SplashAD")) {
            if (listener != null) {
                listener.onSplashLoadFailed(
                        ErrorMessages.format("Splash",
                                ErrorMessages.missingClass("com.qq.e.ads.splash.SplashAD")));
            }
            return;
        }

        // The app id comes from the platform data registered for this platform id, while the entry
        // supplies the code id.
        AdPlatformConfig platformConfig = AdUnionInitializer.getPlatformData(adInfo.platformId);

        SplashAD splashAD = new SplashAD(activity, platformConfig.appId, adInfo.codeId, new SplashADListener() {
            @Override
            public void onADClicked() {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onSplashClicked();
                    StatReporter.reportClick(adInfo, "2");
                }
            }

            @Override
            public void onADDismissed() {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onSplashDismissed();
                }
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
            }

            @Override
            public void onADPresent() {
                // Presentation, not onADExposure, is what counts as exposure here, and it is what
                // clears the fail count in SplashLoadRetryListener.
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onSplashExposure();
                    StatReporter.reportShow(adInfo, "2");
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onNoAD(AdError adError) {
                if (ObjectUtils.isNotNull(listener)) {
                    // The SDK's error code and message are folded into one string, because the
                    // listener takes only a message.
                    listener.onSplashLoadFailed(ErrorMessages.formatWithCode("Splash", adError.getErrorCode(), adError.getErrorMsg()));
                }

            }
        });
        splashAD.fetchAndShowIn(container);
    }

}
