/*
 * Receives callbacks from the native tracing engine. Sample ratios come from HybridMultiMonitor's
 * sample provider, or 0 when none is set. onEvent handles only APP_LOG channel events: it parses
 * the payload as JSON, sanitizes it, and passes it to the data callback, the reporter and the
 * debug tool in that order. Events on other channels and property changes are ignored.
 */
package app.ui;

import com.bytedance.android.monitorV2.debug.MonitorDebugTool;
import com.bytedance.android.monitorV2.spark_tracing.gen.SparkTracingNativeClient;

import org.json.JSONObject;

public final class SparkTracingClient implements SparkTracingNativeClient {
    @Override
    public final double getSampleRatio(String contextType) {
        HybridMultiMonitor.INSTANCE.getClass();
        SampleProvider provider = HybridMultiMonitor.sampleProvider;
        if (provider != null) {
            return provider.getSampleRatio(contextType);
        }
        return 0.0d;
    }

    @Override
    public final void onEvent(int channel, String eventName, String protocolBuffer) {
        if (channel == (int) TracingChannel.APP_LOG.getNativeValue()) {
            try {
                JSONObject jSONObject = new JSONObject(protocolBuffer);
                JsonReader3.sanitize(jSONObject, JsonReader3.defaultFilter);
                DataCallback dataCallback2 = HybridMultiMonitor.dataCallback;
                if (dataCallback2 != null) {
                    dataCallback2.onData(jSONObject);
                }
                SparkTracingReporter.report(eventName, jSONObject);
                MonitorDebugTool.pushLatestEvent(eventName, jSONObject);
                Result2.constructor_impl(null);
                return;
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
    }

    @Override
    public final void onPropertyChanged(String contextId, String key, String value) {
    }
}
