package org.cocos2dx.javascript;

import android.view.ViewGroup;

/**
 * Takes the native ad off the screen and forgets it, so that ShowNative asks for a new one.
 */
class HideNativeTask implements Runnable {

    @Override
    public void run() {
        ViewGroup parent = (ViewGroup) Communication.nativeViewContainer.getParent();
        if (parent != null) {
            parent.removeView(Communication.nativeViewContainer);
        }
        Communication.nativeViewContainer.removeAllViews();
        Communication.nativeView = null;
    }
}
