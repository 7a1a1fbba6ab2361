/*
 * Drives one banner request for an ad position. show weakly records the activity, wraps the
 * caller's listener and starts loading at the inherited AdStrategy index. loadItem builds an
 * adapter for the given AdInfo through BannerFactory and loads it with an AdLoadCallback, which
 * moves on to the next entry on failure. destroy releases the adapter from the latest load.
 */
package com.elvatix.adunion.banner;

import android.app.Activity;

import com.elvatix.adunion.base.AdStrategy;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

import java.lang.ref.WeakReference;

class AdLoader extends AdStrategy {

    private BannerAdapter banner;

    BannerListenerWrapper listenerWrapper;

    static final String TAG = "BannerAdLoader";

    /**
     * The reference is weak so that holding the loader does not keep the activity alive; loadItem
     * checks it before each load.
     */
    private WeakReference<Activity> activityRef;

    public AdLoader(AdPosition adPosition) {
        super(adPosition);
    }

    public void show(Activity activity, OnAuBannerAdListener auListener) {
        this.activityRef = new WeakReference<Activity>(activity);
        // Each show makes a new wrapper, and callbacks still pending from an earlier show read
        // this field, so they reach the newest listener.
        this.listenerWrapper = new BannerListenerWrapper(auListener);
        // config is inherited from AdStrategy; without it there is no list of platforms to try.
        if(config == null){
            listenerWrapper.onBannerFailed("Can not load ad,please check the posId is correct");
            return;
        }
        if (hasItems()) {
            loadAt(index);
        } else {
            listenerWrapper.onBannerFailed("Not found the target ad platform");
        }
    }

    @Override
    protected void loadItem(AdInfo adInfo) {
        banner = BannerFactory.getInstance().create(adInfo);
        if (banner == null) {
            // This failure goes straight to the wrapper rather than through AdLoadCallback, so
            // failCount does not change.
            listenerWrapper.onBannerFailed(ErrorMessages.unsupportedPlatform(adInfo.platformId));
        } else {
            StatReporter.reportRequest(adInfo, "1");
            // The request is already reported here; if the activity is gone, nothing loads and no
            // callback fires.
            if(activityRef == null || activityRef.get() == null){
                return;
            }
            banner.load(activityRef.get(), adInfo, new AdLoadCallback(this, adInfo));
        }
    }


    public void destroy() {
        if (banner != null) {
            banner.destroy();
        }
    }
}
