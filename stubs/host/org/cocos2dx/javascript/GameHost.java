/*
 * Stand-in for the Android device that the game app runs on: it starts the app under Robolectric (Android's
 * host here) against the SDK's server stand-in, plays what the game's scripts call, and prints what the game saw.
 * Start: mvn -q test -Dtest=GameHost -Dsurefire.failIfNoSpecifiedTests=false
 */
package org.cocos2dx.javascript;

import static com.elvatix.adunion.SdkTestSupport.await;
import static com.elvatix.adunion.SdkTestSupport.passTime;

import android.view.View;

import com.elvatix.adunion.SdkTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import adstub.AdStandIn;

@RunWith(RobolectricTestRunner.class)
public class GameHost {

    /**
     * Before the Application is created, so that GameApplication's init reaches the server stand-in.
     */
    @BeforeClass
    public static void startTheServer() {
        System.out.println("[game] SDK server stand-in at " + SdkTestSupport.server().base());
    }

    private static String describe(View view) {
        return view == null ? "none" : view.getClass().getSimpleName() + (view.getParent() != null ? ", on screen" : ", off screen");
    }

    @Test
    public void play() {
        Robolectric.buildActivity(AppActivity.class).setup();
        await(() -> GameApplication.sdkStatus != null);
        System.out.println("[game] SDK status: " + GameApplication.sdkStatus);

        passTime(3000);
        await(() -> Communication.bannerView != null && Communication.rewardVideo.isReady());
        Communication.ShowBanner();
        System.out.println("[game] ShowBanner: " + describe(Communication.bannerView));
        Communication.HideBanner();
        System.out.println("[game] HideBanner: " + describe(Communication.bannerView));

        Communication.ShowRewardVideoAds();
        passTime(AdStandIn.SHOW_MILLIS);
        await(() -> !ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").isEmpty());
        System.out.println("[game] ShowRewardVideoAds: the game was told "
                + ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg);

        Communication.ShowNative();
        await(() -> Communication.nativeView != null);
        System.out.println("[game] ShowNative: " + describe(Communication.nativeViewContainer) + ", with its close button");
        Communication.closeBt.performClick();
        System.out.println("[game] close button: " + describe(Communication.nativeViewContainer));
    }
}
