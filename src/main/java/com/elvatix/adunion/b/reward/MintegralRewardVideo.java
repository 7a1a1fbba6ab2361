/*
 * Drives a handler-based rewarded video SDK. load stores the listener and AdInfo and checks the
 * handler class. It creates the handler once from placement id and code id, installs a new
 * listener and calls load. The listener maps video load success, load and show failures, show,
 * click, completion and close onto the callback. Close also queues a background reload and a
 * request stat. show checks the class again and asks the handler to show, or fails if no load ever
 * created the handler.
 */
package com.elvatix.adunion.b.reward;

import android.app.Activity;

import support.mobile.common.util.ObjectUtils;
import support.mobile.common.util.ClassUtils;
import support.mobile.common.util.TaskExecutor;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.elvatix.adunion.common.ErrorMessages;
import com.elvatix.adunion.core.model.AdInfo;
import com.elvatix.adunion.core.stat.StatReporter;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

public class MintegralRewardVideo extends RewardVideoBase implements RewardVideoPlatform {

    /**
     * Created on the first load that passes the class check and reused, so later loads keep the
     * first placement and code ids.
     */
    private MTGRewardVideoHandler handler;

    @Override
    public void show(Activity activity, final AdInfo item) {
        if (ClassUtils.isClassMissing("com.mintegral.msdk.out.MTGRewardVideoHandler")) {
            callback.onVideoAdFailed(ErrorMessages.format("Reward Video", ErrorMessages.missingClass("com.mintegral.msdk.out.MTGRewardVideoHandler")));
            return;
        }
        if (ObjectUtils.isNotNull(handler)) {
            // No loaded check is made here; if nothing is ready, the failure returns through
            // onShowFail.
            handler.show("1");
        } else {
            callback.onVideoAdFailed(ErrorMessages.format("Reward Video", "AD not ready now!"));
        }
    }

    @Override
    public void load(Activity activity, final AdInfo adInfo, OnAuRewardVideoAdListener listener) {
        callback.setListener(listener);
        callback.setItem(adInfo);
        if (ClassUtils.isClassMissing("com.mintegral.msdk.out.MTGRewardVideoHandler")) {
            callback.onVideoAdFailed(ErrorMessages.format("Reward Video", ErrorMessages.missingClass("com.mintegral.msdk.out.MTGRewardVideoHandler")));
            return;
        }
        if (handler == null) {
            handler = new MTGRewardVideoHandler(activity, adInfo.placementId, adInfo.codeId);
        }
        // Replaced on every load, and it captures that load's adInfo, which the close handler uses
        // for its request stat.
        handler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(String placementId, String unitId) {
            }

            @Override
            public void onVideoLoadSuccess(String placementId, String unitId) {
                callback.onVideoAdLoaded();
            }

            @Override
            public void onVideoLoadFail(String msg) {
                callback.onVideoAdFailed(ErrorMessages.format("Reward Video", msg));
            }

            @Override
            public void onVideoAdClicked(String placementId, String unitId) {
                callback.onVideoAdClicked();
            }

            @Override
            public void onVideoComplete(String placementId, String unitId) {
                // Completion sets the rewarded flag that onVideoAdClosed checks.
                callback.onVideoAdComplete();
            }

            @Override
            public void onEndcardShow(String placementId, String unitId) {
            }

            @Override
            public void onShowFail(String errorMsg) {
                callback.onVideoAdFailed(ErrorMessages.format("Reward Video", errorMsg));
            }

            @Override
            public void onAdShow() {
                callback.onVideoAdShow();
            }

            @Override
            public void onAdClose(boolean isCompleteView, String rewardInfo, float rewardAmount) {
                callback.onVideoAdClosed();
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null) {
                            handler.load();
                            StatReporter.reportRequest(adInfo, "5");
                        }
                    }
                });
            }
        });
        // Called after the listener is set so that no load result is missed.
        handler.load();
    }
}
