/*
 * Callback for a task's failure, with a PitayaException, or its success, with a result.
 */
package app.ui;

public interface TaskCallback2 {
    void onError(PitayaException pitayaException);

    void onSuccess(Object obj);
}
