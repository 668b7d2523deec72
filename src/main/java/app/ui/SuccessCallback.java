/*
 * Callback reporting success, failure with a message, or progress.
 */
package app.ui;

public interface SuccessCallback {
    void onFailed(FailedMessage message);

    void onSuccess();

    void onProgress(long progress);
}
