package com.elvatix.adunion.core.stat;

import support.mobile.common.net.HttpCallback;
import support.mobile.common.net.error.RequestError;
import support.mobile.common.util.LogPrinter;

/**
 * Stat results are only logged. Failures are neither retried nor passed on.
 */
final class StatCallback extends HttpCallback<String> {

    @Override
    public void onFailure(RequestError error) {
        if (error == null) {
            return;
        }
        LogPrinter.print("STAT", error.getMessage());
    }

    @Override
    public void onSuccess(String value) {
        LogPrinter.print("STAT", value);
    }

}
