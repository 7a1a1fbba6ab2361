package org.cocos2dx.javascript;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts the banner at the bottom centre of the game's screen.
 */
class ShowBannerTask implements Runnable {

    @Override
    public void run() {
        Communication.appActivity.addContentView(Communication.bannerView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
