/*
 * Stand-in for the cocos2d-x engine's JavaScript bridge (an engine, not rebuilt): there is no script engine
 * here, so a script handed to the game is logged under the tag "Cocos2dxJavascriptJavaBridge".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
