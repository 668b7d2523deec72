/*
 * Save-password callback binder holding the task source that its stub completes with the
 * SavePasswordResult.
 */
package app.ui;

public final class SavePasswordCallbackImpl extends SavePasswordCallbackStub {

    public final TaskCompletionSource taskCompletionSource;

    public SavePasswordCallbackImpl(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }
}
