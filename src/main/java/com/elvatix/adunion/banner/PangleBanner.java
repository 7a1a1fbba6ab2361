/*
 * Loads a banner through the com.bytedance.sdk.openadsdk express-ad SDK in two stages: request the
 * ad, then render it into a view. loadAd keeps the listener, fails fast on a missing activity or
 * SDK classes, creates a TTAdNative for the activity and calls loadExpressAd. The load callback
 * takes the first ad, wires its interaction, dislike and optional download listeners in
 * bindExpressAd, and starts rendering. The render callbacks, not the load callback, deliver the
 * view, so a request can succeed and still end in onBannerFailed.
 */
package com.elvatix.adunion.banner;

import android.app.Activity;
import android.view.View;

import support.mobile.common.util.ClassUtils;
import support.mobile.common.util.ObjectUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

import java.util.List;

public class PangleBanner extends BaseBanner {
    /**
     * The listener is set on each loadAd and read by every SDK callback, so callbacks from an
     * earlier request reach the most recent listener.
     */
    private OnAuBannerAdListener listener;

    /**
     * Holds the ad taken from the latest load, which destroy releases.
     */
    private TTNativeExpressAd expressAd;
    /**
     * A new TTAdNative is created from the current activity on each loadAd; loadExpressAd needs it
     * set first.
     */
    private TTAdNative adNative = null;

    public PangleBanner() {
    }

    /**
     * This must run before render so the render result and clicks reach the listener registered
     * here.
     */
    private void bindExpressAd(Activity activity, TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onBannerClicked();
                    StatReporter.reportClick(adInfo, "1");
                }

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                // A render failure reaches the listener with the SDK code and message, so
                // AdLoadCallback counts it and tries the next platform.
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onBannerFailed(ErrorMessages.formatWithCode("Banner", code, message));
                }
            }

            // Success arrives only after render: the rendered view, not the ad object, goes to the
            // listener, and a show is reported.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onBannerLoaded(view);
                    StatReporter.reportShow(adInfo, "1");
                }

            }
        });

        //dislike设置
        bindDislike(activity, ad);

        // 4: download interaction type
        if (ad.getInteractionType() != 4) {
            return;
        }
        //使用默认个包下载，该回调可以用来监听不同状态并修改按钮文案，使用默认样式可以不设置该监听
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * Builds a request slot for one ad at the AdInfo code id and submits it asynchronously;
     * results come back on the listener below.
     */
    private void loadExpressAd(AdInfo adInfo, final Activity activity) {
        //step3:创建Banner广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adInfo.codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(320, 50) //期望视图尺寸,单位dp
                .setImageAcceptedSize(640, 100)//这个参数设置即可，不影响模板广告的size
                .build();

        //step4:请求广告，调用Banner 广告异步请求接口，重复请求，会有广告填充的回调
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Request errors are formatted with their code and count as a platform failure.
            @Override
            public void onError(int code, String message) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onBannerFailed(ErrorMessages.formatWithCode("Banner", code, message));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty ad list ends the request with no callback, so no failure is
                // counted and no fallback happens.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // Only the first ad is used, matching the count of one requested in the slot.
                expressAd = ads.get(0);
                //设置轮播时间，间隔在30s到120秒之间
                expressAd.setSlideIntervalTime(30 * 1000);
                bindExpressAd(activity, expressAd);
                //调用render开始渲染广告
                expressAd.render();
            }
        });
    }

    /**
     * 设置广告的不喜欢
     */
    private void bindDislike(Activity activity, TTNativeExpressAd ad) {
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

            // Choosing a dislike reason is reported as a close; cancelling or refusing the dialog
            // is ignored.
            @Override
            public void onSelected(int position, String value) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onBannerClosed();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    @Override
    protected void loadAd(OnAuBannerAdListener listener) {
        // The listener is stored before the activity check so the early failures and later
        // callbacks use the same listener.
        this.listener = listener;

        Activity activity = getActivity();

        if (activity == null) {
            listener.onBannerFailed(ErrorMessages.format("Banner", "Activity is null"));
            return;
        }

        // Both SDK classes are checked by name before any SDK call, each with its own
        // missing-class message.
        if (ClassUtils.isClassMissing("com.bytedance.sdk.openadsdk.TTAdManager")) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onBannerFailed(ErrorMessages.format("Banner", ErrorMessages.missingClass("com.bytedance.sdk.openadsdk.TTAdManager")));
            }
            return;
        }

        if (ClassUtils.isClassMissing("com.bytedance.sdk.openadsdk.TTAdNative")) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onBannerFailed(ErrorMessages.format("Banner", ErrorMessages.missingClass("com.bytedance.sdk.openadsdk.TTAdNative")));
            }
            return;
        }

        //step2:创建TTAdNative对象
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // adInfo here is the field that BaseBanner.load sets before calling loadAd.
        loadExpressAd(adInfo, activity);
    }

    @Override
    public void destroy() {
        // The base destroy does nothing; destroy() frees the express ad and its view.
        super.destroy();
        // expressAd is set only once an ad has loaded, so destroy before then releases nothing.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
