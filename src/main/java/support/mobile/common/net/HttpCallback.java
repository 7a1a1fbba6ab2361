package support.mobile.common.net;

import support.mobile.common.net.error.RequestError;

/**
 * Receives a request's outcome on the main thread.
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T value);

    public abstract void onFailure(RequestError error);
}
