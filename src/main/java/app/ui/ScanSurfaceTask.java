/*
 * ScanCallback that, on ready, submits a callable to BackgroundExecutor's executor through
 * TaskExecutor9. The callable is built from the surface callback and the value 16.
 */
package app.ui;

import Y.ACallableS417S0100000_27;

public final class ScanSurfaceTask implements ScanCallback {
    public final ScanSurfaceCallback callback;

    public ScanSurfaceTask(ScanSurfaceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReady() {
        ScanSurfaceCallback callback = this.callback;
        TaskExecutor9.call(new ACallableS417S0100000_27(callback, 16), BackgroundExecutor.EXECUTOR, null);
    }
}
