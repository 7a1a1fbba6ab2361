/*
 * Shared by the ad SDK stand-ins in stubs/sdk (GDT, Mintegral, ByteDance, 4399), which are ad services, not
 * rebuilt. A load with a non-empty code id fills and an empty one fails; callbacks run on the main thread; an
 * ad's view is a solid block with the platform's name, and a click on it is the ad's click.
 */
package adstub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdStandIn {

    /**
     * How long a full-screen ad stays on screen before it ends and closes.
     */
    public static final long SHOW_MILLIS = 5000;

    public static final String NO_FILL = "No ad: the code id is empty";

    private static final Handler main = new Handler(Looper.getMainLooper());

    private AdStandIn() {
    }

    public static boolean fills(String codeId) {
        return codeId != null && !codeId.isEmpty();
    }

    /**
     * Runs the callbacks on the main thread, in order.
     */
    public static void post(Runnable... callbacks) {
        for (Runnable callback : callbacks) {
            main.post(callback);
        }
    }

    /**
     * A solid block in the platform's colour with its name in white; a click on it runs onClick.
     */
    public static TextView block(Context context, String platform, int color, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText(platform);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /**
     * Shows a full-screen ad's view over the activity's content: exposure at once, and after SHOW_MILLIS the
     * view goes and end runs (completion, then close).
     */
    public static void show(Activity activity, View view, Runnable exposure, Runnable end) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        main.post(exposure);
        main.postDelayed(() -> {
            detach(view);
            end.run();
        }, SHOW_MILLIS);
    }

    public static void detach(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
