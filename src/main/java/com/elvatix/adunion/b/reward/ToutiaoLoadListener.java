/*
 * Receives the result of one loadRewardVideoAd request. It stores the returned ad on the adapter
 * and attaches an interaction listener. It reports loaded only once the video is cached, and turns
 * errors, with their code, into failures. It keeps the adapter and AdInfo so ToutiaoCloseTask can
 * reload with them.
 */
package com.elvatix.adunion.b.reward;

import support.mobile.common.util.LogUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.model.AdInfo;

class ToutiaoLoadListener implements TTAdNative.RewardVideoAdListener {

    final ToutiaoRewardVideo owner;
    final AdInfo adInfo;

    ToutiaoLoadListener(ToutiaoRewardVideo owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void onError(int code, String message) {
        owner.callback.onVideoAdFailed(ErrorMessages.formatWithCode("Reward Video", code, message));
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        // show only checks this field, so the ad can be shown as soon as it arrives, before
        // onRewardVideoCached.
        owner.rewardVideoAd = ttRewardVideoAd;
        owner.rewardVideoAd.setRewardAdInteractionListener(new ToutiaoInteractionListener(this));
    }

    @Override
    public void onRewardVideoCached() {
        LogUtils.debug("video","onRewardVideoCached");
        // This is the only place the adapter's callback reports a successful load.
        owner.callback.onVideoAdLoaded();
    }
}
