/*
 * Tracks foreground and background through activity callbacks and drives the shared
 * HeartbeatManager; only start, stop and destroy events act.
 */
package com.elvatix.adunion.core.stat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import support.mobile.common.util.ActivityUtils;
import support.mobile.common.util.LogUtils;

class StatLifecycleListener implements Application.ActivityLifecycleCallbacks {
        final HeartbeatManager manager;

        StatLifecycleListener(HeartbeatManager manager) {
            this.manager = manager;
        }


        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // back to front
            if (manager.inBackground) {
                // Any activity starting after the main activity stopped counts as a return to the
                // foreground and resumes beats.
                HeartbeatManager.getInstance().setPaused(false);
                manager.inBackground = false;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            //front to back
            if (ActivityUtils.isMainActivity(activity)) {
                // Only the main activity stopping counts as going to the background, since other
                // activities stop during ordinary navigation.
                manager.inBackground = true;
                HeartbeatManager.getInstance().setPaused(true);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Destroying the main activity ends the heartbeat and unregisters this listener; a
            // later start call would begin beats again, but without lifecycle callbacks until init
            // runs.
            if (ActivityUtils.isMainActivity(activity)) {
                LogUtils.debug(HeartbeatManager.TAG, "exit app");
                HeartbeatManager.getInstance().stop();

            }
        }
    }
