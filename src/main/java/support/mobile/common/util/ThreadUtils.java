package support.mobile.common.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    /**
     * Posts the task to the main looper, also when called on the main thread.
     */
    public static void runOnMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
