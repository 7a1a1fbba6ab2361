/*
 * Turns the server config into lookup tables. applyConfig clears old state, fills platformMap from
 * the channels object and adPosMap from the adInfo object, and persists each position through
 * AdPosStore. It then initialises the ad SDKs and starts stat reporting. Both maps are static
 * ConcurrentHashMaps shared by every caller. findAdPos reads memory first and falls back to the
 * persisted copy, so it can return a position before applyConfig has run in this process.
 */
package com.elvatix.adunion.core.init;

import android.util.Log;

import com.elvatix.adunion.init.SdkInitDispatcher;
import com.elvatix.adunion.core.constant.AdPosIds;
import com.elvatix.adunion.core.constant.PlatformRegistry;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.model.AdPlatformConfig;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.stat.HeartbeatManager;
import com.elvatix.adunion.core.stat.StatReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class AdConfigManager {
    //key= adUnionType + "_" + adPosId,广告位 Map
    private static Map<String, AdPosition> adPosMap = new ConcurrentHashMap<>();
    //所有广告平台 Map
    private static Map<String, AdPlatformConfig> platformMap = new ConcurrentHashMap<>();

    /**
     * Keys join type and id with an underscore, so type t and id 7 give t_7; a miss in memory is
     * read from storage but not put back into adPosMap.
     */
    public static AdPosition findAdPos(String adUnionType, String adPosId) {
        String key = buildKey(adUnionType, adPosId);
        AdPosition adPosition = adPosMap.get(key);
        if (adPosition == null) {
            adPosition = AdPosStore.loadAdPos(key);
        }
        return adPosition;
    }

    public static AdPlatformConfig getPlatform(String platformId) {
        return platformMap.get(platformId);
    }

    /**
     * Clears storage and both maps so positions and platforms absent from a new config do not
     * linger.
     */
    private static void reset() {
        AdPosStore.clearAll();
        adPosMap.clear();
        platformMap.clear();
    }

    /**
     * Reads adInfo[adUnionType] as an object mapping position id to an array of channel entries;
     * ids whose value is not an array are skipped.
     */
    private static void parseChannels(String adUnionType, JSONObject adInfoJson) {
        JSONObject positionsJson = adInfoJson.optJSONObject(adUnionType);
        if (positionsJson == null) {
            return;
        }
        Iterator<String> adPosIds = positionsJson.keys();
        while (adPosIds.hasNext()) {
            String adPosId = adPosIds.next();
            JSONArray channelArray = positionsJson.optJSONArray(adPosId);
            if (channelArray == null) {
                continue;
            }
            int arrayLength = channelArray.length();
            List<AdInfo> adInfoList = new ArrayList<>();
            for (int i = 0; i < arrayLength; i++) {
                JSONObject channelJson = channelArray.optJSONObject(i);
                Log.i("apiservice", String.format("channelJson = auPosId =%s, platform = %s, position= %s",
                        adPosId, channelJson.opt("channel"), channelJson.opt("channelPosId")));
                String platform = channelJson.optString("channel");
                String channelPosId = channelJson.optString("channelPosId");
                String channelPlacementId = channelJson.optString("channelPlacementId");
                // Missing fields become empty strings via optString rather than failing.
                AdInfo adInfo = new AdInfo(platform, channelPosId, adPosId, channelPlacementId);
                adInfoList.add(adInfo);

                String key = buildKey(adUnionType, adPosId);
                // Each new AdPosition is given the same growing list, and the entry written last,
                // after the final channel, is given every AdInfo of this position.
                AdPosition adPos = new AdPosition(adPosId, adInfoList);
                // put in map
                adPosMap.put(key, adPos);
                // put in storage
                AdPosStore.saveAdPos(key, adPos);
            }
        }
    }

    protected static void applyConfig(JSONObject dataJson) {
        // Reset runs first, so a config lacking a section leaves that table empty rather than
        // keeping old entries.
        reset();
        // parse channel and it's params
        JSONObject chnJson = dataJson.optJSONObject("channels");
        // Platforms must be parsed before SdkInitDispatcher.initAll, which receives platformMap.
        parsePlatforms(chnJson);

        JSONObject adInfoJson = dataJson.optJSONObject("adInfo");
        parseAdInfo(adInfoJson);

        // init sdks
        SdkInitDispatcher.initAll(platformMap);

        // statics
        StatReporter.reportDeviceStart();
        // start returns early once the heartbeat runs, so a second config schedules no extra beat
        // chain, though reportDeviceStart is sent again.
        HeartbeatManager.getInstance().start();
    }

    private static String buildKey(String adUnionType, String adPosId) {
        return adUnionType + "_" + adPosId;
    }

    private static void parsePlatforms(JSONObject chnJson) {
        if (chnJson == null) {
            return;
        }
        // Only platforms listed by PlatformRegistry are read; other keys under channels are
        // ignored.
        for (String platform : PlatformRegistry.getAll()) {
            JSONObject platformJson = chnJson.optJSONObject(platform);
            if (platformJson == null) {
                continue;
            }
            String channelAppId = platformJson.optString("channelAppId");
            String channelSecret = platformJson.optString("channelSecret");
            AdPlatformConfig platformData = new AdPlatformConfig(platform, channelAppId, channelSecret);
            // store into map
            platformMap.put(platform, platformData);
            Log.i("apiservice", "platformData=" + platform);
        }
    }

    private static final void parseAdInfo(JSONObject adInfoJson) {
        if (adInfoJson == null) {
            return;
        }
        for (String adUnionType : AdPosIds.getAll()) {
            parseChannels(adUnionType, adInfoJson);
        }
    }
}
