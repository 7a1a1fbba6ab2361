package com.elvatix.adunion.listener;

public interface OnAuFullScreenVideoAdListener {

    void onVideoAdLoaded();

    void onVideoAdFailed(String message);

    void onVideoAdShow();

    void onAdVideoBarClick();

    /**
     * @param complete true when the video was watched to the end, false when it was skipped
     */
    void onVideoAdComplete(boolean complete);

    void onVideoAdClosed();
}
