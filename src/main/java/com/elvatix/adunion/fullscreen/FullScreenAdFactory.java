/*
 * Maps an item's platform id to a full-screen adapter class and returns a cached or newly built
 * instance from one shared factory.
 */
package com.elvatix.adunion.fullscreen;

import support.mobile.common.util.LogUtils;

import com.elvatix.adunion.base.ReflectiveCache;
import com.elvatix.adunion.core.model.AdInfo;

import java.util.HashMap;
import java.util.Map;

public class FullScreenAdFactory extends ReflectiveCache<FullScreenAdapter> {
    private static final String TAG = "FullScreenAdFactory";



    /**
     * A platform id with no entry gives a null class name, so creation throws, and create logs the
     * error and returns null.
     */
    private static Map<String ,String> registry = new HashMap<>();
    static {
        registry.put("5",TtFullScreenAd.class.getName());
        registry.put("1",GdtFullScreenAd.class.getName());
    }

    private FullScreenAdFactory(){

    }

    public static FullScreenAdFactory getInstance(){
        return FullScreenAdFactoryHolder.INSTANCE;

    }

    public FullScreenAdapter create(AdInfo item){
        FullScreenAdapter  adapter = null;
        try{
            String className = registry.get(item.platformId);
            // Keyed by item.getCacheKey(), so items with the same key share one adapter while it
            // is still reachable.
            adapter = getOrCreate(item.getCacheKey(),className,FullScreenAdapter.class);
            LogUtils.debug(TAG,"full screen video ad instantiate success");
        }catch (Exception e){
            LogUtils.error(TAG,"full screen video ad instantiate failed,"+e.getMessage());
        }
        return  adapter;
    }

    private static class FullScreenAdFactoryHolder {
        public static final FullScreenAdFactory INSTANCE = new FullScreenAdFactory();
    }
}
