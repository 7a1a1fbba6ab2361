/*
 * Initializes the GDT ad manager with the platform's app id when the SDK class is present and a
 * config is given.
 */
package com.elvatix.adunion.init.sdk;

import android.content.Context;

import com.elvatix.adunion.init.SdkInitializer;
import com.elvatix.adunion.core.model.AdPlatformConfig;
import com.qq.e.comm.managers.GDTADManager;

import support.mobile.common.util.ClassUtils;

public class GdtSdkInitializer implements SdkInitializer {
    @Override
    public void initialize(Context context, AdPlatformConfig platform) {
        //检测第三方SDK是否引入
        if (ClassUtils.isClassMissing("com.qq.e.comm.managers.GDTADManager")) {
            return;
        }
        if (platform == null) {
            return;
        }
        // Only appId is used here; every other AdPlatformConfig field is ignored.
        GDTADManager.getInstance().initWith(context, platform.appId);
    }
}
