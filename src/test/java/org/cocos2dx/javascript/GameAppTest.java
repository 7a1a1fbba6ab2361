package org.cocos2dx.javascript;

import static com.elvatix.adunion.SdkTestSupport.await;
import static com.elvatix.adunion.SdkTestSupport.awaitAdStat;
import static com.elvatix.adunion.SdkTestSupport.passTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.elvatix.adunion.SdkTestSupport;
import com.mintegral.msdk.out.MTGBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adstub.AdStandIn;

/**
 * The game app as it starts: GameApplication inits the SDK against the server stand-in, and the game
 * calls Communication.
 */
@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

    private AppActivity activity;
    private ViewGroup content;

    @BeforeClass
    public static void pointTheSdkAtTheServerStandIn() {
        SdkTestSupport.server();
    }

    /**
     * Communication keeps its first activity for the process: each test starts the game afresh.
     */
    @Before
    public void startTheGame() throws Exception {
        // Every static field, whatever its declared type, is set to null, so the activity built
        // next becomes Communication's first activity again.
        for (Field field : Communication.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // The SDK status is set asynchronously, once the config request has been answered.
        await(() -> GameApplication.sdkStatus != null);
        assertEquals(SdkStatus.success, GameApplication.sdkStatus);
    }

    @After
    public void endTheGame() {
        // Without this reset, the next test's await would pass at once on a stale status.
        GameApplication.sdkStatus = null;
    }

    private static List<String> toldTheGame() {
        List<String> scripts = new ArrayList<>();
        // The messages logged under the bridge's tag are read as the scripts sent to the game, in
        // the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /**
     * The reward position's request stats that have reached the server, once those in flight have
     * landed.
     */
    private static long rewardRequests() {
        // Waits half a second of wall-clock time, so stat requests already in flight reach the
        // server before counting.
        long settled = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > settled);
        // The ampersands on both sides of posId=14306 keep a longer id such as 143060 from
        // matching; only stats ending in source=req are counted.
        return SdkTestSupport.server().stats.stream()
                .filter(s -> s.contains("&posId=14306&") && s.endsWith("&source=req")).count();
    }

    @Test
    public void theBannerComesAfterStartAndShowsAndHides() {
        assertNull(Communication.adUnionBanner);
        // The banner is created only after the game has run for a while; three seconds of posted
        // work is enough here.
        passTime(3000);
        await(() -> Communication.bannerView != null);
        assertTrue(Communication.bannerView instanceof MTGBannerView);

        Communication.ShowBanner();
        assertSame(content, Communication.bannerView.getParent());
        // Hiding removes the same view from the content and showing adds it back, so the view
        // outlives each hide.
        Communication.HideBanner();
        assertNull(Communication.bannerView.getParent());
        Communication.ShowBanner();
        assertSame(content, Communication.bannerView.getParent());
    }

    @Test
    public void rewardVideoTellsTheGameWhetherToReward() {
        // With no video ready, the game is told false right away, and a load begins; the await
        // waits for that load.
        Communication.ShowRewardVideoAds();
        await(() -> Communication.rewardVideo != null && Communication.rewardVideo.isReady());
        assertEquals(Arrays.asList("onRewardVideoResult(false)"), toldTheGame());
        // The baseline request count, before the video is played.
        long requests = rewardRequests();

        Communication.ShowRewardVideoAds();
        passTime(AdStandIn.SHOW_MILLIS);
        await(() -> toldTheGame().size() == 2);
        assertEquals(Arrays.asList("onRewardVideoResult(false)", "onRewardVideoResult(true)"), toldTheGame());
        // the next video is on its way, requested once
        await(() -> Communication.rewardVideo.isReady());
        // Playing the video must trigger exactly one new request for the next video.
        assertEquals(requests + 1, rewardRequests());
    }

    @Test
    public void nativeAdShowsWithItsCloseButton() {
        Communication.ShowNative();
        // A second call before the first native ad appears must not add a second ad, which the
        // child count of two below confirms.
        Communication.ShowNative();
        await(() -> Communication.nativeViewContainer.getParent() != null);
        passTime(1000);
        await(() -> true);
        View nativeView = Communication.nativeView;
        assertSame(content, Communication.nativeViewContainer.getParent());
        // The container's two children are the ad's view and its close button.
        assertEquals(2, Communication.nativeViewContainer.getChildCount());
        assertSame(Communication.nativeViewContainer, nativeView.getParent());
        assertSame(Communication.nativeViewContainer, Communication.closeBt.getParent());
        // the position's first platform (GDT) serves no native ads: ByteDance's was shown
        awaitAdStat("4", "5", "14309", "tt-native-14309", "req");
        awaitAdStat("4", "5", "14309", "tt-native-14309", "show");
        nativeView.performClick();
        awaitAdStat("4", "5", "14309", "tt-native-14309", "click");

        // The close button removes the container from the screen and clears nativeView, so a later
        // ShowNative builds a new ad.
        Communication.closeBt.performClick();
        assertNull(Communication.nativeViewContainer.getParent());
        assertNull(Communication.nativeView);

        Communication.ShowNative();
        await(() -> Communication.nativeView != null);
        assertSame(content, Communication.nativeViewContainer.getParent());
    }
}
