/*
 * Callback for a finished PreloadTask25, either onSuccess or onFail with an error string.
 */
package app.ui;

public interface TaskResultListener {
    void onFail(PreloadTask25 task, String error);

    void onSuccess(PreloadTask25 task);
}
