/*
 * Sits between an adapter or strategy and the caller's listener, so each ad event reaches the
 * caller on the main thread. It extends StrategyHolder to know which item reports are attributed
 * to and whether to report at all. Clicks, shows, failures and completed videos are reported.
 * Loaded and closed events are only logged and forwarded.
 */
package com.elvatix.adunion.fullscreen;

import support.mobile.common.util.LogUtils;
import support.mobile.common.util.ThreadUtils;

import com.elvatix.adunion.base.StrategyHolder;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuFullScreenVideoAdListener;

/**
 * Logs each event, optionally reports it for item, then forwards it through ThreadUtils.runOnMainThread. The
 * delegate is read when the runnable runs, so a setDelegate in between changes who receives it; a
 * null delegate drops the event.
 */
public class DelegatingAdListener extends StrategyHolder implements OnAuFullScreenVideoAdListener {

    /**
     * Receiver set by setDelegate; on a new wrapper it stays null until setDelegate runs.
     */
    private OnAuFullScreenVideoAdListener delegate;

    /**
     * The no-argument constructor goes through StrategyHolder(false), so events here are logged
     * and forwarded but never reported.
     */
    public DelegatingAdListener() {
    }

    public DelegatingAdListener(boolean reportEnabled) {
        super(reportEnabled);
    }

    public void setDelegate(OnAuFullScreenVideoAdListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdVideoBarClick() {
        LogUtils.debug("au4399-fullscreen-video", "full screen video ad clicked");
        // The report is sent on the calling thread before the runnable is posted, so it happens
        // even when delegate is null.
        if(reportEnabled){
            StatReporter.reportClick(item, "6");
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onAdVideoBarClick();
                }
            }
        });
    }

    @Override
    public void onVideoAdClosed() {
        LogUtils.debug("au4399-fullscreen-video", "full screen video ad closed");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onVideoAdClosed();
                }
            }
        });
    }

    /**
     * A skipped video (complete false) is still forwarded to the delegate but not reported as
     * completed; complete is final so the runnable can capture it.
     */
    @Override
    public void onVideoAdComplete(final boolean complete) {
        LogUtils.debug("au4399-fullscreen-video", "full screen video ad complete");
        if(complete){
            if(reportEnabled){
                StatReporter.reportVideoComplete(item,"6");
            }
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onVideoAdComplete(complete);
                }
            }
        });
    }

    @Override
    public void onVideoAdFailed(final String message) {
        LogUtils.debug("au4399-fullscreen-video", "full screen :" + message);
        if(reportEnabled){
            StatReporter.reportVideoError(item,"6");
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onVideoAdFailed(message);
                }
            }
        });
    }

    @Override
    public void onVideoAdLoaded() {
        LogUtils.debug("au4399-fullscreen-video", "full screen video ad loaded");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onVideoAdLoaded();
                }
            }
        });
    }

    @Override
    public void onVideoAdShow() {
        LogUtils.debug("au4399-fullscreen-video", "full screen video ad show");
        if(reportEnabled){
            StatReporter.reportShow(item,"6");
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onVideoAdShow();
                }
            }
        });
    }
}
