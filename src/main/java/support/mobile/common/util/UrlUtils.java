/*
 * Turns a parameter map into a form-encoded query string.
 */
package support.mobile.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlUtils {

    /**
     * "k1=v1&amp;k2=v2" in the map's order, each key and value URL-encoded; a null value is empty.
     */
    public static String buildQuery(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes before every entry except the first, so an empty map gives "" and
            // a single entry has no '&'.
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return query.toString();
    }

    private static String encode(String value) {
        try {
            // URLEncoder turns a space into '+', so "a b" becomes "a+b". Every Java platform
            // supports UTF-8, so in practice the catch is not reached.
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
