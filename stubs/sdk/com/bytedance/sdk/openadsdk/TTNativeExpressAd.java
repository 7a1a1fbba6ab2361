/*
 * Stand-in for the ByteDance ad SDK (an ad service, not rebuilt): only the members this project calls, behaving
 * as adstub.AdStandIn describes.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import adstub.AdStandIn;

/**
 * A template ad; render() makes its view. A long press on the view is the dislike choice.
 */
public class TTNativeExpressAd {

    /**
     * Opens a landing page; 4 would be a download.
     */
    static final int INTERACTION_TYPE = 3;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * For an interstitial: onAdDismiss is its close.
     */
    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Context context;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private TextView view;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislike) {
        this.dislike = dislike;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setSlideIntervalTime(int millis) {
    }

    /**
     * Makes the ad's view; for a banner or native ad it shows at once.
     */
    public void render() {
        view = AdStandIn.block(context, "ByteDance", TTAdNative.COLOR, () -> listener.onAdClicked(view, INTERACTION_TYPE));
        view.setOnLongClickListener(v -> {
            if (dislike != null) {
                dislike.onSelected(0, "Not interested");
            }
            return true;
        });
        AdStandIn.post(() -> listener.onRenderSuccess(view, 320, 50));
        if (!(listener instanceof AdInteractionListener)) {
            AdStandIn.post(() -> listener.onAdShow(view, INTERACTION_TYPE));
        }
    }

    /**
     * Shows the rendered interstitial: exposure, then its dismissal.
     */
    public void showInteractionExpressAd(Activity activity) {
        AdInteractionListener showListener = (AdInteractionListener) listener;
        AdStandIn.show(activity, view, () -> showListener.onAdShow(view, INTERACTION_TYPE), showListener::onAdDismiss);
    }

    public void destroy() {
        AdStandIn.detach(view);
    }
}
