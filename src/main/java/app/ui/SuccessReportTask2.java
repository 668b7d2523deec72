/*
 * Callable queued by SearchAsyncResultMonitor.onSuccess that logs a "search_async_prefetch" event
 * with status 0 within a TraceLogger section. The event carries async mode, card type, position,
 * the two numeric fields as wait_time and cost_time, and strategy version; the call returns
 * Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuccessReportTask2<V> implements Callable<Object> {
    public final SearchAsyncResultMonitor monitor;
    public final String cardType;
    public final int position;
    public final long dataSize;
    public final long waitCost;

    public SuccessReportTask2(SearchAsyncResultMonitor monitor,
                              String cardType, int position, long dataSize, long waitCost) {
        this.monitor = monitor;
        this.cardType = cardType;
        this.position = position;
        this.dataSize = dataSize;
        this.waitCost = waitCost;
    }

    @Override
    public Object call() throws JSONException {
        TraceLogger.begin("SearchAsyncResultMonitor@4a7d.onSuccess$1");
        // Throws NullPointerException on a null monitor, before the event is built.
        monitor.getClass();
        JSONObject jSONObject = new JSONObject();
        // 开始填充参数
        jSONObject.put("async_mode", monitor.asyncMode);
        jSONObject.put("status", 0); // 0-成功
        jSONObject.put("card_type", cardType);
        jSONObject.put("position", position);
        jSONObject.put("wait_time", dataSize);
        jSONObject.put("cost_time", waitCost);
        // Read when the task runs, so a strategy change between queuing and running is reflected.
        jSONObject.put("strategy", AsyncLoadConfigHolder.config.strategyVersion);
        AppLogNewUtils.onEventV3("search_async_prefetch", jSONObject);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchAsyncResultMonitor@4a7d.onSuccess$1");
        // Unit only satisfies Callable's return type; callers get no data from it.
        return unit;
    }
}
