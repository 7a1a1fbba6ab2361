/*
 * Relays one platform's banner result for an AdLoader to the loader's current listener wrapper.
 * Failures raise the loader's shared failCount and either call next() or, once every platform has
 * failed, report a single failure.
 */
package com.elvatix.adunion.banner;

import android.view.View;

import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

import support.mobile.common.util.AdLogUtils;

class AdLoadCallback implements OnAuBannerAdListener {

    final AdLoader owner;
    final AdInfo adInfo;
    AdLoadCallback(AdLoader owner, AdInfo info) {
        this.owner = owner;
        this.adInfo = info;
    }

    @Override
    public void onBannerClicked(){
        owner.listenerWrapper.onBannerClicked();
    }

    @Override
    public void onBannerClosed(){
        owner.listenerWrapper.onBannerClosed();
    }

    @Override
    public void onBannerFailed(String message) {
        // Example with total 3: the first two failures raise failCount to 1 and 2, and each calls
        // next(). The third failure reaches 3, reports the last message and resets the count to 0.
        owner.failCount++;
        AdLogUtils.logLoadFailed(AdLoader.TAG,owner.failCount,owner.index,adInfo,message);
        // report failure only after every platform has failed, otherwise try the next one
        if (owner.failCount >= owner.total) {
            owner.listenerWrapper.onBannerFailed(message);
            owner.failCount = 0;
        }else{
            owner.next();
        }
    }

    @Override
    public void onBannerLoaded(View view) {
        owner.listenerWrapper.onBannerLoaded(view);
        // Resetting after a success lets a later show count its failures from zero.
        owner.failCount = 0;
        AdLogUtils.logLoadSuccess(AdLoader.TAG,adInfo);
    }
}
