/*
 * Maps AdInfo.platformId to adapter class names. It hands instantiation and caching to
 * getOrCreate, keyed by AdInfo.getCacheKey, so the same key gets back the same adapter. The
 * factory is a lazily created singleton. Any exception during creation is logged, and create then
 * returns null.
 */
package com.elvatix.adunion.b.reward;

import support.mobile.common.util.LogUtils;

import com.elvatix.adunion.base.ReflectiveCache;
import com.elvatix.adunion.core.model.AdInfo;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoFactory extends ReflectiveCache<RewardVideoPlatform> {

    /**
     * Keys are AdInfo.platformId values. A platform missing from this map yields a null class name.
     */
    private static Map<String, String> classNames = new HashMap<>();

    static {
        classNames.put("1", GdtRewardVideo.class.getName());
        classNames.put("5", ToutiaoRewardVideo.class.getName());
        classNames.put("4", Ad4399RewardVideo.class.getName());
        classNames.put("3", MintegralRewardVideo.class.getName());
    }

    private static final String TAG = "RewardVideoFactory";

    private RewardVideoFactory() {
    }

    public static RewardVideoFactory getInstance() {
        return FactoryHolder.INSTANCE;
    }

    public RewardVideoPlatform create(AdInfo item) {
        RewardVideoPlatform platform = null;
        try {
            String className = classNames.get(item.platformId);
            // The cache key, not the platform id alone, picks the instance, so two AdInfo items of
            // the same platform can have separate adapters.
            platform = getOrCreate(item.getCacheKey(), className, RewardVideoPlatform.class);
            LogUtils.debug(TAG, "reward video ad instantiate success");
        } catch (Exception e) {
            LogUtils.error(TAG, "reward video ad instantiate failed," + e.getMessage());
        }
        // Null when creation threw, so callers must check before use.
        return platform;
    }

    // 单例，延迟加载静态内部类
    private static class FactoryHolder{
        public static final RewardVideoFactory INSTANCE = new RewardVideoFactory();
    }
}
