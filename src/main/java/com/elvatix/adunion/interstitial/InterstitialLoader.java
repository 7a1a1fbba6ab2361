/*
 * Loads one interstitial ad position by trying its AdInfo items through platform adapters. load
 * stores the activity and a fresh event dispatcher, then loads the item at the current index;
 * loadItem creates the adapter and hands it an AdLoadListener, which moves to the next item on
 * failure. show and destroy act on the last created adapter, so load must run first.
 */
package com.elvatix.adunion.interstitial;

import android.app.Activity;

import com.elvatix.adunion.base.AdStrategy;
import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

import java.lang.ref.WeakReference;

public class InterstitialLoader extends AdStrategy {
    /*package*/ static final String TAG = "InterstitialLoader";
    /**
     * A weak reference to activity.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Replaced on every load call; AdLoadListener reads it when an event arrives, so callbacks
     * from earlier adapters reach the newest listener.
     */
    InterstitialEventDispatcher eventDispatcher;

    /**
     * Overwritten for each item tried; show and destroy use whichever adapter was created last.
     */
    InterstitialAdapter adapter;

    public InterstitialLoader(AdPosition adPosition) {
        super(adPosition);
    }

    /**
     * Load interstitial ad.
     *
     * @param activity You should use the activity to load interstitial ad.
     * @param listener Notify upper application already loaded AD / failed status.
     */
    public void load(Activity activity, OnAuInterstitialAdListener listener) {
        // Held weakly so the loader does not keep the activity alive; loadItem reports a failure
        // if the activity has been collected.
        this.activityRef = new WeakReference<Activity>(activity);

        this.eventDispatcher = new InterstitialEventDispatcher();
        this.eventDispatcher.setListener(listener);
        if (config == null) {
            this.eventDispatcher.onInterstitialLoadFailed("Can not load ad,please check the posId is correct");
            return;
        }

        if (hasItems()) {
            this.loadAt(this.index);
        } else {
            this.eventDispatcher.onInterstitialLoadFailed("Not found the target ad platform");
        }
    }

    @Override
    protected void loadItem(AdInfo item) {
        // Set before the adapter lookup, so even an unsupported-platform failure is reported with
        // this item set.
        this.eventDispatcher.setItem(item);
        this.adapter = InterstitialAdapterFactory.getInstance().createAdapter(item);

        if (this.adapter != null) {
            Activity activity = activityRef != null ? activityRef.get() : null;
            if (activity == null) {
                this.eventDispatcher.onInterstitialLoadFailed("The parameter cannot be null");
                return;
            }

            // Each attempt gets its own AdLoadListener tied to this item. If total is 3 and this
            // attempt fails, the listener sets failCount to 1 and calls next; a third failure
            // reports the error and resets failCount to 0.
            this.adapter.load(activity, item, new AdLoadListener(this, item));
        } else {
            this.eventDispatcher.onInterstitialLoadFailed(ErrorMessages.unsupportedPlatform(item.platformId));
        }
    }

    public void show() {
        if (this.adapter != null) {
            adapter.show();
        } else {
            eventDispatcher.onInterstitialLoadFailed("AD not ready now!");
        }
    }

    public void destroy() {
        if (this.adapter != null) {
            adapter.destroy();
        }
    }

}
