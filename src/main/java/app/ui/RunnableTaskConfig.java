/*
 * Non-blocking landing-page task with no tag or source that returns the runnable it was built with
 * on every call.
 */
package app.ui;

public final class RunnableTaskConfig implements LandPageGeckoTask {

    public final Runnable runnable;

    public RunnableTaskConfig(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

    @Override
    public Runnable getRunnable() {
        return runnable;
    }

    @Override
    public String getSource() {
        return null;
    }
}
