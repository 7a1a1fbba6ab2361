/*
 * Wraps one banner position for the app: the constructor only stores the activity, position id and
 * listener, and loadAd asks the shared BannerManager to load that position with the listener
 * before showing it in the activity.
 */
package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.banner.BannerManager;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

/**
 * A banner for one position; loadAd registers it with BannerManager and starts it.
 */
public class AdUnionBanner {

    private final Activity activity;
    private final String posId;
    private final OnAuBannerAdListener listener;

    public AdUnionBanner(Activity activity, String posId, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        BannerManager.getInstance().load(posId, listener);
        BannerManager.getInstance().show(activity, posId);
    }
}
