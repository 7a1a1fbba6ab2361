/*
 * Maps a splash entry's platform id to an adapter class, then gets the instance from the
 * ReflectiveCache base, keyed by the entry's cache key. createAdapter catches any exception from
 * the lookup or the instantiation, logs it, and returns null. SplashAdLoader treats that null as
 * an unsupported platform.
 */
package com.elvatix.adunion.b.splash;

import com.elvatix.adunion.base.ReflectiveCache;
import com.elvatix.adunion.core.model.AdInfo;

import java.util.HashMap;
import java.util.Map;

import support.mobile.common.util.LogUtils;

/**
 * auUnion splash ads adapter
 */
public class SplashAdapterRegistry extends ReflectiveCache<SplashAdapter> {
    private static final String TAG = "SplashAdapterRegistry";
    // platform id -> adapter class name
    private static Map<String, String> classNames = new HashMap<>();

    static {
        // Only these three platform ids have a class name; any other id passes null to
        // getOrCreate.
        classNames.put("1", GdtSplashAdapter.class.getName());
        classNames.put("5", TouTiaoSplashAdapter.class.getName());
        classNames.put("3", MintegralSplashAdapter.class.getName());
    }


    private SplashAdapterRegistry() {
    }

    public static SplashAdapterRegistry getInstance() {
        return SplashAdapterRegistry.SingletonHolder.instance;
    }

    public SplashAdapter createAdapter(AdInfo adInfo) {
        SplashAdapter adapter = null;
        try {
            String className = classNames.get(adInfo.platformId);
            adapter = getOrCreate(adInfo.getCacheKey(), className, SplashAdapter.class);
            LogUtils.debug(TAG, "splash ad instantiate success");
        } catch (Exception e) {
            LogUtils.error(TAG, "splash ad instantiate failed," + e.getMessage());
        }
        return adapter;
    }

    private static class SingletonHolder {
        public static final SplashAdapterRegistry instance = new SplashAdapterRegistry();
    }
}
