/*
 * Initializes third-party ad SDKs: for each configured platform id on the allow list, it gets an
 * initializer from SdkInitFactory and runs it with the application context.
 */
package com.elvatix.adunion.init;

import com.elvatix.adunion.context.AppInfo;
import com.elvatix.adunion.core.model.AdPlatformConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * SDKInitDispatcher:
 * Initializes the third-party ad SDKs of the configured ad platforms.
 */
public class SdkInitDispatcher {

    /**
     * Configured ids outside this list are skipped; the list holds the same keys SdkInitFactory
     * maps to initializer classes.
     */
    private static List<String> allowedPlatforms = Arrays.asList(
            "1",
            "3",
            "4",
            "5"
    );

    /**
     * 动态初始化所有开放给开发者的第三方 SDK
     */
    public static void initAll(Map<String, AdPlatformConfig> adPlatforms) {
        for (String adPlatformId : adPlatforms.keySet()) {
            if (allowedPlatforms.contains(adPlatformId)) {
                AdPlatformConfig adPlatformConfig = adPlatforms.get(adPlatformId);
                // Null when no class is mapped or instantiation fails. For example, with map keys
                // "1" and "2", "2" stops at the allow-list check and only "1" reaches this call.
                SdkInitializer initializer = SdkInitFactory.getInstance().createInitializer(adPlatformConfig);
                if (initializer != null) {
                    initializer.initialize(AppInfo.getAppContext(), adPlatformConfig);
                }
            }
        }
    }
}
