/*
 * Checks that SDK init loads the server's config into positions keyed by type and id and into data
 * keyed by platform, reports the device, and can fall back to the persisted copy. It also checks
 * that init failures reach onFailed. items flattens a position's chain into
 * platformId:codeId:placementId:posId strings, so a whole chain can be compared in one assertion.
 */
package com.elvatix.adunion.core.init;

import static com.elvatix.adunion.SdkTestSupport.init;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.elvatix.adunion.SdkTestSupport;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.model.AdPlatformConfig;
import com.elvatix.adunion.core.model.AdPosition;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdUnionInitializerTest {

    /**
     * Fails with the key "type_posId" when the position is missing. An empty code id or placement
     * id shows as nothing between the colons, as in "1:::14307".
     */
    private static List<String> items(String adType, String posId) {
        AdPosition position = AdUnionInitializer.getAdPosition(adType, posId);
        assertNotNull(adType + "_" + posId, position);
        List<String> items = new ArrayList<>();
        for (AdInfo info : position.adInfoList) {
            items.add(info.platformId + ":" + info.codeId + ":" + info.placementId + ":" + info.posId);
        }
        return items;
    }

    @Test
    public void initAppliesTheServersConfigAndReportsTheDevice() throws Exception {
        SdkTestSupport.initGameConfig();

        // Banner 14307 tries platform 1 with no code or placement id, then platform 3 with both.
        // The list order is the order in which the platforms are tried.
        assertEquals(Arrays.asList("1:::14307", "3:mtg-unit-14307:mtg-placement-14307:14307"), items("1", "14307"));
        assertEquals(Arrays.asList("5:::14308", "1:gdt-splash-14308::14308"), items("2", "14308"));
        assertEquals(Arrays.asList("1:::14311", "5:tt-interstitial-14311::14311"), items("3", "14311"));
        assertEquals(Arrays.asList("1:gdt-native-14309::14309", "5:tt-native-14309::14309"), items("4", "14309"));
        assertEquals(Arrays.asList("3:::14306", "1:gdt-reward-14306::14306"), items("5", "14306"));
        assertEquals(Arrays.asList("1:::14310", "5:tt-fullscreen-14310::14310"), items("6", "14310"));
        // the type is part of the key
        assertEquals(null, AdUnionInitializer.getAdPosition("1", "14306"));

        // Platform data is keyed by platform id, and platform 3's data carries both an appId and
        // an appKey.
        AdPlatformConfig mintegral = AdUnionInitializer.getPlatformData("3");
        assertEquals("mtg-app-10366", mintegral.appId);
        assertEquals("mtg-key-10366", mintegral.appKey);
        assertEquals("tt-app-10366", AdUnionInitializer.getPlatformData("5").appId);

        // Only the prefix up to "device=" is matched, because the device text depends on the
        // runtime.
        SdkTestSupport.awaitStat("/mobile-union/device.log?type=1&appId=10366&device=");

        // once memory no longer holds it, a position comes from the preference store
        Field field = AdConfigManager.class.getDeclaredField("adPosMap");
        field.setAccessible(true);
        ((Map<?, ?>) field.get(null)).clear();
        assertEquals(Arrays.asList("1:::14307", "3:mtg-unit-14307:mtg-placement-14307:14307"), items("1", "14307"));
    }

    @Test
    public void initFailuresReachOnFailed() throws Exception {
        SdkTestSupport.server();
        // For an app id the server doesn't know, the server's own message reaches onFailed.
        assertEquals("Unknown app_id: nope", init("nope"));

        // This server answers 200 with an HTML body that can't be parsed as config, which must
        // reach onFailed with the generic "SDK init failed".
        HttpServer notJson = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        notJson.createContext("/", exchange -> {
            byte[] body = "<html>maintenance</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        notJson.start();
        // SdkTestSupport.server sets the same property, so pointing it here redirects the SDK's
        // next init.
        System.setProperty("adunion.server", "http://127.0.0.1:" + notJson.getAddress().getPort());
        assertEquals("SDK init failed", init(SdkTestSupport.APP_ID));
        notJson.stop(0);

        int closedPort;
        // Binding port 0 and then closing the socket leaves a port with nothing listening. Only a
        // non-"ok" result is asserted, because the error text depends on the platform.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("adunion.server", "http://127.0.0.1:" + closedPort);
        assertNotEquals("ok", init(SdkTestSupport.APP_ID));
    }
}
