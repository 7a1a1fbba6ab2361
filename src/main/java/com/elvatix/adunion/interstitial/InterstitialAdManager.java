/*
 * Keeps one InterstitialLoader and one listener per position id. loadAd looks up the AdPosition,
 * reuses or creates the loader and starts loading; showAd and destroyAd act on the loader stored
 * under that id. The loader map is concurrent, and the listener map holds weak keys. A posId must
 * go through loadAd before showAd can reach a loader.
 */
package com.elvatix.adunion.interstitial;

import android.app.Activity;

import com.elvatix.adunion.base.AdManagerBase;
import com.elvatix.adunion.core.init.AdUnionInitializer;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>
 * AdUnionSDK Interstitial ad controller class is responsible for loading ({@link #loadAd}) 插屏广告,
 * show ({@link #showAd(String)}) 插屏广告, remove ({@link #destroyAd(String)}) 插屏广告.
 */
public class InterstitialAdManager extends AdManagerBase {

    /**
     * A loader persists across loadAd calls for the same posId until destroyAd removes it.
     */
    private Map<String, InterstitialLoader> loaders = new ConcurrentHashMap<String, InterstitialLoader>();

    private WeakHashMap<String, OnAuInterstitialAdListener> listeners = new WeakHashMap<String, OnAuInterstitialAdListener>();

    public static InterstitialAdManager getInstance() {
        return AdManagerHolder.instance;
    }

    public void loadAd(Activity activity, String posId, OnAuInterstitialAdListener listener) {
        // The listener is stored before validation, so showAd can still report to it even when the
        // position lookup fails.
        listeners.put(posId, listener);

        AdPosition adPosition = AdUnionInitializer.getAdPosition("3", posId);
        if (adPosition == null) {
            listener.onInterstitialLoadFailed("Can not load ad,please check the posId is correct");
            return;
        }

        // A reused loader keeps its AdPosition; a second loadAd with the same posId starts a new
        // load on it with the latest listener.
        InterstitialLoader loader = loaders.get(posId);
        if (loader == null) {
            loader = new InterstitialLoader(adPosition);
            loaders.put(posId, loader);
        }

        if (loader != null) {
            loader.load(activity, listeners.get(posId));
        }

    }

    /**
     * Without a loader, the only feedback is an error sent to the stored listener; if there is no
     * listener either, the call does nothing.
     */
    public void showAd(String posId) {
        InterstitialLoader loader = loaders.get(posId);
        if (loader != null) {
            loader.show();
        } else {
            OnAuInterstitialAdListener listener = listeners.get(posId);
            if (listener != null) {
                listener.onInterstitialLoadFailed("AD not ready now!");
            }
        }
    }

    /**
     * Destroys the adapter and drops both entries, so the next loadAd for this posId builds a
     * fresh loader.
     */
    public void destroyAd(String posId) {

        if (posId == null) {
            return;
        }

        if (loaders != null) {
            if (loaders.get(posId) != null) {
                loaders.get(posId).destroy();
                loaders.remove(posId);
            }
        }

        if (listeners != null) {
            listeners.remove(posId);
        }

    }

    private static class AdManagerHolder {
        private static final InterstitialAdManager instance = new InterstitialAdManager();
    }
}
