/*
 * Forwards each preload state change to the owning PreloadExecutor's executor as a
 * PreloadStateRunnable carrying the state, owner, task and the constant 4, instead of handling it
 * inside the callback.
 */
package app.ui;

import app.runnable.PreloadStateRunnable;

public final class StateChangeListener6 implements PreloadStateListener {
    public final PreloadExecutor owner;
    public final PreloadTask24 task;

    public StateChangeListener6(PreloadExecutor preloadExecutor, PreloadTask24 preloadTask) {
        owner = preloadExecutor;
        task = preloadTask;
    }

    @Override
    public void onStateChange(int state) {
        PreloadExecutor preloadExecutor = owner;
        preloadExecutor.executor.submit(new PreloadStateRunnable(state, preloadExecutor, task, 4));
    }
}
