/*
 * Fires a GET for a stat URL, with StatCallback only logging the outcome.
 */
package com.elvatix.adunion.core.stat;

import support.mobile.common.net.HttpClient;

class StatRequester {
    public static void send(String url) {
        HttpClient.getInstance().get(url, new StatCallback());
    }
}
