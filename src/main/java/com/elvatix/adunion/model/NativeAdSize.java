package com.elvatix.adunion.model;

/**
 * The size that a native ad is laid out in: dp, or -1 for match parent and -2 for wrap content.
 */
public class NativeAdSize {

    public final int width;
    public final int height;

    public NativeAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
