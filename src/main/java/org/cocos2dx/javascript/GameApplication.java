/*
 * Sets up the ad SDK when the app process starts. It stores the application context, starts the
 * heartbeat manager, then calls AdUnionInitializer.init with the game's app id. The result is kept
 * in the static sdkStatus, which stays null until one of the two callbacks runs, so code that
 * reads it must allow for null.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;

import com.elvatix.adunion.context.AppInfo;
import com.elvatix.adunion.core.init.AdUnionInitializer;
import com.elvatix.adunion.core.stat.HeartbeatManager;
import com.elvatix.adunion.listener.OnAuInitListener;

public class GameApplication extends Application {

    /**
     * The app id that the ad union server knows this game by.
     */
    static final String AD_APP_ID = "10366";

    static SdkStatus sdkStatus = null;

    @Override
    public void onCreate() {
        super.onCreate();
        AppInfo.setAppContext(this);
        HeartbeatManager.getInstance().init(this);
        AdUnionInitializer.init(AD_APP_ID, new OnAuInitListener() {
            @Override
            public void onSucceed() {
                sdkStatus = SdkStatus.success;
            }

            @Override
            public void onFailed(String message) {
                Log.e("GameApplication", "ad SDK init failed: " + message);
                sdkStatus = SdkStatus.failed;
            }
        });
    }
}
