/*
 * Singleton that drives a one-second beat on a Handler. It shares its package-visible fields with
 * HeartbeatTask, which counts beats and reschedules itself, and with StatLifecycleListener, which
 * pauses and resumes on background changes. start posts the first beat once, and init must supply
 * an Application for lifecycle callbacks to be registered. stop clears the count, drops the
 * pending beat and unregisters the callbacks.
 */
package com.elvatix.adunion.core.stat;

import android.app.Application;
import android.os.Handler;

/**
 * app life cycle:
 * onCreate():create;
 * onStart():foreground running;
 * onStop():background running;
 * onDestroy():destroyed;
 * <p>
 * beat limit: 900s
 */
public final class HeartbeatManager {

    final static String TAG = "HeartbeatManager";

    /**
     * The no-argument Handler binds to the looper of the thread that first calls getInstance, so
     * that thread needs a Looper and beats run on it.
     */
    Handler handler = new Handler();
    /**
     * app running to background
     */
    boolean inBackground;
    /**
     * 是否停止心跳
     */
    boolean paused = false;
    /**
     * 累计心跳秒数
     */
    int beatCount = 0;
    /**
     * 限定心跳上报秒数
     */
    int beatLimit = 900;

    /**
     * 上下文对象，用于监听生命周期
     */
    private Application application;
    /**
     * 心跳是否启动
     */
    private boolean started = false;
    /**
     * 心跳上报
     */
    Runnable heartbeatTask = new HeartbeatTask(this);
    /**
     * 监听应用前后台切换
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new StatLifecycleListener(this);

    private HeartbeatManager() {

    }

    public static HeartbeatManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private void registerLifecycle() {
        if (null != application) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    private void unregisterLifecycle() {
        if (null != application) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * app launch
     */
    public void init(Application application) {
        this.application = application;
        registerLifecycle();
    }

    /**
     * pause or resume the heartbeat
     */
    public void setPaused(boolean status) {
        paused = status;
        // Resuming posts a beat at once; pausing posts nothing and lets the task stop rescheduling
        // itself.
        if (!paused) {
            handler.post(heartbeatTask);
        }
    }

    public void start() {
        // The started flag makes repeat calls no-ops until stop clears it.
        if (started) {
            return;
        }
        handler.post(heartbeatTask);
        started = true;
        paused = false;
    }

    public void stop() {
        beatCount = 0;
        handler.removeCallbacks(heartbeatTask);
        started = false;
        unregisterLifecycle();
    }

    private static class SingletonHolder {
        private static final HeartbeatManager INSTANCE = new HeartbeatManager();
    }
}
