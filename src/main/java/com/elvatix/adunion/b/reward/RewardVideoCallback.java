/*
 * Adapts platform events to the app's listener. Each event is logged and, when reportEnabled is
 * set, reported through StatReporter against the inherited item. It is then delivered to the
 * listener on TaskExecutor. The rewarded flag links completion and close: completion sets it, and
 * close reports an incomplete view if it is unset, then clears it for the next ad.
 */
package com.elvatix.adunion.b.reward;

import support.mobile.common.util.LogUtils;
import support.mobile.common.util.TaskExecutor;

import com.elvatix.adunion.base.StrategyHolder;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class RewardVideoCallback extends StrategyHolder implements OnAuRewardVideoAdListener {

    private final String TAG = "au4399-reward-video";
    /**
     * May be null; each task checks it when it runs, so the listener read is the one set at that
     * time.
     */
    private OnAuRewardVideoAdListener listener;
    /**
     * Set only by onVideoAdComplete; read and cleared by onVideoAdClosed.
     */
    protected AtomicBoolean rewarded = new AtomicBoolean(false);

    public RewardVideoCallback() {
        super();
    }

    public RewardVideoCallback(boolean reportEnabled) {
        super(reportEnabled);
    }

    public void setListener(OnAuRewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoAdClicked() {
        LogUtils.debug(TAG, "video ad clicked");
        if (reportEnabled) {
            StatReporter.reportClick(item, "5");
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdClicked();
                }
            }
        });
    }

    @Override
    public void onVideoAdClosed() {
        LogUtils.debug(TAG, "video ad closed");
        // A close after completion sends no incomplete report, while a close before completion
        // sends one, if reporting is enabled.
        if (!rewarded.get() && reportEnabled) {
            StatReporter.reportVideoIncomplete(item, "5");
        }
        // Cleared whatever happened, so the next ad starts out unrewarded.
        rewarded.set(false);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdClosed();
                }
            }
        });
    }

    @Override
    public void onVideoAdComplete() {
        LogUtils.debug(TAG, "video ad complete");
        rewarded.set(true);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdComplete();
                }
            }
        });
    }

    @Override
    public void onVideoAdFailed(final String message) {
        LogUtils.debug(TAG, message);
        if (reportEnabled) {
            // Every failure is reported, including ones RetryVideoListener later recovers from by
            // trying another source.
            StatReporter.reportVideoError(item, "5");
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdFailed(message);
                }
            }
        });
    }

    @Override
    public void onVideoAdLoaded() {
        LogUtils.debug(TAG, "video ad loaded");
        // Loading sends no stat; request stats are sent by the adapters when they reload.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdLoaded();
                }
            }
        });
    }

    @Override
    public void onVideoAdShow() {
        LogUtils.debug(TAG, "video ad show");
        if (reportEnabled) {
            StatReporter.reportShow(item, "5");
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdShow();
                }
            }
        });
    }
}
