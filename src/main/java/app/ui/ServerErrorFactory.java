/*
 * Builds a non-retryable RequestErrorState with code 10401, status 91, an empty-text body and the
 * given cause.
 */
package app.ui;

public final class ServerErrorFactory {

    public static RequestErrorState createServerError(int status, String str, Throwable cause) {
        RequestErrorState requestErrorState = new RequestErrorState();
        requestErrorState.retryable = false;
        requestErrorState.code = 10401;
        requestErrorState.cause = cause;
        requestErrorState.body = new RequestBody2("");
        // For example, "bad gateway" gives "server error : bad gateway", and null or "" gives
        // plain "server error".
        requestErrorState.detail = (str == null || str.length() <= 0) ? "server error" : "server error : ".concat(str);
        requestErrorState.status = 91;
        return requestErrorState;
    }
}
