/*
 * Holds an ordered list of ad items for one position and steps through them with a wrapping index,
 * so subclasses can load each item in turn and keep a ready flag.
 */
package com.elvatix.adunion.base;

import android.util.Log;

import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.model.AdPosition;

import java.util.List;

public abstract class AdStrategy {

    /**
     * Position in items of the item being loaded; next() wraps it back to 0 once it reaches total.
     */
    public int index = 0;   // current ad item index
    public int failCount = 0;
    public int total = 0;

    protected List<AdInfo> items ;
    protected AdPosition config;

    protected boolean ready = false;

    public AdStrategy(AdPosition config){
        this.config = config;
        if(config != null){
            items = config.adInfoList;
            // total is fixed here; with a null config, items stays null and total stays 0, so
            // hasItems() is false and loadAt does nothing.
            total = items.size();
        }
    }

    protected void loadAt(int index){
        if(hasItems()){
            AdInfo info = items.get(index);
            Log.i("strategy","index className ="+info+", index ="+index);
            loadItem(info);
        }
    }

    protected abstract void loadItem(AdInfo item);

    protected boolean hasItems(){
        return items != null && !items.isEmpty();
    }

    /**
     * Advances with wraparound: with total 3 and index 2, index becomes 3, is reset to 0, and item
     * 0 is loaded again.
     */
    public void next(){
        this.index++;
        if(index >= total){
            this.index = 0;
        }
        loadAt(index);
    }

    public boolean isReady() {
        return ready;
    }

    public void markNotReady(){
        if(ready){
            ready = false;
        }
    }

    public void markReady(){
        if(!ready){
            ready = true;
        }
    }

}
