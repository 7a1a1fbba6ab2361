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

    private final Context context;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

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

    public void render() {
        TextView[] view = new TextView[1];
        view[0] = AdStandIn.block(context, "ByteDance", TTAdNative.COLOR, () -> listener.onAdClicked(view[0], INTERACTION_TYPE));
        view[0].setOnLongClickListener(v -> {
            if (dislike != null) {
                dislike.onSelected(0, "Not interested");
            }
            return true;
        });
        AdStandIn.post(() -> listener.onRenderSuccess(view[0], 320, 50), () -> listener.onAdShow(view[0], INTERACTION_TYPE));
    }
}
