/*
 * Runs the waterfall for one ad position. load picks the item at the current index, gets its
 * adapter from the factory and asks it to load, passing a StrategyAdListener that moves to the
 * next item on failure. Caller events go through listenerWrapper, which is rebuilt on each load
 * with the caller's listener as delegate. show hands the last chosen item to the last created
 * adapter.
 */
package com.elvatix.adunion.fullscreen;

import android.app.Activity;

import com.elvatix.adunion.base.AdStrategy;
import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuFullScreenVideoAdListener;

import java.lang.ref.WeakReference;

public class FullScreenStrategy extends AdStrategy{
    static final String TAG = "FullScreenStrategy";

    protected FullScreenAdapter adapter;
    private AdInfo currentItem;
    protected int orientation;

    /**
     * Held weakly so the strategy does not keep the activity alive; loadItem fails the load once
     * it has been collected.
     */
    private WeakReference<Activity> activityRef;

    DelegatingAdListener listenerWrapper = new DelegatingAdListener();

    public FullScreenStrategy(AdPosition position) {
        super(position);
    }

    public void show(Activity activity){
        if(this.adapter != null){
            this.adapter.show(activity,currentItem);
        }else{
            // Before any load the wrapper has no delegate, so the failure is dropped.
            listenerWrapper.onVideoAdFailed("AD not ready now!");
        }
    }

    public void load(Activity activity,int orientation,OnAuFullScreenVideoAdListener listener){
        this.activityRef = new WeakReference<>(activity);

        // A fresh wrapper per load sends this load's events to the listener passed now, and
        // reporting stays off because it uses the no-argument constructor.
        this.listenerWrapper = new DelegatingAdListener();
        this.listenerWrapper.setDelegate(listener);

        this.orientation = orientation;

        if(config == null){
            listenerWrapper.onVideoAdFailed("Can not load ad,please check the posId is correct");
            return;
        }

        if(hasItems()){
            // Starts at the current index, which is 0 at first and after a full pass has failed,
            // and otherwise the item that last loaded.
            loadAt(index);
        }else{
            listenerWrapper.onVideoAdFailed("Not found the target ad platform");
        }
    }

    @Override
    protected void loadItem(AdInfo item) {
        listenerWrapper.setItem(item);
        currentItem = item;
        adapter = FullScreenAdFactory.getInstance().create(item);
        if(adapter != null){
            if(this.activityRef == null || this.activityRef.get() == null){
                listenerWrapper.onVideoAdFailed("The parameter cannot be null");
                return;
            }

            StatReporter.reportRequest(item,"6");

            final Activity activity = this.activityRef.get();
            adapter.load(activity,item,orientation,new StrategyAdListener(this, item));
        }else{
            listenerWrapper.onVideoAdFailed(ErrorMessages.unsupportedPlatform(item.platformId));
        }
    }
}
