package org.cocos2dx.javascript;

import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Puts the banner at the bottom centre of the game's screen.
 */
class ShowBannerTask implements Runnable {

    @Override
    public void run() {
        Communication.appActivity.addContentView(Communication.bannerView,
                new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
