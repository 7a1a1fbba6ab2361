package com.elvatix.adunion.interstitial;

import static com.elvatix.adunion.SdkTestSupport.activity;
import static com.elvatix.adunion.SdkTestSupport.await;
import static com.elvatix.adunion.SdkTestSupport.awaitAdStat;
import static com.elvatix.adunion.SdkTestSupport.passTime;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.Recorder;
import com.elvatix.adunion.SdkTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import adstub.AdStandIn;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    /**
     * This is a process-wide instance, so ads loaded in one test remain unless destroyAd removes
     * them.
     */
    private final InterstitialAdManager manager = InterstitialAdManager.getInstance();

    /**
     * Loads, shows, clicks the ad on screen if asked, and lets it close.
     */
    private Recorder loadAndShow(Activity activity, String posId, boolean click) {
        Recorder app = new Recorder();
        manager.loadAd(activity, posId, app);
        await(() -> app.heard("loaded"));
        manager.showAd(posId);
        await(() -> true);
        if (click) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            // AdStandIn.show has just added the ad's view as the content's last child, so clicking
            // that child runs the ad's click callback.
            content.getChildAt(content.getChildCount() - 1).performClick();
        }
        passTime(AdStandIn.SHOW_MILLIS);
        await(() -> app.heard("close"));
        return app;
    }

    @Test
    public void interstitialFallsBackShowsAndCloses() {
        SdkTestSupport.initGameConfig();
        Recorder app = loadAndShow(activity(), "14311", true);
        assertEquals(Arrays.asList("loaded", "click", "close"), app.events);
        // The request at the position's first platform carries an empty ad id; the ByteDance stats
        // that follow come from the fallback.
        awaitAdStat("3", "1", "14311", "", "req");
        awaitAdStat("3", "5", "14311", "tt-interstitial-14311", "req");
        awaitAdStat("3", "5", "14311", "tt-interstitial-14311", "show");
        awaitAdStat("3", "5", "14311", "tt-interstitial-14311", "click");
        manager.destroyAd("14311");
    }

    @Test
    public void eachPlatformShows() {
        SdkTestSupport.initTestConfig();
        Activity activity = activity();
        // Without a click, only the load and close callbacks are heard, in that order.
        assertEquals(Arrays.asList("loaded", "close"), loadAndShow(activity, "81", false).events);
        awaitAdStat("3", "3", "81", "mtg-interstitial-81", "show");
        assertEquals(Arrays.asList("loaded", "close"), loadAndShow(activity, "82", false).events);
        awaitAdStat("3", "1", "82", "gdt-interstitial-82", "show");
        manager.destroyAd("81");
        manager.destroyAd("82");
    }

    @Test
    public void failuresAndDestroy() {
        SdkTestSupport.initTestConfig();
        Activity activity = activity();

        Recorder allFail = new Recorder();
        manager.loadAd(activity, "93", allFail);
        // The position's platforms all fail, and the app must receive one failure, not one per
        // platform.
        await(() -> allFail.failures() > 0);
        // One more second must bring no further callbacks; the size check below would catch a late
        // one.
        passTime(1000);
        await(() -> true);
        assertEquals(1, allFail.events.size());
        assertEquals(1, allFail.failures());

        Recorder unknown = new Recorder();
        manager.loadAd(activity, "404", unknown);
        // The assertion follows loadAd directly, so an unknown posId must fail synchronously, with
        // no main-looper work.
        assertEquals(Collections.singletonList("failed: Can not load ad,please check the posId is correct"), unknown.events);

        // shown before its platform has loaded
        Recorder early = new Recorder();
        manager.loadAd(activity, "82", early);
        manager.showAd("82");
        // Showing before the platform has loaded fails at once with this message, yet the load in
        // flight still completes and reports loaded.
        assertEquals(Collections.singletonList("failed: Interstitial ad error: AD not ready now!"), early.events);
        await(() -> early.heard("loaded"));

        // after destroyAd nothing is left to show, and the next loadAd starts afresh
        manager.destroyAd("82");
        manager.showAd("82");
        passTime(AdStandIn.SHOW_MILLIS);
        await(() -> true);
        // Still only the failure and the loaded event: a show after destroyAd produced no
        // callbacks, not even a close.
        assertEquals(2, early.events.size());
        // A fresh load on the same posId works normally after destroyAd.
        assertEquals(Arrays.asList("loaded", "close"), loadAndShow(activity, "82", false).events);
        manager.destroyAd("82");
        manager.destroyAd("93");
    }
}
