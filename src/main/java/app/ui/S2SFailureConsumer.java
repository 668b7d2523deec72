/*
 * Handles failure of the S2S click attribution report. It logs a warning with reportName and the
 * error message. It then calls the callback with false, null data and the message prefixed by
 * "exception: ".
 */
package app.ui;

import kotlin.Unit;

import webcast.api.partnership.ClickAttributionResponse;

public final class S2SFailureConsumer<T> implements ValueConsumer {
    public final String reportName;
    public final TriFunction<Boolean, ClickAttributionResponse.ResponseData, String, Unit> callback;

    public S2SFailureConsumer(String reportName,
            TriFunction<? super Boolean, ? super ClickAttributionResponse.ResponseData, ? super String, Unit> callback) {
        this.reportName = reportName;
        this.callback = (TriFunction<Boolean, ClickAttributionResponse.ResponseData, String, Unit>) callback;
    }

    @Override
    public void accept(Object value) {
        TraceLogger.begin("GameAttributionReportHelper@2972.reportS2SInternal$2$2");
        Throwable th = (Throwable) value;
        Logger26.warn("GameAttributionReportHelper", "[reportS2SInternal] " + this.reportName + " report attribution by S2S failed: " + th.getMessage());
        // Example: an error with message "timeout" gives (false, null, "exception: timeout"); a
        // null message gives "exception: null".
        this.callback.invoke(Boolean.FALSE, null, "exception: " + th.getMessage());
        TraceLogger.end("GameAttributionReportHelper@2972.reportS2SInternal$2$2");
    }
}
