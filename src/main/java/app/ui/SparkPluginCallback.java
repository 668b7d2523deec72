/*
 * Relays Spark load results to the listener, then records the outcome with hostApi.setLoaded: true
 * on success, false on failure. The listener runs before setLoaded is called.
 */
package app.ui;

import com.ss.android.ugc.aweme.spark.ISparkHostApi;

public final class SparkPluginCallback implements SparkCallback {
    public final SparkLoadListener4 callback;

    public final ISparkHostApi hostApi;

    public SparkPluginCallback(SparkLoadListener4 callback, ISparkHostApi hostApi) {
        this.callback = callback;
        this.hostApi = hostApi;
    }

    @Override // SparkCallback
    public final void onFailed(int error) {
        this.callback.onFailed(error);
        this.hostApi.setLoaded(false);
    }

    @Override // SparkCallback
    public final void onSuccess() {
        this.callback.onSuccess();
        this.hostApi.setLoaded(true);
    }
}
