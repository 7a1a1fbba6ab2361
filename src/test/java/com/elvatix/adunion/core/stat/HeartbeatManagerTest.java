package com.elvatix.adunion.core.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.elvatix.adunion.SdkTestSupport;
import com.elvatix.adunion.context.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatManagerTest {

    public static class MainActivity extends Activity {
    }

    public static class OtherActivity extends Activity {
    }

    private static void tick(int seconds) {
        // idleFor advances Robolectric's clock and runs every main-looper task due within the
        // span, so beats only fire inside calls to tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void heartbeatReportsAndFollowsTheMainActivity() {
        Application application = RuntimeEnvironment.getApplication();
        ComponentName main = new ComponentName(application, MainActivity.class);
        // This action, category and high priority make the package manager resolve MainActivity as
        // the app's launcher activity, the one the later assertions expect the manager to follow.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.setPriority(1000);
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(main, launcher);
        SdkTestSupport.server();
        AppInfo.setAppContext(application);
        AppInfo.setAppId(SdkTestSupport.APP_ID);

        HeartbeatManager manager = HeartbeatManager.getInstance();
        // getInstance returns one shared object, so it is stopped before its fields are changed
        // and it is started again.
        manager.stop();
        manager.beatLimit = 3;
        manager.init(application);
        manager.start();
        // ticks at 0, 1 and 2 s: the third reaches the limit
        tick(2);
        SdkTestSupport.awaitStat("/mobile-union/device.log?type=2&appId=10366&device=");
        // Reaching the limit after the report must reset the count to zero.
        assertEquals(0, manager.beatCount);
        // The remaining ticks add at most 25 seconds, well below a limit of 100 beats.
        manager.beatLimit = 100;

        // another activity stopping leaves it running
        Robolectric.buildActivity(OtherActivity.class).setup().pause().stop();
        assertFalse(manager.paused);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop();
        assertTrue(manager.paused);
        tick(5);
        int count = manager.beatCount;
        tick(5);
        // While paused, five more seconds must add no beats.
        assertEquals(count, manager.beatCount);

        controller.start();
        assertFalse(manager.paused);
        tick(5);
        assertTrue(manager.beatCount > count);

        controller.pause().stop().destroy();
        // Destroying the main activity must zero the count at once, and the next ten seconds must
        // not restart it.
        assertEquals(0, manager.beatCount);
        tick(10);
        assertEquals(0, manager.beatCount);
    }
}
