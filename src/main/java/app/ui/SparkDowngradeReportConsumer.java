/*
 * Singleton consumer that ignores its argument. When an IPTFService is registered and returns a
 * non-empty extras map, it sends those extras as a JSON event named
 * live_adaptive_lite_mode_downgrade, stamped with the current time in milliseconds.
 */
package app.ui;

import com.bytedance.android.performanhtune.IPTFService;

import java.util.Map;

import org.json.JSONObject;

public final class SparkDowngradeReportConsumer<T> implements Consumer2 {
    public static final SparkDowngradeReportConsumer instance = new SparkDowngradeReportConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveSparkDowngradeManager@831f.onSparkDowngradeReceiverRegister$1");
        IPTFService iptfService = (IPTFService) ServiceLocator26.getService(IPTFService.class);
        // A missing service gives null here, and it is then treated the same as a null map.
        Map extras = iptfService != null ? iptfService.getExtras() : null;
        // A null or empty extras map sends no event, but the trace section is still closed.
        if (extras != null && !extras.isEmpty())
            EventSender2.dispatchEvent("live_adaptive_lite_mode_downgrade",
                    new JSONObject(extras),
                    System.currentTimeMillis(),
                    false);
        TraceLogger.end("LiveSparkDowngradeManager@831f.onSparkDowngradeReceiverRegister$1");
    }
}
