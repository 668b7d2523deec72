/*
 * When a startup event reports a ready state, runs a StartupTask through the IO executor and
 * registers this listener with TaskScheduler for the startup phase; states that are not ready are
 * ignored.
 */
package app.ui;

public final class StartupCompletionListener implements StateListener {
    @Override
    public final void onEvent(Object sender, Object state) {
        // A state that is not a StartupState throws ClassCastException here.
        if (((StartupState) state).isReady()) {
            StartupTask task = new StartupTask();
            ThreadDispatchHelper.runOnMainWithExecutor(TaskExecutor.ioExecutor, task);
            TaskScheduler.addListener(StartupPhase.SATRTUP, this);
        }
    }
}
