package org.cocos2dx.javascript;

import android.view.ViewGroup;

/**
 * Takes the banner off the screen; ShowBanner can put it back.
 */
class HideBannerTask implements Runnable {

    @Override
    public void run() {
        ViewGroup parent = (ViewGroup) Communication.bannerView.getParent();
        if (parent != null) {
            parent.removeView(Communication.bannerView);
        }
    }
}
