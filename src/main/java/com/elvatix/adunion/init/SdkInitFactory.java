package com.elvatix.adunion.init;

import com.elvatix.adunion.init.sdk.ByteDanceSdkInitializer;
import com.elvatix.adunion.init.sdk.GdtSdkInitializer;
import com.elvatix.adunion.init.sdk.MintegralSdkInitializer;
import com.elvatix.adunion.init.sdk.MobileAdsInitializer;
import com.elvatix.adunion.core.model.AdPlatformConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import support.mobile.common.util.LogUtils;

/**
 * SdkInitFactory:
 * The factory to create SdkInitializer instances.
 * <p>
 * This factory stores the relation of AdPlatform id and class names of SdkInitializer,
 * and creates the SdkInitializer instances by reflection.
 */
public class SdkInitFactory {

    /**
     * adPlatform id and SdkInitializer Class name.
     */
    private static Map<String, String> classNames = new HashMap<String, String>();

    static {
        //GDT
        classNames.put("1", GdtSdkInitializer.class.getName());
        //Mintegral
        classNames.put("3", MintegralSdkInitializer.class.getName());
        //4399S2S
        classNames.put("4", MobileAdsInitializer.class.getName());
        //ByteDance
        classNames.put("5", ByteDanceSdkInitializer.class.getName());
    }

    /**
     * The cached instances of SdkInitializer, The key is the SdkInitializer class name.
     */
    private static Map<String, SdkInitializer> instances = new WeakHashMap<String, SdkInitializer>();

    private SdkInitFactory() {
    }

    /**
     * Returns the cached initializer for className, building and caching it on first use. A null
     * className misses the cache and reaches Class.forName, which throws; createInitializer
     * catches that.
     */
    private SdkInitializer loadInitializer(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        SdkInitializer sdkInitializer;
        if (instances.get(className) == null) {
            sdkInitializer = newInitializer(className, SdkInitializer.class);
            instances.put(className, sdkInitializer);
        } else {
            sdkInitializer = instances.get(className);
        }

        return sdkInitializer;
    }

    /**
     * Holder idiom: the JVM creates the single factory on first call, under class-initialization
     * locking.
     */
    public static SdkInitFactory getInstance() {
        return SdkInitHolder.instance;
    }

    /**
     * Creates or returns the cached SdkInitializer for the given platform.
     *
     * @return SdkInitializer object or null if platform is null or its initializer cannot be created.
     */
    public SdkInitializer createInitializer(AdPlatformConfig adPlatform) {
        if (adPlatform == null) {
            return null;
        }

        SdkInitializer initializer = null;
        String className = null;

        try {
            // Find the initializer class name for the platform id.
            className = classNames.get(adPlatform.platformId);
            // An unknown platformId gives a null className, so loadInitializer throws and the
            // result is null.
            initializer = loadInitializer(className);
            LogUtils.debug("InitializeFactory", "InitializeSDK instantiate success");
        } catch (Exception e) {
            // Any reflection failure, including a class absent from the build, is logged and
            // becomes a null return rather than an exception.
            LogUtils.error("InitializeFactory", "InitializeSDK instantiate failed," + e.getMessage());
        }
        return initializer;
    }


    protected SdkInitializer newInitializer(String className, Class<SdkInitializer> type) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // asSubclass throws ClassCastException when the class does not implement type.
        Class<? extends SdkInitializer> runtimeClass = Class.forName(className).asSubclass(type);
        Constructor<? extends SdkInitializer> constructor = runtimeClass.getDeclaredConstructor();
        // Needed so a non-public no-argument constructor can still be invoked.
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static class SdkInitHolder {
        public static final SdkInitFactory instance = new SdkInitFactory();
    }
}
