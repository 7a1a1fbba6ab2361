/*
 * Shows a splash ad through MTGSplashHandler and forwards its load and show events to an
 * OnAuSplashAdListener. showSplash builds a new handler from the entry's placement and code ids.
 * It then sets a load timeout and a logo view, attaches the load and show listeners, and only
 * after that calls loadAndShow on the container. The handler is kept in a field, so each call
 * replaces the one from the previous call.
 */
package com.elvatix.adunion.b.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

import com.mintegral.msdk.out.MTGSplashHandler;
import com.mintegral.msdk.out.MTGSplashLoadListener;
import com.mintegral.msdk.out.MTGSplashShowListener;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.adunion.common.ErrorMessages;

import support.mobile.common.util.LogUtils;
import support.mobile.common.util.ObjectUtils;

public class MintegralSplashAdapter implements SplashAdapter {
    private static final String TAG = "MintegralSplashAdapter";
    private MTGSplashHandler splashHandler;

    @Override
    public void showSplash(Activity activity, ViewGroup container, AdInfo adInfo,
                           final OnAuSplashAdListener listener) {
        splashHandler = new MTGSplashHandler(adInfo.placementId, adInfo.codeId);

        splashHandler.setLoadTimeOut(30L);
        Button button = new Button(activity);
        button.setText("Mintegral");

        // A plain button with a fixed label is passed as the logo view, with 100 and 100 as its
        // size arguments.
        splashHandler.setLogoView(button, 100, 100);


        // A failed load reaches the listener, as a failed show does, so the retry chain moves on.
        splashHandler.setSplashLoadListener(new MTGSplashLoadListener() {
            @Override
            public void onLoadFailed(String message, int code) {
                LogUtils.debug(TAG, "onLoadFailed" + message + code);
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onSplashLoadFailed(ErrorMessages.formatWithCode("Splash", code, message));
                }
            }

            @Override
            public void onLoadSuccessed(int code) {
                // A successful load reports nothing to the listener; exposure is reported only
                // once the show succeeds.
                LogUtils.debug(TAG, "onLoadSuccessed" + code);
            }
        });

        splashHandler.setSplashShowListener(new MTGSplashShowListener() {
            @Override
            public void onAdTick(long millisUntilFinish) {

                LogUtils.debug(TAG, "====================onAdTick" + millisUntilFinish);
            }

            @Override
            public void onShowSuccessed() {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onSplashExposure();
                    StatReporter.reportShow(adInfo, "2");
                }
            }

            @Override
            public void onShowFailed(String message) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onSplashLoadFailed(ErrorMessages.format("Splash", message));
                }
            }

            @Override
            public void onDismiss(int type) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onSplashDismissed();
                }
            }

            @Override
            public void onAdClicked() {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onSplashClicked();
                    StatReporter.reportClick(adInfo, "2");
                }
            }
        });
        
        // Called last, once both listeners are attached, so every load and show event has a
        // receiver.
        splashHandler.loadAndShow(container);
    }
}
