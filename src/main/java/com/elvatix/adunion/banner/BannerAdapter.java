/*
 * Defines the contract each platform banner implements: load one AdInfo into an activity, report
 * through the listener, and release on destroy.
 */
package com.elvatix.adunion.banner;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

public interface BannerAdapter {
    void load(Activity activity, AdInfo adInfo, OnAuBannerAdListener listener);

    void destroy();
}
