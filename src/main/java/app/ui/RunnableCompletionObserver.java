/*
 * Observer that runs a given callback when the stream completes, then disposes.
 */
package app.ui;

import Y.ARunnableS52S0300000_12;

public final class RunnableCompletionObserver extends DisposableTaskObserver<Boolean> {
    public final Runnable completion;

    @Override
    public final void onComplete() {
        // Runs before dispose; if it throws, dispose is skipped.
        this.completion.run();
        dispose();
    }

    public RunnableCompletionObserver(TaskInfo task, ARunnableS52S0300000_12 commandCallback) {
        super(task);
        this.completion = commandCallback;
    }
}
