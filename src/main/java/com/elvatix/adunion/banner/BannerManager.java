/*
 * Keeps one banner AdLoader and one app listener per position id, behind a lazily created
 * singleton. Callers must call load before show: load records the listener and, once the position
 * resolves, creates the loader, while show only reuses them. remove destroys the loader's current
 * adapter and forgets both entries for the id.
 */
package com.elvatix.adunion.banner;

import android.app.Activity;

import com.elvatix.adunion.base.AdManagerBase;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.init.AdUnionInitializer;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BannerManager extends AdManagerBase {

    private static class BannerManagerHolder {
        private static final BannerManager instance = new BannerManager();
    }

    public static BannerManager getInstance() {
        return BannerManagerHolder.instance;
    }

    private BannerManager() {
    }

    /**
     * A loader is created in load and reused for every later load and show of the same id, keeping
     * the position it was built with.
     */
    private Map<String, AdLoader> loaders = new ConcurrentHashMap<>();

    /**
     * A later load for the same id replaces the earlier listener.
     */
    private Map<String, OnAuBannerAdListener> listeners = new HashMap<>();


    public void show(Activity activity, String posId) {
        // obtain position
        AdPosition adPosition = AdUnionInitializer.getAdPosition("1", posId);
        // The listener is looked up before the position check so an invalid id can still be
        // reported to a listener registered by load.
        OnAuBannerAdListener listener = listeners.get(posId);
        if (adPosition == null) {
            if (listener != null) {
                listener.onBannerFailed("Can not load ad,please check the posId is correct");
            }
            return;
        }
        AdLoader loader = loaders.get(posId);
        // With no loader for this id, show does nothing and no callback fires.
        if (loader != null) {
            loader.show(activity, listener);
        }

    }

    public void remove(String posId) {
        if (posId == null) {
            return;
        }
        if (loaders != null && loaders.containsKey(posId)) {
            // The loader is destroyed before removal so the SDK view held by its adapter is
            // released.
            loaders.get(posId).destroy();
            loaders.remove(posId);
        }
        if (listeners != null && listeners.containsKey(posId)) {
            listeners.remove(posId);
        }
    }

    public void load(String posId, OnAuBannerAdListener auListener) {
        listeners.put(posId, auListener);
        AdPosition adPosition = AdUnionInitializer.getAdPosition("1", posId);
        if (adPosition == null) {
            // load reports an unknown id to the listener passed in, whereas show reports it only
            // if one was registered earlier.
            auListener.onBannerFailed("Can not load ad,please check the posId is correct");
            return;
        }
        AdLoader adLoader = loaders.get(posId);
        if (adLoader == null) {
            adLoader = new AdLoader(adPosition);
            loaders.put(posId, adLoader);
        }
    }
}
