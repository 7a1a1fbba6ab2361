/*
 * Process-wide entry point for splash ads that resolves a global id to an ad position and reuses
 * one SplashAdLoader per id. loadSplashAd records the listener, fetches the position with type
 * "2", creates the loader on first use, and calls its showSplash. removeAd drops both the loader
 * and the listener for an id. A reused loader keeps whatever field values its earlier calls left.
 */
package com.elvatix.adunion.b.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.base.AdManagerBase;
import com.elvatix.adunion.core.init.AdUnionInitializer;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * splash ad manager
 * keeps one {@link SplashAdLoader} and one listener per globalId
 */

public class SplashAdManager extends AdManagerBase {

    private SplashAdManager() {
    }

    private Map<String, SplashAdLoader> loaders = new ConcurrentHashMap<>();

    private Map<String, OnAuSplashAdListener> listeners = new HashMap<>();

    public static SplashAdManager getInstance() {
        return SplashAdManager.SingletonHolder.instance;
    }

    public void loadSplashAd(Activity activity, ViewGroup container, String globalId, OnAuSplashAdListener listener) {
        listeners.put(globalId, listener);
        AdPosition config = AdUnionInitializer.getAdPosition("2", globalId);
        // With no position, the listener is told directly, and no loader is created or reused.
        if (config == null) {
            listener.onSplashLoadFailed("Can not load ad,please check the posId is correct");
            return;
        }
        SplashAdLoader loader = loaders.get(globalId);
        if (loader == null) {
            loader = new SplashAdLoader(config);
            loaders.put(globalId, loader);
        }
        if (loader != null) {
            loader.showSplash(activity, container, listeners.get(globalId));
        }
    }

    public void removeAd(final String globalId) {
        if (globalId == null) return;
        if (loaders != null) {
            loaders.remove(globalId);
        }
        if (listeners != null) {
            listeners.remove(globalId);
        }
    }

    private static class SingletonHolder {
        /**
         * Built the first time getInstance reads it, through class initialisation of the holder.
         */
        private static final SplashAdManager instance = new SplashAdManager();
    }

}
