/*
 * Callback for stat requests that only logs the response body or error message under the STAT tag;
 * a null error is ignored.
 */
package com.elvatix.adunion.core.stat;

import support.mobile.common.net.HttpCallback;
import support.mobile.common.net.error.RequestError;
import support.mobile.common.util.LogUtils;

final class StatCallback extends HttpCallback<String> {

    @Override
    public void onFailure(RequestError error) {
        if (error == null) {
            return;
        }
        LogUtils.debug("STAT", error.getMessage());
    }

    @Override
    public void onSuccess(String value) {
        LogUtils.debug("STAT", value);
    }

}
