/*
 * Requests one ByteDance template native ad for a type "4" position as soon as the object is
 * built, walking the position's platforms with the index, failCount and total state inherited from
 * AdStrategy. The constructor looks up the position and either reports a failure at once or calls
 * loadAt with the current index. loadItem checks the platform id, the SDK class and the activity,
 * then builds the ad slot and renders the first ad returned. Every failure path goes through
 * onItemFailed, which either calls next() or, once the count reaches total, resets it and tells
 * the listener. A successful render resets the count and hands the rendered view to the listener.
 */
package com.elvatix.adunion;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elvatix.adunion.base.AdStrategy;
import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.init.AdUnionInitializer;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;

import java.lang.ref.WeakReference;
import java.util.List;

import support.mobile.common.util.AdLogUtils;
import support.mobile.common.util.ClassUtils;
import support.mobile.common.util.ObjectUtils;

/**
 * Loads one native ad for a position of type "4" as soon as it is made, trying the position's
 * platforms in order. Only ByteDance ("5") template ads are served; any other platform fails and
 * the next one is tried. The listener hears a failure once every platform has failed.
 */
public class AdUnionNative extends AdStrategy {

    static final String TAG = "au4399-native";

    /**
     * Held weakly so that a pending load does not keep the activity alive; loadItem fails the item
     * if it has been collected.
     */
    private final WeakReference<Activity> activityRef;
    /**
     * May be null, in which case loadItem uses the screen width and lets the template choose the
     * height.
     */
    private final NativeAdSize size;
    private final AuNativeAdListener listener;

    public AdUnionNative(Activity activity, String posId, NativeAdSize size, AuNativeAdListener listener) {
        super(AdUnionInitializer.getAdPosition("4", posId));
        this.activityRef = new WeakReference<>(activity);
        this.size = size;
        this.listener = listener;
        // config comes from the super call to getAdPosition; when it is null, no platform is tried
        // and only the listener hears about it.
        if (config == null) {
            fail("Can not load ad,please check the posId is correct");
        } else if (hasItems()) {
            loadAt(index);
        } else {
            fail("Not found the target ad platform");
        }
    }

    /**
     * Tells the listener, if there is one; failCount is left unchanged, so the constructor's early
     * failures do not count against any platform.
     */
    private void fail(String message) {
        if (ObjectUtils.isNotNull(listener)) {
            listener.onNativeAdFailed(message);
        }
    }

    /**
     * Counts the failure and tries the next platform, until all have failed.
     */
    private void onItemFailed(AdInfo item, String message) {
        // Example: with total 3, the first two failures call next(), and the third reaches 3,
        // resets the count for a later attempt and reports only that last platform's message.
        failCount++;
        AdLogUtils.logLoadFailed(TAG, failCount, index, item, message);
        if (failCount >= total) {
            failCount = 0;
            fail(message);
        } else {
            next();
        }
    }

    @Override
    protected void loadItem(final AdInfo item) {
        // Any platform other than "5" counts as a failed item, so the loop moves on to the next
        // platform instead of stopping.
        if (!"5".equals(item.platformId)) {
            onItemFailed(item, ErrorMessages.unsupportedPlatform(item.platformId));
            return;
        }
        // The SDK class is looked up by name before any ByteDance type is used, so an app without
        // that SDK fails this item and moves on.
        if (ClassUtils.isClassMissing("com.bytedance.sdk.openadsdk.TTAdNative")) {
            onItemFailed(item, ErrorMessages.format("Native", ErrorMessages.missingClass("com.bytedance.sdk.openadsdk.TTAdNative")));
            return;
        }
        final Activity activity = activityRef.get();
        if (activity == null) {
            onItemFailed(item, "The parameter cannot be null");
            return;
        }
        // The request is reported before the SDK call, so it is counted even when the load later
        // fails.
        StatReporter.reportRequest(item, "4");
        // Width fallback example: a screen 1080 px wide at density 3.0 gives 1080 / 3.0 = 360 dp.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Match parent and wrap content take the screen's width; a wrapped height is left to the
        // template (0).
        float width = size != null && size.width > 0 ? size.width : metrics.widthPixels / metrics.density;
        float height = size != null && size.height > 0 ? size.height : 0;
        // One ad is requested; the express view size is in dp, while the image size is fixed at
        // 640 by 320.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(item.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                onItemFailed(item, ErrorMessages.formatWithCode("Native", code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is treated as a failed platform, just like an SDK error.
                if (ads == null || ads.size() == 0) {
                    onItemFailed(item, ErrorMessages.format("Native", "no ad filling"));
                    return;
                }
                // Only the first ad is used, and its listener is bound before render() so that the
                // render result reaches onRenderFail or onRenderSuccess.
                TTNativeExpressAd ad = ads.get(0);
                bindExpressAd(activity, ad, item);
                ad.render();
            }
        });
    }

    /**
     * Routes the ad's callbacks: a render failure counts as this platform failing, a render
     * success completes the load, and clicks and dislike choices go to the listener.
     */
    private void bindExpressAd(Activity activity, TTNativeExpressAd ad, final AdInfo item) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // The click is sent to the stats only when a listener exists.
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onNativeAdClicked();
                    StatReporter.reportClick(item, "4");
                }
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                // A failed render is handled like a failed load, so the next platform is tried.
                onItemFailed(item, ErrorMessages.formatWithCode("Native", code, message));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Resetting the count here means that a later run of failures starts again from
                // zero.
                failCount = 0;
                AdLogUtils.logLoadSuccess(TAG, item);
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onNativeAdLoaded(view);
                    // The show is reported when rendering succeeds, not in onAdShow, and only when
                    // a listener exists.
                    StatReporter.reportShow(item, "4");
                }
            }
        });
        // Picking a dislike reason is treated as closing the ad; cancel and refuse are ignored.
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onNativeAdClosed();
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
}
