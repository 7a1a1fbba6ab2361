/*
 * Provides the base for platform banners. load weakly stores the activity and stores the AdInfo,
 * then calls the subclass hook loadAd, which reads them through getActivity and the adInfo field.
 */
package com.elvatix.adunion.banner;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

import java.lang.ref.WeakReference;

public abstract class BaseBanner implements BannerAdapter {

    protected WeakReference<Activity> activityRef;
    protected AdInfo adInfo;

    @Override
    public void load(Activity activity,
                     AdInfo adInfo,
                     OnAuBannerAdListener auListener) {
        this.activityRef = new WeakReference<>(activity);
        this.adInfo = adInfo;
        loadAd(auListener);
    }

    protected abstract void loadAd(OnAuBannerAdListener auListener);

    /**
     * Returns null when load was never called, the activity was collected or it is finishing, so
     * subclasses fail early instead of building views on a dead screen.
     */
    public Activity getActivity() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * This default does nothing; subclasses that hold SDK views override it.
     */
    @Override
    public void destroy() {

    }
}
