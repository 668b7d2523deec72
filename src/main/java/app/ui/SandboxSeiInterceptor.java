/*
 * Asks TTKOrbu whether each SEI key and value should be blocked, sending a dataflow id header with
 * the request, and logs blocked items through the owning LogUploader. When the sandbox params have
 * mock SEI interception active, a timeout task is posted on the uploader's handler at construction
 * and removed again in onRelease.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import android.os.Handler;
import android.util.AndroidRuntimeException;

import com.orbu.core.TTKOrbu;
import com.orbu.core.adapter.TTKLiveSEIRequest;
import com.orbu.core.adapter.TTKResponseKt;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.SandboxParams;

import java.util.HashMap;
import java.util.Map;

public final class SandboxSeiInterceptor implements Releasable4 {
    public final LogUploader owner;
    public final SandboxParams sandboxParams;
    /**
     * Shared across calls; the dataflow id header is rewritten on every interceptSei call.
     */
    public final Map<String, String> headers = new HashMap();
    public final boolean enableAppDataSeiIntercept;
    public final ARunnableS105S0100000_20 timeoutTask;

    @Override
    public final void onRelease() {
        if (this.sandboxParams.isMockSeiInterceptActive()) {
            Handler handler = this.owner.handler;
            if (handler != null) {
                handler.removeCallbacks(this.timeoutTask);
            }
        }
    }

    public SandboxSeiInterceptor(LogUploader logUploader, SandboxParams params) {
        this.owner = logUploader;
        this.sandboxParams = params;
        this.enableAppDataSeiIntercept = params.enableAppDataSeiIntercept;
        this.timeoutTask = new ARunnableS105S0100000_20(this, 313);
        if (params.isMockSeiInterceptActive()) {
            Handler handler = logUploader.handler;
            if (handler != null) {
                // Posted with a delay of 20000; onRelease removes it under the same condition.
                ViewUtils5.postDelayed(20000L, handler, this.timeoutTask);
            }
        }
    }

    public final int interceptSei(Object value, String key, String dataflowId) {
        if (key == null) {
            return 0;
        }
        // A null id removes the header, so a value from an earlier call is not sent again.
        if (dataflowId == null) {
            this.headers.remove("x-tt-dataflow-id");
        } else {
            this.headers.put("x-tt-dataflow-id", dataflowId);
        }
        try {
            // Returns -20 when the response is a block. It returns 0 when the response is not a
            // block or when key is null.
            if (TTKResponseKt.isBlock(TTKOrbu.INSTANCE.shouldInterceptTTKRequest(new TTKLiveSEIRequest(key, value, this.headers)))) {
                LogUploader logUploader = this.owner;
                logUploader.logEvent("sandbox_intercept", "sei_intercept", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("key:").append(key).append(" value:").append(value).append(" dfId:").append(dataflowId)), null);
                return -20;
            }
        } catch (Exception e) {
            // Failures are logged and 0 is returned, unless DebugFlags22.isEnabled() is true, in
            // which case the wrapped exception is rethrown.
            ViewUtils5.handleException(e);
            AndroidRuntimeException exc = new AndroidRuntimeException(e);
            Diagnostics.logger.logException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SandBoxException_sei_").append(key)), exc);
            if (DebugFlags22.isEnabled()) {
                throw exc;
            }
        }
        return 0;
    }
}
