/*
 * Walks the splash entries of one ad position, asking the adapter for the current entry to show
 * its splash in a container. showSplash stores the activity and container weakly, wraps the
 * caller's listener, and starts at the strategy's current index. loadItem creates the adapter,
 * reports the request, and passes a SplashLoadRetryListener, which calls next() on failure.
 * Failures that end the attempt reach the caller through listenerWrapper, which
 * SplashLoadRetryListener also reads.
 */
package com.elvatix.adunion.b.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.base.AdStrategy;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.adunion.common.ErrorMessages;

import java.lang.ref.WeakReference;

/**
 * used to load splash ad from an implements of {@link SplashAdapter},
 * generally used for {@link SplashAdManager}
 */
public class SplashAdLoader extends AdStrategy {

    static final String TAG = "SplashAdLoader";
    private WeakReference<Activity> activityRef;
    private WeakReference<ViewGroup> containerRef;
    /**
     * Package-visible so SplashLoadRetryListener can forward events to the caller; it is replaced
     * on each showSplash call.
     */
    SplashListenerWrapper listenerWrapper;

    /**
     * @param config target ad position config
     */
    public SplashAdLoader(AdPosition config) {
        super(config);
    }

    public void showSplash(Activity act, ViewGroup container, OnAuSplashAdListener listener) {
        activityRef = new WeakReference<>(act);
        containerRef = new WeakReference<>(container);
        listenerWrapper = new SplashListenerWrapper(listener);
        if (config == null) {
            listenerWrapper.onSplashLoadFailed("Can not load ad,please check the posId is correct");
            return;
        }

        if (hasItems()) {
            loadAt(index);
        } else {
            listenerWrapper.onSplashLoadFailed("Not found the target ad platform");
        }
    }

    @Override
    protected void loadItem(AdInfo item) {
        SplashAdapter adapter = SplashAdapterRegistry.getInstance().createAdapter(item);
        if (adapter == null) {
            // An entry with no adapter ends the attempt at once and goes straight to the caller,
            // without moving on to the next entry.
            listenerWrapper.onSplashLoadFailed(ErrorMessages.unsupportedPlatform(item.platformId));
            return;
        }
        StatReporter.reportRequest(item, "2");

        Activity act = activityRef != null ? activityRef.get() : null;
        ViewGroup container = containerRef != null ? containerRef.get() : null;
        // Both references are checked because either may have been collected between showSplash
        // and the load of a later entry.
        if (act != null && container != null) {
            adapter.showSplash(act, container, item, new SplashLoadRetryListener(this, item));
        } else {
            listenerWrapper.onSplashLoadFailed("The parameter cannot be null");
        }

    }

}
