/*
 * Completes VectorWallpaper11.pluginSignal. Both callbacks write its flags before releasing one
 * latch permit, so the get woken by that permit reads the final values.
 */
package app.ui;

public final class SignalFutureCallback implements DfLoadCallback {
    public SignalFutureCallback() {
    }

    @Override
    public final void onSuccess(String s, boolean b) {
        SignalFuture f = VectorWallpaper11.pluginSignal;
        f.succeeded = true;
        f.pending = false;
        f.latch.release();
    }

    @Override
    public final void onFailure(int errorCode, String packageName, boolean isInstalled) {
        // A failure that reports code 0 still counts as success.
        boolean success = errorCode == 0;
        SignalFuture f = VectorWallpaper11.pluginSignal;
        f.succeeded = success;
        f.pending = false;
        f.latch.release();
    }
}
