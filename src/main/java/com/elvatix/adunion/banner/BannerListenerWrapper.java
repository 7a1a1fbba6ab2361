/*
 * Sits between the loading code and the app's banner listener: each callback is logged under one
 * debug tag and then forwarded unchanged. A null app listener is allowed, and events are then only
 * logged.
 */
package com.elvatix.adunion.banner;

import android.view.View;

import com.elvatix.adunion.base.StrategyHolder;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

import support.mobile.common.util.LogUtils;

public class BannerListenerWrapper extends StrategyHolder implements OnAuBannerAdListener {
    private OnAuBannerAdListener listener;

    public BannerListenerWrapper(OnAuBannerAdListener listener){
        this.listener = listener;
    }

    @Override
    public void onBannerClicked() {
        LogUtils.debug("au4399-banner", "Banner ad clicked");
        if(listener != null){
            listener.onBannerClicked();
        }
    }

    @Override
    public void onBannerClosed() {
        LogUtils.debug("au4399-banner", "Banner ad closed");
        if(listener != null){
            listener.onBannerClosed();
        }
    }

    @Override
    public void onBannerFailed(String message) {
        // The failure message itself is logged, so platform error details appear in debug output
        // even when no listener is set.
        LogUtils.debug("au4399-banner", message);
        if(listener != null){
            listener.onBannerFailed(message);
        }
    }

    @Override
    public void onBannerLoaded(View view){
        LogUtils.debug("au4399-banner", "Banner ad loaded");
        if(listener != null){
            listener.onBannerLoaded(view);
        }
    }
}
