package support.mobile.common.net.error;

/**
 * Why a request failed: an HTTP error status or an I/O error.
 */
public class RequestError extends Exception {

    public RequestError(String message) {
        super(message);
    }
}
