/*
 * A test listener for every ad format that appends one string per callback to events, so tests can
 * compare whole sequences. The formats share strings: loads record "loaded", clicks "click" and
 * closes "close", and every failure records "failed: " plus the message, which failures() counts.
 * The list is copy-on-write and view is volatile, so callbacks on any thread stay visible to the
 * test thread that polls them.
 */
package com.elvatix.adunion;

import android.view.View;

import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.adunion.listener.OnAuFullScreenVideoAdListener;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The app's listener for every ad format, recording what it hears.
 */
public class Recorder implements OnAuBannerAdListener, OnAuSplashAdListener, OnAuInterstitialAdListener,
        OnAuFullScreenVideoAdListener, OnAuRewardVideoAdListener {

    public final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Set by onBannerLoaded; tests poll it until it is no longer null.
     */
    public volatile View view;
    /**
     * When set, whether the ad is ready is recorded at its close.
     */
    public BooleanSupplier ready;

    public boolean heard(String event) {
        return events.contains(event);
    }

    public long failures() {
        // Counts by prefix, so failures from every format are included.
        return events.stream().filter(e -> e.startsWith("failed")).count();
    }

    @Override
    public void onBannerLoaded(View view) {
        this.view = view;
        events.add("loaded");
    }

    @Override
    public void onBannerFailed(String message) {
        events.add("failed: " + message);
    }

    @Override
    public void onBannerClicked() {
        events.add("click");
    }

    @Override
    public void onBannerClosed() {
        // Banner and interstitial closes reuse the video close, so they also record "close" and
        // run the readiness check.
        onVideoAdClosed();
    }

    @Override
    public void onSplashExposure() {
        events.add("show");
    }

    @Override
    public void onSplashLoadFailed(String message) {
        // Splash, interstitial and video failures all go through onBannerFailed so they share the
        // "failed: " prefix.
        onBannerFailed(message);
    }

    @Override
    public void onSplashClicked() {
        events.add("click");
    }

    @Override
    public void onSplashDismissed() {
        events.add("dismissed");
    }

    @Override
    public void onInterstitialLoaded() {
        events.add("loaded");
    }

    @Override
    public void onInterstitialLoadFailed(String message) {
        onBannerFailed(message);
    }

    @Override
    public void onInterstitialClicked() {
        events.add("click");
    }

    @Override
    public void onInterstitialClosed() {
        onVideoAdClosed();
    }

    @Override
    public void onVideoAdLoaded() {
        events.add("loaded");
    }

    @Override
    public void onVideoAdFailed(String message) {
        onBannerFailed(message);
    }

    @Override
    public void onVideoAdShow() {
        events.add("show");
    }

    @Override
    public void onAdVideoBarClick() {
        events.add("click");
    }

    @Override
    public void onVideoAdClicked() {
        events.add("click");
    }

    /**
     * This overload records its flag, for example "complete:true", while the no-argument one below
     * records plain "complete".
     */
    @Override
    public void onVideoAdComplete(boolean complete) {
        events.add("complete:" + complete);
    }

    @Override
    public void onVideoAdComplete() {
        events.add("complete");
    }

    @Override
    public void onVideoAdClosed() {
        events.add("close");
        // ready is queried at the moment close is delivered, so the recorded value shows whether
        // the manager still held a ready ad at that point.
        if (ready != null) {
            events.add("ready=" + ready.getAsBoolean());
        }
    }
}
