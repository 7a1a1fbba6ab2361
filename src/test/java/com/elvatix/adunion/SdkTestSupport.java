package com.elvatix.adunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.elvatix.adunion.context.AppInfo;
import com.elvatix.adunion.core.init.AdUnionInitializer;
import com.elvatix.adunion.listener.OnAuInitListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.SdkServer;
import support.mobile.common.util.TaskExecutor;

/**
 * The SDK server stand-in on a loopback port, shared by the tests, and waits for the SDK's threads.
 */
public class SdkTestSupport {

    public static final String APP_ID = "10366";

    public static final String TEST_APP_ID = "test-app";
    public static final String TEST_DATA_FILE = "src/test/resources/test-config.json";

    private static final Map<String, SdkServer> servers = new HashMap<>();
    private static SdkServer server;

    /**
     * The server stand-in for the game's data file, which "adunion.server" now points at.
     */
    public static SdkServer server() {
        return server(SdkServer.DATA_FILE);
    }

    public static synchronized SdkServer server(String dataFile) {
        server = servers.get(dataFile);
        if (server == null) {
            try {
                server = new SdkServer(0, Paths.get(dataFile), Paths.get("target/test-stat.log"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            servers.put(dataFile, server);
        }
        System.setProperty("adunion.server", server.base());
        return server;
    }

    /**
     * Inits the SDK against the server stand-in and returns what the listener heard: "ok" or the
     * failure's message.
     */
    public static String init(String appId) {
        AppInfo.setAppContext(RuntimeEnvironment.getApplication());
        final String[] result = new String[1];
        AdUnionInitializer.init(appId, new OnAuInitListener() {
            @Override
            public void onSucceed() {
                result[0] = "ok";
            }

            @Override
            public void onFailed(String message) {
                result[0] = String.valueOf(message);
            }
        });
        await(() -> result[0] != null);
        return result[0];
    }

    public static void initGameConfig() {
        server();
        assertEquals("ok", init(APP_ID));
    }

    /**
     * The test data file's positions, where every platform of 91 to 95 fails.
     */
    public static void initTestConfig() {
        server(TEST_DATA_FILE);
        assertEquals("ok", init(TEST_APP_ID));
    }

    /**
     * Runs the main looper until the condition holds, letting background threads post to it.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            drainTasks();
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Waits until TaskExecutor has run every task given to it so far.
     */
    public static void drainTasks() {
        CountDownLatch latch = new CountDownLatch(1);
        TaskExecutor.execute(latch::countDown);
        try {
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits for a stat request whose path and query start with the prefix.
     */
    public static void awaitStat(String prefix) {
        SdkServer current = server;
        await(() -> current.stats.stream().anyMatch(s -> s.startsWith(prefix)));
    }

    /**
     * Waits for the ad event's stat report, as StatReporter writes it.
     */
    public static void awaitAdStat(String adType, String channel, String posId, String codeId, String source) {
        awaitStat("/mobile_union/media.log?appId=" + (server == servers.get(TEST_DATA_FILE) ? TEST_APP_ID : APP_ID)
                + "&adType=" + adType + "&channel=" + channel + "&posId=" + posId + "&cPosId=" + codeId
                + "&version=V1.3.0&source=" + source);
    }

    /**
     * Lets the virtual clock run, for ads that stay on screen a while.
     */
    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
