/*
 * Shows a splash ad through the TTAdNative SDK interface and places the returned splash view in
 * the caller's container itself. showSplash stores the listener, checks that the SDK classes can
 * be found, and creates a TTAdNative for the activity. It then calls loadSplash, which requests
 * the ad and wires up its callbacks. The listener and the TTAdNative live in fields, so loadSplash
 * depends on showSplash having set them first, and a later call replaces both.
 */
package com.elvatix.adunion.b.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.adunion.common.ErrorMessages;

import support.mobile.common.util.ClassUtils;
import support.mobile.common.util.ObjectUtils;

/**
 * adapter for TouTiao splash ad;
 */

public class TouTiaoSplashAdapter implements SplashAdapter {
    /**
     * Read by every callback, including those that fire after showSplash returns, so it holds the
     * listener of the most recent call.
     */
    private OnAuSplashAdListener listener;

    private TTAdNative adNative = null;

    /**
     * Requests one splash for the entry's code id, asking for images of 1080 by 1920 and allowing
     * deep links, with 3000 passed as the SDK's timeout argument.
     */
    private void loadSplash(final ViewGroup container, final AdInfo adInfo) {
        //step3:创建开屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adInfo.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int errorCode, String errorMessage) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onSplashLoadFailed(ErrorMessages.formatWithCode("Splash", errorCode, errorMessage));
                }
            }

            @MainThread
            @Override
            public void onSplashAdLoad(final TTSplashAd ad) {
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();

                // Existing children of the container are removed first, so the splash view becomes
                // its only child.
                container.removeAllViews();
                //把SplashView 添加到ViewGroup中
                container.addView(view);
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (ObjectUtils.isNotNull(listener)) {
                            listener.onSplashClicked();
                            StatReporter.reportClick(adInfo, "2");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Exposure is reported on show, as in the other adapters, which lets
                        // SplashLoadRetryListener clear its fail count.
                        if (ObjectUtils.isNotNull(listener)) {
                            listener.onSplashExposure();
                            StatReporter.reportShow(adInfo, "2");
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        if (ObjectUtils.isNotNull(listener)) {
                            listener.onSplashDismissed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (ObjectUtils.isNotNull(listener)) {
                            listener.onSplashDismissed();
                        }
                    }
                });

            }

            @Override
            @MainThread
            public void onTimeout() {
                // A fetch timeout is reported as a dismissal rather than a load failure, so
                // SplashLoadRetryListener forwards it to the caller and does not move to the next
                // entry.
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onSplashDismissed();
                }
            }
        }, 3000);
    }

    @Override
    public void showSplash(final Activity activity, final ViewGroup container, final AdInfo adInfo, final OnAuSplashAdListener listener) {
        this.listener = listener;

        // Both SDK classes are checked before TTAdSdk is used; a missing one ends the call with a
        // load failure through the listener.
        if (ClassUtils.isClassMissing("com.bytedance.sdk.openadsdk.TTAdManager")) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onSplashLoadFailed(ErrorMessages.format("Splash",
                        ErrorMessages.missingClass("com.bytedance.sdk.openadsdk.TTAdManager")));
            }
            return;
        }

        if (ClassUtils.isClassMissing("com.bytedance.sdk.openadsdk.TTAdNative")) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onSplashLoadFailed(ErrorMessages.format("Splash",
                        ErrorMessages.missingClass("com.bytedance.sdk.openadsdk.TTAdNative")));
            }
            return;
        }

        // A new TTAdNative is created on each call, from the given activity.
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        loadSplash(container, adInfo);

    }

}
