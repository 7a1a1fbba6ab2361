package com.elvatix.adunion.init;

import android.content.Context;

import com.elvatix.adunion.core.model.AdPlatformConfig;

/**
 * Implementations need a no-argument constructor, since SdkInitFactory builds them by reflection
 * and reuses one cached instance per class.
 */
public interface SdkInitializer {
    /**
     * 根据广告平台和配置进行广告 SDK 初始化
     *
     * @param context  the Application context
     * @param platform AdPlatform attributes
     */
    void initialize(Context context, AdPlatformConfig platform);
}
