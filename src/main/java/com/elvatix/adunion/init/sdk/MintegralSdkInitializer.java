/*
 * Initializes the Mintegral SDK by building its configuration map from the platform's app id and
 * app key, and skips when the SDK class is absent.
 */
package com.elvatix.adunion.init.sdk;

import android.content.Context;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.elvatix.adunion.init.SdkInitializer;
import com.elvatix.adunion.core.model.AdPlatformConfig;

import java.util.Map;

import support.mobile.common.util.ClassUtils;

public class MintegralSdkInitializer implements SdkInitializer {
    @Override
    public void initialize(Context context, AdPlatformConfig platform) {

        if (ClassUtils.isClassMissing("com.mintegral.msdk.MIntegralSDK")) {
            return;
        }

        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        // appId and appKey are read directly, so platform must be non-null on this path.
        Map<String, String> map = sdk.getMTGConfigurationMap(platform.appId, platform.appKey);
        sdk.init(map, context);
    }
}
