/*
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt): only the members this project calls, behaving as
 * adstub.AdStandIn describes.
 */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {

    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError adError);
}
