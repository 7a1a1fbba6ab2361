/*
 * Public entry point, keyed by position id. loadAd stores the listener and looks up the position
 * of type "5". It creates one RewardVideoAdLoader per posId on the first load and starts a load.
 * showAd and isReady go to that loader, and clearAd drops both the loader and the listener.
 */
package com.elvatix.adunion.b.reward;

import android.app.Activity;

import com.elvatix.adunion.base.AdManagerBase;
import com.elvatix.adunion.core.init.AdUnionInitializer;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RewardVideoManager extends AdManagerBase {

    private Map<String, RewardVideoAdLoader> ads = new ConcurrentHashMap<>();
    private Map<String, OnAuRewardVideoAdListener> listeners = new HashMap<>();

    private static class ManagerHolder {
        private static final RewardVideoManager INSTANCE = new RewardVideoManager();
    }

    private RewardVideoManager() {
    }

    public static RewardVideoManager getInstance() {
        return ManagerHolder.INSTANCE;
    }

    public void loadAd(Activity activity, final String posId, OnAuRewardVideoAdListener listener) {
        // Stored before the position check, so showAd can later report to this listener even when
        // the lookup fails.
        listeners.put(posId, listener);

        AdPosition adPosition = AdUnionInitializer.getAdPosition("5", posId);
        if (adPosition == null) {
            // Reported on the caller's thread, straight to the listener, without the callback's
            // stat report.
            listener.onVideoAdFailed("Can not load ad,please check the posId is correct");
            return;
        }

        RewardVideoAdLoader adLoader = ads.get(posId);
        // The loader is kept across loads; only the listener passed to it changes per call.
        if (adLoader == null) {
            adLoader = new RewardVideoAdLoader(adPosition);
            ads.put(posId, adLoader);
        }

        if (adLoader != null) {
            adLoader.loadAd(activity, listeners.get(posId));
        }

    }

    public void showAd(Activity activity, String posId) {
        RewardVideoAdLoader ad = ads.get(posId);
        if (ad != null) {
            ad.showAd(activity);
        } else {
            OnAuRewardVideoAdListener listener = listeners.get(posId);
            if (listener != null) {
                // Reached only when no loader exists for posId; with no stored listener the
                // request is dropped silently.
                listener.onVideoAdFailed("AD not ready now!");
            }
        }
    }

    public boolean isReady(String posId) {
        RewardVideoAdLoader adLoader = ads.get(posId);
        return adLoader != null && adLoader.isReady();
    }

    public void clearAd(String posId) {
        // ConcurrentHashMap.remove throws on a null key, so null is returned early.
        if (posId == null) {
            return;
        }
        if (ads != null) {
            ads.remove(posId);
        }
        if (listeners != null) {
            listeners.remove(posId);
        }
    }

}
