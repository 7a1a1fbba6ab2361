/*
 * Loads a banner through the com.qq.e UnifiedBannerView SDK and turns its callbacks into
 * OnAuBannerAdListener events. loadAd keeps the activity and listener and fails fast when the
 * activity is unavailable or the SDK class is missing. Otherwise it builds a fresh view with the
 * platform's app id and the AdInfo code id and starts loading. The instance is its own SDK
 * listener, so receive, failure, click and close events arrive on the methods below and are
 * forwarded with stat reports.
 */
package com.elvatix.adunion.banner;

import android.app.Activity;
import android.view.ViewGroup;

import support.mobile.common.util.ClassUtils;
import support.mobile.common.util.LogUtils;
import support.mobile.common.util.ObjectUtils;
import support.mobile.common.util.ThreadUtils;

import com.elvatix.adunion.core.model.AdPlatformConfig;
import com.elvatix.adunion.core.init.AdUnionInitializer;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GdtBanner extends BaseBanner implements UnifiedBannerADListener {

    private Activity activity;
    private OnAuBannerAdListener listener;

    private UnifiedBannerView bannerView = null;

    public GdtBanner() {
    }

    private UnifiedBannerView createBannerView() {
        // A previous view still attached to a layout is detached and destroyed before being
        // replaced, so it does not stay on screen.
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            bannerView.destroy();
        }
        AdPlatformConfig config = AdUnionInitializer.getPlatformData(adInfo.platformId);
        // Passing this registers the instance as the SDK listener for the new view.
        bannerView = new UnifiedBannerView(activity, config.appId, adInfo.codeId, this);
        bannerView.setRefresh(0); //设置为0则不轮播。
        return bannerView;
    }

    @Override
    protected void loadAd(OnAuBannerAdListener listener) {
        this.activity = getActivity();
        this.listener = listener;
        if (activity == null) {
            listener.onBannerFailed(ErrorMessages.format("Banner", "Activity is null"));
            return;
        }
        // Checking the class by name first avoids touching SDK types when the SDK is not bundled.
        if (ClassUtils.isClassMissing("com.qq.e.ads.banner2.UnifiedBannerView")) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onBannerFailed(ErrorMessages.format("Banner", ErrorMessages.missingClass("com.qq.e.ads.banner2.UnifiedBannerView")));
            }
            return;
        }
        createBannerView().loadAD();
    }

    @Override
    public void destroy() {
        // The base destroy does nothing; destroy() frees the SDK view.
        super.destroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onADClicked() {
        if (ObjectUtils.isNotNull(listener)) {
            listener.onBannerClicked();
            StatReporter.reportClick(adInfo, "1");
        }
    }

    @Override
    public void onADReceive() {
        // The listener receives a View, and Android views may only be touched on the main thread,
        // so delivery is posted there.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onBannerLoaded(bannerView);
                    StatReporter.reportShow(adInfo, "1");
                }
            }
        });

    }

    @Override
    public void onADExposure() {
        LogUtils.debug("GDT", "onADExposure");
    }

    @Override
    public void onADClosed() {
        if (ObjectUtils.isNotNull(listener)) {
            listener.onBannerClosed();
        }
    }

    @Override
    public void onADLeftApplication() {
        if (ObjectUtils.isNotNull(listener)) {
            // Leaving the application is treated as a click and reported the same way as
            // onADClicked.
            listener.onBannerClicked();
            StatReporter.reportClick(adInfo, "1");
        }
    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onNoAD(AdError adError) {
        // A null error produces no failure callback, so AdLoadCallback neither counts it nor moves
        // to the next platform.
        if (adError == null) {
            return;
        }
        if (ObjectUtils.isNotNull(listener)) {
            listener.onBannerFailed(ErrorMessages.formatWithCode("Banner", adError.getErrorCode(), adError.getErrorMsg()));
        }
    }

    @Override
    public void onADCloseOverlay() {
    }
}
