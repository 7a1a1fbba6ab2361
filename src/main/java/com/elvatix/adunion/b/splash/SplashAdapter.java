package com.elvatix.adunion.b.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

/**
 * splash platform adapter interface<br/>
 * all splash ad platform implements this interface,to unify the operation method
 *
 */

public interface SplashAdapter {

    /**
     * loads the splash ad of the platform and shows it in the container
     *
     * @param activity   the context
     * @param container  add splash ad content view to this parent container
     * @param adInfo     the splash ad configuration DTO
     * @param listener   splash ad state listener
     */
    public void showSplash(Activity activity, ViewGroup container, AdInfo adInfo, OnAuSplashAdListener listener);

}
