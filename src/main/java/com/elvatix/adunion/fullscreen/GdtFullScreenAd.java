/*
 * Adapts the UnifiedInterstitialAD SDK to FullScreenAdapter. load checks that the SDK class is
 * present, keeps the activity and item, then loadAd builds a new interstitial ad object,
 * destroying any previous one first. This object is both ad and media listener, and it turns SDK
 * events into OnAuFullScreenVideoAdListener calls on the inherited callback wrapper, which reports
 * them for the item. Closing an ad starts loading the next one right away, so the adapter holds a
 * fresh ad for the following show.
 */
package com.elvatix.adunion.fullscreen;

import android.app.Activity;

import support.mobile.common.util.ClassUtils;
import support.mobile.common.util.LogUtils;

import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuFullScreenVideoAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class GdtFullScreenAd extends BaseFullScreenAd implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    private UnifiedInterstitialAD gdtAd;
    private AdInfo item;
    private Activity activity;

    /**
     * Must run after gdtAd is created and before loadFullScreenAD, since it configures that
     * object: muted autoplay, a minimum duration of 15 and a maximum of 30, and the play policies.
     */
    private void configureVideo(){
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)   //是否静音播放视频
                .setAutoPlayPolicy(1)
                .build();

        //配置视频配置
        gdtAd.setVideoOption(videoOption);

        //插屏广告播放的最短时长
        gdtAd.setMinVideoDuration(15);
        //插屏广告播放的最长时长
        gdtAd.setMaxVideoDuration(30);

        //视频播放策略
        gdtAd.setVideoPlayPolicy(1);
    }

    /**
     * Uses the activity and item saved by load, so load has to run first; the old ad is closed and
     * destroyed so only one SDK ad object is held at a time.
     */
    protected void loadAd(){
        if(gdtAd != null){
            gdtAd.close();
            gdtAd.destroy();
            gdtAd = null;
        }

        gdtAd = new UnifiedInterstitialAD(activity,item.codeId,this);

        configureVideo();

        gdtAd.loadFullScreenAD();
    }

    @Override
    public void show(Activity activity, AdInfo item) {
        if(gdtAd != null){
            gdtAd.showFullScreenAD(activity);
        }else{
            callback.onVideoAdFailed(ErrorMessages.format("Full Screen Video","AD not ready now!"));
        }
    }

    @Override
    public void load(Activity activity, AdInfo item, final int orientation, OnAuFullScreenVideoAdListener callback) {
        // Delegate and item are set before the class check, so a missing-SDK failure still reaches
        // the caller and is reported for this item.
        this.callback.setDelegate(callback);
        this.callback.setItem(item);

        if(ClassUtils.isClassMissing("com.qq.e.ads.interstitial2.UnifiedInterstitialAD")){
            this.callback.onVideoAdFailed(ErrorMessages.format("Full Screen Video",
                    ErrorMessages.missingClass("com.qq.e.ads.interstitial2.UnifiedInterstitialAD")));
            return;
        }

        this.item = item;
        this.activity = activity;

        loadAd();
    }

    @Override
    public void onADClicked() {
        callback.onAdVideoBarClick();
    }

    @Override
    public void onADClosed() {
        callback.onVideoAdClosed();
        // Reloads after close with the same item and callback, so the new ad's result reaches the
        // same delegate.
        loadAd();
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADReceive() {

        // Video events such as onVideoCached, which signals loaded, depend on this media listener
        // being attached to the received ad.
        gdtAd.setMediaListener(this);

        LogUtils.debug("GDTFullScreenVideoAd","eCPMLevel = "+gdtAd.getECPMLevel());
    }

    @Override
    public void onADExposure() {
        callback.onVideoAdShow();
    }

    @Override
    public void onNoAD(AdError adError) {
        if(adError != null){
            callback.onVideoAdFailed(ErrorMessages.formatWithCode("Full Screen Video",adError.getErrorCode(),adError.getErrorMsg()));
        }else{
            callback.onVideoAdFailed("no ad filling");
        }
    }

    @Override
    public void onVideoCached() {
        // Loaded is signalled when the video is cached rather than at onADReceive.
        callback.onVideoAdLoaded();
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoReady(long videoDuration) {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoComplete() {
        callback.onVideoAdComplete(true);
    }

    @Override
    public void onVideoError(AdError adError) {
        // A null error still fails with a generic message, so the delegate can still move on to
        // the next item.
        if(adError != null){
            callback.onVideoAdFailed(ErrorMessages.formatWithCode("Full Screen Video",adError.getErrorCode(),adError.getErrorMsg()));
        }else{
            callback.onVideoAdFailed("no ad filling");
        }
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPageClose() {
    }
}
