/*
 * Loads a banner through the com.mintegral.msdk MTGBannerView SDK and turns its callbacks into
 * OnAuBannerAdListener events. loadAd keeps the activity and listener and fails fast on a missing
 * activity or SDK class. Otherwise it creates the view once, then configures and loads it, with
 * the instance acting as its own BannerAdListener. The same bannerView serves every later load of
 * this instance until destroy releases it.
 */
package com.elvatix.adunion.banner;

import android.app.Activity;
import android.widget.RelativeLayout;

import support.mobile.common.util.ClassUtils;
import support.mobile.common.util.DensityUtils;
import support.mobile.common.util.ObjectUtils;
import support.mobile.common.util.ThreadUtils;

import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.BannerSize;
import com.mintegral.msdk.out.MTGBannerView;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

public class MintegralBanner extends BaseBanner implements BannerAdListener {

    private Activity activity;
    private OnAuBannerAdListener listener;

    private MTGBannerView bannerView;

    public MintegralBanner() {
    }

    private void createBannerView() {
        // The view is created only on the first load; later loads reuse it, so its activity and
        // layout params come from the first call.
        if (bannerView == null) {
            bannerView = new MTGBannerView(activity);
            // The layout size is 350 by 50 dp, converted to pixels for the current screen through
            // DensityUtils.
            int width = DensityUtils.dp2px(activity, 350);
            int height = DensityUtils.dp2px(activity, 50);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(width, height);
            bannerView.setLayoutParams(rlp);
        }
    }

    private void loadBanner() {
        // init runs on every load with the AdInfo placement and code ids, before load is called.
        bannerView.init(new BannerSize(4, 320, 50), adInfo.placementId, adInfo.codeId);
        bannerView.setAllowShowCloseBtn(true);
        // 设置轮播时间在10-180秒之间
        bannerView.setRefreshTime(10);
        // The listener is set before load so the success or failure of this request reaches the
        // methods below.
        bannerView.setBannerAdListener(this);
        bannerView.load();
    }

    @Override
    protected void loadAd(OnAuBannerAdListener listener) {
        this.activity = getActivity();
        this.listener = listener;

        if (activity == null) {
            listener.onBannerFailed(ErrorMessages.format("Banner", "Activity is null"));
            return;
        }

        if (ClassUtils.isClassMissing("com.mintegral.msdk.out.MTGBannerView")) {
            if (ObjectUtils.isNotNull(listener)) {
                listener.onBannerFailed(ErrorMessages.format("Banner", ErrorMessages.missingClass("com.mintegral.msdk.out.MTGBannerView")));
            }
            return;
        }
        createBannerView();
        loadBanner();
    }

    @Override
    public void destroy() {
        super.destroy();
        // release frees the SDK view that is kept across loads.
        if (bannerView != null) {
            bannerView.release();
        }
    }

    @Override
    public void onLoadSuccessed() {
        // The listener receives the view itself, so delivery is posted to the main thread.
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
    public void onLoadFailed(String message) {
        if (ObjectUtils.isNotNull(listener)) {
            // The SDK's message is passed through ErrorMessages.format unchanged.
            listener.onBannerFailed(ErrorMessages.format("Banner", message));
        }
    }

    @Override
    public void onLogImpression() {

    }

    @Override
    public void onClick() {
        // Clicks are forwarded and reported; leave-app, full-screen and impression callbacks are
        // ignored.
        if (ObjectUtils.isNotNull(listener)) {
            listener.onBannerClicked();
            StatReporter.reportClick(adInfo, "1");
        }
    }

    @Override
    public void onLeaveApp() {

    }

    @Override
    public void showFullScreen() {

    }

    @Override
    public void closeFullScreen() {

    }

    @Override
    public void onCloseBanner() {
        // This is forwarded as a closed event; setAllowShowCloseBtn(true) in loadBanner lets the
        // SDK show a close button.
        if (ObjectUtils.isNotNull(listener)) {
            listener.onBannerClosed();
        }
    }

}
