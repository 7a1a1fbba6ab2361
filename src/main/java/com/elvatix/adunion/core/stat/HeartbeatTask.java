/*
 * Each run adds to beatCount and, on reaching beatLimit, resets it and sends a device stop report;
 * with the default 900 that is every 900th run, about every 900 seconds.
 */
package com.elvatix.adunion.core.stat;

import support.mobile.common.util.LogUtils;

class HeartbeatTask implements Runnable {

    final HeartbeatManager manager;

    HeartbeatTask(HeartbeatManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // A limit of zero or less disables beats and marks the manager paused.
        if (manager.beatLimit <= 0) {
            manager.handler.removeCallbacks(manager.heartbeatTask);
            manager.paused = true;
            return;
        }
        // reach limit
        if (++manager.beatCount >= manager.beatLimit) {
            manager.beatCount = 0;
            LogUtils.debug(HeartbeatManager.TAG, "do stat heart");
            StatReporter.reportDeviceStop();
        }
        if (!manager.paused) {
            manager.handler.postDelayed(this, 1000);
        }
    }
}
