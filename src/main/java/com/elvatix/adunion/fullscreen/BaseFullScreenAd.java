/*
 * Gives each adapter a reporting callback wrapper that its platform events pass through.
 */
package com.elvatix.adunion.fullscreen;

public abstract class BaseFullScreenAd implements FullScreenAdapter {

    protected DelegatingAdListener callback = new DelegatingAdListener(true);
}
