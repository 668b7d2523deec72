/*
 * Sampled reporter of outreach signal results: it sends the fallback flag as an event when
 * tracking is enabled, the random draw falls under the sample rate, and the record carries timing.
 */
package app.ui;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class SignalTracker {
    public static final SignalTracker INSTANCE = new SignalTracker();

    static {
        new ArrayList<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }

    public static void reportSignal(ExposureRecord3 record, boolean fallback) {
        // Nothing is reported while tracking is disabled in settings.
        if (!SignalConfig2.settings.enableSignalTracking) {
            return;
        }
        // sampled reporting
        if (RandomGenerator.Default.nextFloat() < ((Number) SignalConfig2.sampleRate.getValue()).floatValue()) {
            // A record without timing is skipped even after it passes sampling; only the
            // is_fall_back flag is sent.
            if (record.timing != null) {
                EventParams6 params = new EventParams6();
                params.values.put("is_fall_back", fallback);
                EventTracker43.trackText2ImageJson("outreach_signal_result", params.build());
            }
        }
    }
}
