/*
 * Thin wrappers over android.util.Log at debug and error level.
 */
package support.mobile.common.util;

import android.util.Log;

/**
 * The SDK's one log helper.
 */
public class LogUtils {

    public static void debug(String tag, String msg) {
        // String.valueOf lets a null message be logged as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
