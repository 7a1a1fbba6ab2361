/*
 * Handles the result of one full-screen video request for its owner adapter, keeping the item and
 * orientation so the request can be repeated.
 */
package com.elvatix.adunion.fullscreen;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.model.AdInfo;

class TtLoadListener implements TTAdNative.FullScreenVideoAdListener {
    final TtFullScreenAd owner;
    final AdInfo item;
    final int orientation;
    TtLoadListener(TtFullScreenAd owner,AdInfo item,int orientation) {
        this.owner = owner;
        this.item = item;
        this.orientation = orientation;
    }

    @Override
    public void onError(int code, String message) {
        // The SDK's code and message go to the wrapper, whose delegate decides whether to try the
        // next item.
        owner.callback.onVideoAdFailed(ErrorMessages.formatWithCode("Full Screen Video", code, message));
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        owner.ttAd = ad;
        // Loaded is not signalled here; the caller hears onVideoAdLoaded only at
        // onFullScreenVideoCached.
        owner.ttAd.setFullScreenVideoAdInteractionListener(new TtInteractionListener(this));
    }

    @Override
    public void onFullScreenVideoCached() {
        owner.callback.onVideoAdLoaded();
    }
}
