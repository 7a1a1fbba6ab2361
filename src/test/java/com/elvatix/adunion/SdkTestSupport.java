package com.elvatix.adunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvatix.adunion.context.AppInfo;
import com.elvatix.adunion.core.init.AdUnionInitializer;
import com.elvatix.adunion.listener.OnAuInitListener;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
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

    private static SdkServer server;

    public static synchronized SdkServer server() {
        if (server == null) {
            try {
                server = new SdkServer(0, Paths.get(SdkServer.DATA_FILE), Paths.get("target/test-stat.log"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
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
        await(() -> server.stats.stream().anyMatch(s -> s.startsWith(prefix)));
    }
}
