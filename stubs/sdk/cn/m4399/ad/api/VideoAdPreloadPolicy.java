/*
 * Stand-in for the 4399 ad SDK (an ad service, not rebuilt): only the members this project calls.
 */
package cn.m4399.ad.api;

public enum VideoAdPreloadPolicy {
    Always
}
