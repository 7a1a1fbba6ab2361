/*
 * Static bridge through which the game loads and shows reward video, native and banner ads on one
 * host activity. getInstance must run first: it stores the activity, sets the native listener,
 * schedules a delayed task three seconds later, then starts loading a reward video and a banner.
 * All state sits in static fields shared by every call. View changes are posted to the UI thread,
 * and the reward fallback runs on the GL thread. New ads are only requested while
 * GameApplication.sdkStatus is success.
 */
package org.cocos2dx.javascript;

import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elvatix.adunion.AdUnionBanner;
import com.elvatix.adunion.AdUnionNative;
import com.elvatix.adunion.AdUnionRewardVideo;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;
import com.tq666.m4399.R;

public class Communication {
    private static Communication singleInstance = null;
    static AppActivity appActivity = null;

    static View bannerView = null;
    static AdUnionBanner adUnionBanner = null;

    static View nativeView = null;
    private static AuNativeAdListener nativeListener = null;
    private static NativeAdSize nativeAdSize = null;

    static RelativeLayout nativeViewContainer = null;

    static Button closeBt = null;

    static FrameLayout.LayoutParams addToMainParams = null;


    static Boolean shouldReward;
    static AdUnionRewardVideo rewardVideo = null;

    /**
     * Returns without touching any state if the SDK is not ready. Otherwise it clears shouldReward
     * first, so a result left over from the previous video is not read for the new one.
     */
    static void LoadRewardVideo() {
        if (GameApplication.sdkStatus != SdkStatus.success) return;

        shouldReward = null;
        rewardVideo = new AdUnionRewardVideo(appActivity, "14306",
            new RewardVideoAdListener());
    }


    /**
     * When no video is ready, a fresh load is started and the fallback task is still queued. If
     * the SDK is not ready, LoadRewardVideo does nothing, but the fallback runs anyway.
     */
    public static void ShowRewardVideoAds() {
        if (rewardVideo != null && rewardVideo.isReady()) {
            rewardVideo.show();
        } else {
            LoadRewardVideo();
            appActivity.runOnGLThread(new RewardVideoFallbackTask());
        }


    }


    public static void loginPlatform() {

    }

    public static void loadNative() {
    }

    public static void ShowNative() {
        System.out.println("showNative");
        // Layout objects are built once.
        if (addToMainParams == null) {
            Log.d("screenW:screenH", (float) appActivity.getWindow().getDecorView().getWidth() + ":" + (float) appActivity.getWindow().getDecorView().getHeight());
            addToMainParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            nativeAdSize = new NativeAdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nativeViewContainer = new RelativeLayout(appActivity);
            nativeViewContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A native request is only made while nativeView is null, so repeated calls after a view
        // has arrived do not request again.
        if (GameApplication.sdkStatus == SdkStatus.success && nativeView == null) {
            closeBt = new Button(appActivity);
            closeBt.setBackgroundResource(R.drawable.close);
            // The close button is 90 by 90 pixels and pinned to the top-start corner of the
            // container.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(90, 90);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // setMarginStart only exists from API level 17, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.setMarginStart(0);
            }
            closeBt.setLayoutParams(layoutParams);
            // The created object is not kept, and results arrive only through nativeListener. That
            // listener is assigned in getInstance, so getInstance must run before this line.
            new AdUnionNative(appActivity, "14309", nativeAdSize, nativeListener);


        }

    }

    public static void hideNative() {

        // The hide task is posted only while the view is attached, which avoids removing a view
        // that has no parent.
        if (nativeView != null && nativeView.getParent() != null) {
            appActivity.runOnUiThread(new HideNativeTask());
        }

    }


    public static void ShowInterstitialAd() {

    }


    static void CreateBanner() {
        if (GameApplication.sdkStatus != SdkStatus.success) return;

        adUnionBanner = new AdUnionBanner(appActivity, "14307", new BannerAdListener());
        adUnionBanner.loadAd();
    }

    public static void HideBanner() {
        if (bannerView != null && adUnionBanner != null && bannerView.getParent() != null) {
            appActivity.runOnUiThread(new HideBannerTask());
        }
    }

    public static void ShowBanner() {
        // Show posts only while the banner view is detached, and HideBanner only while it is
        // attached, so the two never add or remove it twice.
        if (adUnionBanner != null && bannerView != null && bannerView.getParent() == null) {
            appActivity.runOnUiThread(new ShowBannerTask());

        }
    }

    public static Communication getInstance(AppActivity context) {

        // The context is stored only on the first call. Later calls return the existing instance
        // and ignore the activity passed in.
        if (singleInstance == null) {
            appActivity = context;
            singleInstance = new Communication();
            // new Handler() binds to the calling thread's Looper, so this first call must come
            // from a thread that has one.
            new Handler().postDelayed(new DelayedInitTask(), 3000);

            // 添加原生广告相关
            nativeListener = new NativeAdListener();

            // 激励视频
            LoadRewardVideo();

            // 创建banner
            CreateBanner();
        }
        return singleInstance;
    }
}
