/*
 * Public entry point for full-screen video ads, keyed by position id. load records the caller's
 * listener, looks up the position configuration and creates one FullScreenStrategy per posId on
 * first use, then reuses it. show, isReady and release act on that stored strategy. The listeners
 * map lets show report a failure for a posId whose load never created a strategy.
 */
package com.elvatix.adunion.fullscreen;

import android.app.Activity;

import com.elvatix.adunion.base.AdManagerBase;
import com.elvatix.adunion.core.init.AdUnionInitializer;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuFullScreenVideoAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FullScreenVideoManager extends AdManagerBase {

    private Map<String, FullScreenStrategy> strategies = new ConcurrentHashMap<>();
    private Map<String,OnAuFullScreenVideoAdListener> listeners = new HashMap<>();

    public static FullScreenVideoManager getInstance() {
        return FullScreenVideoManagerHolder.INSTANCE;
    }

    public void show(Activity activity, String posId) {
        //检测是否展示广告的条件
        FullScreenStrategy strategy = strategies.get(posId);
        if(strategy != null){
            strategy.show(activity);
        }else{
            OnAuFullScreenVideoAdListener listener = listeners.get(posId);
            if (listener != null) {
                listener.onVideoAdFailed("AD not ready now!");
            }
        }
    }

    public void load(Activity activity, String posId, int orientation,
                     OnAuFullScreenVideoAdListener callback) {

        // Stored before the position check, so a later show for an unknown posId can still reach
        // this callback.
        listeners.put(posId,callback);

        AdPosition position = AdUnionInitializer.getAdPosition("6", posId);
        if(position == null){
            callback.onVideoAdFailed("Can not load ad,please check the posId is correct");
            return;
        }

        FullScreenStrategy  strategy = strategies.get(posId);
        // A strategy keeps the AdPosition it was built with; later loads for the same posId reuse
        // it, including its index and ready state, until release removes it.
        if(strategy == null) {
            strategy = new FullScreenStrategy(position);
            strategies.put(posId,strategy);
        }
        if(strategy != null){
            strategy.load(activity,orientation,listeners.get(posId));
        }
    }

    public boolean isReady(String posId) {
        boolean isReady = false;
        FullScreenStrategy strategy = strategies.get(posId);
        // An unknown posId, or one not yet loaded, reads as not ready.
        if (strategy != null){
            isReady = strategy.isReady();
        }
        return isReady;
    }

    /**
     * Drops this posId's strategy and listener, so the next load starts afresh; a null posId does
     * nothing.
     */
    public void release(String posId) {
        if (posId == null) {
            return;
        }
        if (strategies != null) {
            strategies.remove(posId);
        }
        if (listeners != null) {
            listeners.remove(posId);
        }

    }

    private static class FullScreenVideoManagerHolder {

        private static final FullScreenVideoManager INSTANCE = new FullScreenVideoManager();
    }
}
