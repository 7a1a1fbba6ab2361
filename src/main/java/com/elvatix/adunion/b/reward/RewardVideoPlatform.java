/*
 * Contract each platform adapter keeps: load prepares an ad and reports to the listener, and show
 * displays what an earlier load prepared.
 */
package com.elvatix.adunion.b.reward;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

public interface RewardVideoPlatform {

    void show(Activity activity, AdInfo item);

    void load(Activity activity, AdInfo adInfo, OnAuRewardVideoAdListener listener);
}
