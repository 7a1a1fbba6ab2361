package com.elvatix.adunion.interstitial;

import com.elvatix.adunion.base.ReflectiveCache;
import com.elvatix.adunion.core.model.AdInfo;

import java.util.HashMap;
import java.util.Map;

import support.mobile.common.util.LogUtils;

/**
 * InterstitialAdapterFactory:
 * The factory to create InterstitialAd Adapter instances.
 *
 */
public class InterstitialAdapterFactory extends ReflectiveCache<InterstitialAdapter> {

    private static final String TAG = "InterstitialFactory";

    /**
     * Adapter class name map.
     */
    private static Map<String, String> adapterClassNames = new HashMap<String, String>();

    static {
        // Only ids 1, 3 and 5 map to interstitial adapters. Any other id gives a null class name.
        adapterClassNames.put("1", FirstPlatformInterstitialAdapter.class.getName());
        adapterClassNames.put("3", ThirdPlatformInterstitialAdapter.class.getName());
        adapterClassNames.put("5", FifthPlatformInterstitialAdapter.class.getName());
    }

    private InterstitialAdapterFactory() {
    }

    public static InterstitialAdapterFactory getInstance() {
        return AdapterFactoryHolder.instance;
    }

    /**
     * This method is responsible for creating the interstitial AD Adapter instances.
     * If AD platform is not known or the adapter cannot be created, returns null;
     */
    public InterstitialAdapter createAdapter(AdInfo adConfig) {

        // A null adConfig throws NullPointerException inside the try, so it also yields null.
        InterstitialAdapter adapter = null;
        String className = null;

        try {
            // Find the adapter class name for the platform id.
            className = adapterClassNames.get(adConfig.platformId);
            // Cached under adConfig.getCacheKey() rather than under the class name.
            adapter = getOrCreate(adConfig.getCacheKey(), className, InterstitialAdapter.class);
            LogUtils.debug(TAG, "interstitial ad instantiate success");
        } catch (Exception e) {
            LogUtils.error(TAG, "interstitial ad instantiate failed," + e.getMessage());
        }
        return adapter;
    }

    private static class AdapterFactoryHolder {
        public static final InterstitialAdapterFactory instance = new InterstitialAdapterFactory();
    }
}
