/*
 * Robolectric tests that drive the banner, splash, full-screen video and reward video managers
 * against the SDK server that SdkTestSupport runs, recording the app-facing callbacks with
 * Recorder. Each test first inits the SDK with either the game's config or the test config, and
 * the positions in that config decide which platforms are tried and in what order. await drains
 * the SDK's task thread and idles the main looper, and the tests then check both the callback
 * sequence and the stat requests the server logged. The managers are singletons, so each test
 * removes or releases its positions at the end.
 */
package com.elvatix.adunion;

import static com.elvatix.adunion.SdkTestSupport.activity;
import static com.elvatix.adunion.SdkTestSupport.await;
import static com.elvatix.adunion.SdkTestSupport.awaitAdStat;
import static com.elvatix.adunion.SdkTestSupport.passTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvatix.adunion.b.reward.RewardVideoManager;
import com.elvatix.adunion.b.splash.SplashAdManager;
import com.elvatix.adunion.banner.BannerManager;
import com.elvatix.adunion.fullscreen.FullScreenVideoManager;
import com.mintegral.msdk.out.MTGBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import adstub.AdStandIn;

@RunWith(RobolectricTestRunner.class)
public class AdFormatsTest {

    /**
     * The message each manager passes to its listener for a position id that is not in the config,
     * with the "failed: " prefix that Recorder adds.
     */
    private static final String NO_POSITION = "failed: Can not load ad,please check the posId is correct";

    @Test
    public void bannerFallsBackToTheSecondPlatform() {
        SdkTestSupport.initGameConfig();
        // the game app's test may have left this position's banner on its screen
        BannerManager.getInstance().remove("14307");
        Activity activity = activity();
        Recorder app = new Recorder();
        BannerManager.getInstance().load("14307", app);
        BannerManager.getInstance().show(activity, "14307");
        // Position 14307 lists platform 1 with no code id and then platform 3. The view arrives
        // only once the chain reaches the second entry, which is why it is an MTGBannerView.
        await(() -> app.view != null);
        assertTrue(app.view instanceof MTGBannerView);

        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(app.view);
        ((ViewGroup) app.view).getChildAt(0).performClick();
        assertEquals(Arrays.asList("loaded", "click"), app.events);
        // The arguments are adType, channel, posId, code id and event. The failed first attempt
        // still reports a req, with channel 1 and an empty code id.
        awaitAdStat("1", "1", "14307", "", "req");
        awaitAdStat("1", "3", "14307", "mtg-unit-14307", "req");
        awaitAdStat("1", "3", "14307", "mtg-unit-14307", "show");
        awaitAdStat("1", "3", "14307", "mtg-unit-14307", "click");

        BannerManager.getInstance().remove("14307");
        // Removing the position detaches the view that the test attached itself.
        assertNull(app.view.getParent());
    }

    @Test
    public void removedBannersLeaveTheScreenAndAFinishedActivityFails() {
        SdkTestSupport.initTestConfig();
        Activity activity = activity();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Each position loads and shows, and removing it must take its banner off the content
        // view.
        for (String posId : Arrays.asList("89", "90")) {
            Recorder app = new Recorder();
            BannerManager.getInstance().load(posId, app);
            BannerManager.getInstance().show(activity, posId);
            await(() -> app.view != null);
            content.addView(app.view);
            BannerManager.getInstance().remove(posId);
            assertNull(app.view.getParent());
        }

        // With the activity finished, show fails at once, with no await, and produces a single
        // event naming the null activity.
        activity.finish();
        Recorder app = new Recorder();
        BannerManager.getInstance().load("88", app);
        BannerManager.getInstance().show(activity, "88");
        assertEquals(1, app.events.size());
        assertTrue(app.events.get(0).contains("Activity is null"));
        BannerManager.getInstance().remove("88");
    }

    @Test
    public void splashFallsBackToTheSecondPlatform() {
        SdkTestSupport.initGameConfig();
        Activity activity = activity();
        FrameLayout container = new FrameLayout(activity);
        Recorder app = new Recorder();
        SplashAdManager.getInstance().loadSplashAd(activity, container, "14308", app);
        // Splash 14308 lists platform 5 with no code id and then gdt-splash-14308, so a first
        // child reading "GDT" shows that the second platform drew it.
        await(() -> app.heard("dismissed"));
        assertEquals(Arrays.asList("show", "dismissed"), app.events);
        assertEquals("GDT", ((TextView) container.getChildAt(0)).getText().toString());
        // adType 2 is splash, and channel 1 is the platform that actually showed.
        awaitAdStat("2", "1", "14308", "gdt-splash-14308", "show");
        SplashAdManager.getInstance().removeAd("14308");
    }

    @Test
    public void fullScreenVideoFallsBackShowsAndCloses() {
        SdkTestSupport.initGameConfig();
        Activity activity = activity();
        FullScreenVideoManager manager = FullScreenVideoManager.getInstance();
        Recorder app = new Recorder();
        // Checking readiness inside the close callback records ready=false, which shows the ad
        // that was shown is used up by the time the app hears close.
        app.ready = () -> manager.isReady("14310");
        manager.load(activity, "14310", 1, app);
        await(() -> app.heard("loaded") && manager.isReady("14310"));

        manager.show(activity, "14310");
        await(() -> app.heard("show"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ad's view is the last child added to the content view, and clicking it yields the
        // click event and the click stat.
        content.getChildAt(content.getChildCount() - 1).performClick();
        // The ad stays on screen for AdStandIn.SHOW_MILLIS of looper time, so advancing the
        // virtual clock lets it complete and close.
        passTime(AdStandIn.SHOW_MILLIS);
        await(() -> app.heard("close"));
        // subList(0, 6) ignores whatever the listener hears after the readiness check.
        assertEquals(Arrays.asList("loaded", "show", "click", "complete:true", "close", "ready=false"), app.events.subList(0, 6));
        awaitAdStat("6", "5", "14310", "tt-fullscreen-14310", "show");
        awaitAdStat("6", "5", "14310", "tt-fullscreen-14310", "click");
        awaitAdStat("6", "5", "14310", "tt-fullscreen-14310", "video_complete");
        manager.release("14310");
    }

    @Test
    public void rewardVideoFallsBackShowsAndCloses() {
        SdkTestSupport.initGameConfig();
        Activity activity = activity();
        RewardVideoManager manager = RewardVideoManager.getInstance();
        Recorder app = new Recorder();
        app.ready = () -> manager.isReady("14306");
        manager.loadAd(activity, "14306", app);
        await(() -> app.heard("loaded") && manager.isReady("14306"));

        manager.showAd(activity, "14306");
        passTime(AdStandIn.SHOW_MILLIS);
        await(() -> app.heard("close"));
        // Reward video records the plain "complete" callback, unlike the full-screen
        // "complete:true".
        assertEquals(Arrays.asList("loaded", "show", "complete", "close", "ready=false"), app.events.subList(0, 5));
        // Position 14306 tries platform 3 first with no code id, which reports a req on channel 3,
        // and then shows through channel 1.
        awaitAdStat("5", "3", "14306", "", "req");
        awaitAdStat("5", "1", "14306", "gdt-reward-14306", "show");
        manager.clearAd("14306");
    }

    @Test
    public void theAppHearsOneFailureOnceEveryPlatformFailed() {
        SdkTestSupport.initTestConfig();
        Activity activity = activity();
        Recorder banner = new Recorder();
        Recorder splash = new Recorder();
        Recorder fullScreen = new Recorder();
        Recorder reward = new Recorder();
        BannerManager.getInstance().load("91", banner);
        BannerManager.getInstance().show(activity, "91");
        SplashAdManager.getInstance().loadSplashAd(activity, new FrameLayout(activity), "92", splash);
        FullScreenVideoManager.getInstance().load(activity, "96", 1, fullScreen);
        RewardVideoManager.getInstance().loadAd(activity, "95", reward);
        // Every platform of these positions fails in the test config, so the wait ends when the
        // four listeners have heard four failures between them.
        await(() -> banner.failures() + splash.failures() + fullScreen.failures() + reward.failures() == 4);
        // Advancing the clock and idling once more gives any late or repeated callback time to
        // arrive before the test checks that each listener heard exactly one event.
        passTime(AdStandIn.SHOW_MILLIS);
        await(() -> true);
        for (Recorder app : Arrays.asList(banner, splash, fullScreen, reward)) {
            assertEquals(1, app.events.size());
            assertEquals(1, app.failures());
        }
        // The failure message names the ad format.
        assertTrue(banner.events.get(0).contains("Banner"));
        assertTrue(reward.events.get(0).contains("Reward Video"));
        BannerManager.getInstance().remove("91");
        SplashAdManager.getInstance().removeAd("92");
    }

    @Test
    public void anUnknownPositionFailsAtOnce() {
        SdkTestSupport.initTestConfig();
        Activity activity = activity();
        Recorder app = new Recorder();
        BannerManager.getInstance().load("404", app);
        SplashAdManager.getInstance().loadSplashAd(activity, new FrameLayout(activity), "404", app);
        FullScreenVideoManager.getInstance().load(activity, "404", 1, app);
        RewardVideoManager.getInstance().loadAd(activity, "404", app);
        // All four failures arrive synchronously, in call order, without any await.
        assertEquals(Arrays.asList(NO_POSITION, NO_POSITION, NO_POSITION, NO_POSITION), app.events);
    }

    @Test
    public void clearingOnePositionLeavesAnotherReady() {
        SdkTestSupport.initTestConfig();
        Activity activity = activity();
        FullScreenVideoManager fullScreen = FullScreenVideoManager.getInstance();
        RewardVideoManager reward = RewardVideoManager.getInstance();
        fullScreen.load(activity, "96", 1, new Recorder());
        fullScreen.load(activity, "99", 1, new Recorder());
        reward.loadAd(activity, "95", new Recorder());
        reward.loadAd(activity, "97", new Recorder());
        // Positions 96 and 95 fail in the test config, so only 99 and 97 are awaited. Releasing
        // the former must leave the latter ready.
        await(() -> fullScreen.isReady("99") && reward.isReady("97"));

        fullScreen.release("96");
        reward.clearAd("95");
        assertTrue(fullScreen.isReady("99"));
        assertTrue(reward.isReady("97"));
        fullScreen.release("99");
        reward.clearAd("97");
        // After its own release or clear, a position reports that it is not ready.
        assertFalse(fullScreen.isReady("99"));
        assertFalse(reward.isReady("97"));
    }
}
