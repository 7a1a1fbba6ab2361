/*
 * Carries the ad item that events are attributed to and whether those events should be reported.
 */
package com.elvatix.adunion.base;

import com.elvatix.adunion.core.model.AdInfo;

public class StrategyHolder {

    public boolean reportEnabled;
    public AdInfo item;

    public StrategyHolder(){
        this(false);
    }

    public StrategyHolder(boolean enabled) {
        reportEnabled = enabled;
    }

    public void setItem(AdInfo item) {
        this.item = item;
    }
}
