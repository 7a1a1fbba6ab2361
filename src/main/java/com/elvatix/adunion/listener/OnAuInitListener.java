/*
 * Reports whether ad SDK init succeeded, or failed with a message.
 */
package com.elvatix.adunion.listener;

public interface OnAuInitListener {

    void onSucceed();

    void onFailed(String message);
}
