package support.mobile.common.util;

import android.content.Context;
import android.os.Build;

public class DeviceUtils {

    /**
     * Brand, model and Android version, for example "google Pixel 8;Android 15;SDK 35".
     */
    public static String getDeviceInfo(Context context) {
        return Build.BRAND + " " + Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";SDK " + Build.VERSION.SDK_INT;
    }
}
