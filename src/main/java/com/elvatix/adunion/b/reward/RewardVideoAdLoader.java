/*
 * Loads a rewarded video through a platform adapter picked from the ad position's configured
 * entries, and shows it on request. loadAd stores the activity weakly, wraps the caller's listener
 * in a fresh RewardVideoCallback, and starts loading at the strategy's current index. loadItem
 * builds the adapter for one entry and hands the load results to a RetryVideoListener. showAd must
 * come after a load, because it uses the adapter and AdInfo that the latest loadItem kept.
 */
package com.elvatix.adunion.b.reward;

import android.app.Activity;

import com.elvatix.adunion.base.AdStrategy;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;
import com.elvatix.adunion.common.ErrorMessages;

import java.lang.ref.WeakReference;

/**
 * display a reward video
 */
public class RewardVideoAdLoader extends AdStrategy {

    static final String TAG = "RewardVideoAdLoader";

    protected RewardVideoPlatform adapter;
    RewardVideoCallback callback;
    /**
     * Held weakly so a pending load does not keep the activity reachable; loadItem reports a
     * failure if the activity has been collected by then.
     */
    private WeakReference<Activity> activityRef;
    private AdInfo adInfo;

    public RewardVideoAdLoader(AdPosition config) {
        super(config);
    }

    public void loadAd(Activity act, OnAuRewardVideoAdListener listener) {
        activityRef = new WeakReference<>(act);

        callback = new RewardVideoCallback();
        callback.setListener(listener);
        if (config == null) {
            callback.onVideoAdFailed("Can not load ad,please check the posId is correct");
            return;
        }

        if (hasItems()) {
            loadAt(index);
        } else {
            callback.onVideoAdFailed("Not found the target ad platform");
        }
    }

    public void showAd(Activity act) {
        if (adapter != null) {
            adapter.show(act, adInfo);
        } else {
            callback.onVideoAdFailed("AD not ready now!");
        }

    }


    @Override
    protected void loadItem(AdInfo adInfo) {
        callback.setItem(adInfo);
        this.adInfo = adInfo;
        adapter = RewardVideoFactory.getInstance().create(adInfo);
        if (adapter == null) {
            callback.onVideoAdFailed(ErrorMessages.unsupportedPlatform(adInfo.platformId));
            return;
        }
        // The request is reported only after an adapter exists, so an entry whose platform has no
        // adapter is never counted as a request.
        StatReporter.reportRequest(adInfo, "5");
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            adapter.load(activity, adInfo, new RetryVideoListener(this, adInfo));
        } else {
            callback.onVideoAdFailed("The parameter cannot be null");
        }
    }

}
