/*
 * Stand-in for the 4399 ad SDK (an ad service, not rebuilt): only the members this project calls.
 */
package cn.m4399.ad.api;

public class AdOptions {

    public AdOptions debuggable(boolean debuggable) {
        return this;
    }

    public AdOptions withStatusBar(boolean statusBar) {
        return this;
    }

    public AdOptions withVideoAdPreloadPolicy(VideoAdPreloadPolicy preloadPolicy) {
        return this;
    }

    public AdOptions ifShowNetworkWarning(boolean networkWarning) {
        return this;
    }
}
