package org.cocos2dx.javascript;

/**
 * How the ad SDK's init ended; null while it runs.
 */
public enum SdkStatus {
    success,
    failed
}
