/*
 * Handles success of the S2S click attribution report. It logs success with reportName, then calls
 * the callback with true, the response data as received and an empty message.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import kotlin.Unit;

import webcast.api.partnership.ClickAttributionResponse;

public final class S2SSuccessConsumer<T> implements ValueConsumer {
    public final String reportName;
    public final TriFunction<Boolean, ClickAttributionResponse.ResponseData, String, Unit> callback;

    public S2SSuccessConsumer(String reportName,
            TriFunction<? super Boolean, ? super ClickAttributionResponse.ResponseData, ? super String, Unit> callback) {
        this.reportName = reportName;
        // The wildcard-typed callback is cast to fixed types so it can be invoked with concrete
        // arguments.
        this.callback = (TriFunction<Boolean, ClickAttributionResponse.ResponseData, String, Unit>) callback;
    }

    @Override
    public void accept(Object value) {
        TraceLogger.begin("GameAttributionReportHelper@2972.reportS2SInternal$2$1");
        BaseResponse baseResponse = (BaseResponse) value;
        Logger26.info("GameAttributionReportHelper", "[reportS2SInternal] " + this.reportName + " report attribution by S2S success");
        ((TriFunction) this.callback).invoke(Boolean.TRUE, baseResponse.data, "");
        TraceLogger.end("GameAttributionReportHelper@2972.reportS2SInternal$2$1");
    }
}
