package support.mobile.common.util;

import com.elvatix.adunion.core.model.AdInfo;

/**
 * Logs the outcome of one platform attempt in a fallback chain.
 */
public class AdLogUtils {

    public static void logLoadFailed(String tag, int failCount, int index, AdInfo adInfo, String msg) {
        LogUtils.error(tag, "load failed, failCount=" + failCount + ", index=" + index + ", " + adInfo + ": " + msg);
    }

    public static void logLoadSuccess(String tag, AdInfo adInfo) {
        LogUtils.debug(tag, "load success, " + adInfo);
    }
}
