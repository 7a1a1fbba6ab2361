/*
 * Contract for a platform-specific full-screen video ad: load an item with an orientation and a
 * callback, then show it in an activity.
 */
package com.elvatix.adunion.fullscreen;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuFullScreenVideoAdListener;

public interface FullScreenAdapter {

    public void show(Activity activity,AdInfo item);

    public void load(Activity activity, AdInfo item, int orientation,OnAuFullScreenVideoAdListener callback);

}
