/*
 * Checks an activity against its package's launch intent.
 */
package support.mobile.common.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {

    /**
     * Whether the activity is its package's launcher activity.
     */
    public static boolean isMainActivity(Activity activity) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // Returns false when the package has no launcher entry; only exact class names are
        // compared, so a subclass of the launcher activity does not match.
        return launch != null && launch.getComponent() != null
                && activity.getClass().getName().equals(launch.getComponent().getClassName());
    }
}
