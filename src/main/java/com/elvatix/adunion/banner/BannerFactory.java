/*
 * Turns an AdInfo into a platform BannerAdapter. The static table maps a platform id to an
 * implementation class name, and the inherited getOrCreate resolves that name under the AdInfo's
 * cache key. A single instance is created lazily through the holder class on the first getInstance
 * call.
 */
package com.elvatix.adunion.banner;

import com.elvatix.adunion.base.ReflectiveCache;
import com.elvatix.adunion.core.model.AdInfo;

import support.mobile.common.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class BannerFactory extends ReflectiveCache<BannerAdapter> {

    // platform id -> banner implementation class
    private static Map<String, String> platformClasses = new HashMap<>();

    static {
        platformClasses.put("1", GdtBanner.class.getName());
        platformClasses.put("3", MintegralBanner.class.getName());
        platformClasses.put("5", PangleBanner.class.getName());
    }

    private static class BannerFactoryHolder {
        public static final BannerFactory instance = new BannerFactory();
    }

    public static BannerFactory getInstance() {
        return BannerFactoryHolder.instance;
    }

    private BannerFactory() {
    }

    /**
     * An exception from the lookup is logged and yields null, which AdLoader.loadItem reports as
     * an unsupported platform. An id missing from the table passes a null class name to
     * getOrCreate.
     */
    public BannerAdapter create(AdInfo adInfo) {
        BannerAdapter adapter = null;
        try {
            String className = platformClasses.get(adInfo.platformId);
            adapter = getOrCreate(adInfo.getCacheKey(), className, BannerAdapter.class);
            LogUtils.debug("BannerFactory", "banner instantiate success");
        } catch (Exception e) {
            LogUtils.error("BannerFactory", "banner instantiate failed," + e.getMessage());
        }
        return adapter;
    }
}
