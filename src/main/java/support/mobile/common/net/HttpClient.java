/*
 * Sends HTTP GET requests on a shared cached thread pool and hands each response body, or the
 * error, back on the main thread through an HttpCallback. get queues the work, request does the
 * blocking connect and read, and ThreadUtils posts onSuccess or onFailure to the main looper. A
 * status of 400 or more is treated as a failure, the same as an I/O error, so callers only ever
 * see a body from a successful status.
 */
package support.mobile.common.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import support.mobile.common.net.error.RequestError;
import support.mobile.common.util.ThreadUtils;

/**
 * Runs GET requests off the main thread and hands the body or the failure to the main thread.
 */
public class HttpClient {

    private static final HttpClient instance = new HttpClient();

    /**
     * A cached pool gives each concurrent request its own thread and reuses threads once they go
     * idle, so one slow request does not hold up the others.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static HttpClient getInstance() {
        return instance;
    }

    public void get(final String url, final HttpCallback<String> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = request(url);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body);
                        }
                    });
                } catch (final IOException e) {
                    // An IOException covers connection errors, timeouts and the error-status
                    // exception thrown below, so every one of these reaches onFailure as a
                    // RequestError carrying the message text.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(new RequestError(e.getMessage()));
                        }
                    });
                }
            }
        });
    }

    private static String request(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            // Error statuses are turned into an IOException so the callback gets a message such as
            // "HTTP 404 Not Found".
            if (status >= 400) {
                throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads 4096-byte chunks until read returns -1 at the end of the stream, then
                // decodes the whole body as UTF-8 whatever charset the response declares.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // Runs on every path, including the error-status throw, so the connection is always
            // released.
            connection.disconnect();
        }
    }
}
