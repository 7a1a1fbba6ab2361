/*
 * Handles the config HTTP response: transport errors and non-success codes reach the listener's
 * onFailed, while a success code applies the data object through AdConfigManager before onSucceed.
 */
package com.elvatix.adunion.core.init;

import support.mobile.common.net.HttpCallback;
import support.mobile.common.net.error.RequestError;

import com.elvatix.adunion.listener.OnAuInitListener;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfigResponseCallback extends HttpCallback<String> {

    final OnAuInitListener listener;

    ConfigResponseCallback(OnAuInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(RequestError error) {
        // The listener is optional; every callback path checks for null.
        if (listener != null) {
            listener.onFailed(error.getMessage());
        }
    }

    @Override
    public void onSuccess(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            int code = jsonObject.optInt("code");
            String message = jsonObject.optString("message");
            // 配置数据

            JSONObject dataJson = jsonObject.optJSONObject("data");
            // Only code 10000 counts as success; a missing code reads as 0 via optInt and fails
            // with the message, possibly empty.
            if (code != 10000) {
                if (listener != null) {
                    listener.onFailed(message);
                }
            } else {
                AdConfigManager.applyConfig(dataJson);
                if (listener != null) {
                    listener.onSucceed();
                }
            }
        } catch (JSONException e) {
            // Unparseable bodies give a fixed message instead of the parser's text.
            if (listener != null) {
                listener.onFailed("SDK init failed");
            }
        }
    }
}
