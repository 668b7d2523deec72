/*
 * A coroutine body that builds and sends one im_ux_send_msg analytics event for a sent message. It
 * combines the message record's timestamps with the report time into three durations and adds the
 * send result and ux type. It samples the WebSocket connection flag, network level and CPU usage
 * from suppliers in SendMetrics at the moment the job runs, not when the job was created. For each
 * run, create copies every captured value into a fresh job.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMSendMsgUxAnalytics$report$1", f = "IMSendMsgUxAnalytics.kt", l = {}, m = "invokeSuspend")
public final class SendMsgReportJob extends SuspendLambda implements Function2 {
    public final SendMsgRecord $sendMsgInfo;
    public final SendResult $sendResult;
    public final long $reportTime;
    public final SendMetrics $metrics;

    public SendMsgReportJob(SendMsgRecord sendMsgRecord, SendResult sendResult, long j, SendMetrics sendMetrics, Continuation<? super SendMsgReportJob> ks) {
        this.$sendMsgInfo = sendMsgRecord;
        this.$sendResult = sendResult;
        this.$reportTime = j;
        this.$metrics = sendMetrics;
        super(2, (Continuation) ks);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        return (Continuation) new SendMsgReportJob(this.$sendMsgInfo, this.$sendResult, this.$reportTime, this.$metrics, (Continuation) ks);
    }

    @Override
    public final Object invoke(Object obj, Object ks) {
        return ((a) (Object) create(obj, (Continuation) ks)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMSendMsgUxAnalytics@2e9c.report$1");
        IntrinsicsKt.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, before any parameter is built.
        ResultUtils.throwOnFailure(result);
        ParamMap<String, String> params = new ParamMap<>();
        params.put("ux_type", String.valueOf(this.$sendMsgInfo.uxType.getValue()));
        params.put("result", String.valueOf(this.$sendResult.getValue()));
        params.put("msg_id", String.valueOf(this.$sendMsgInfo.id));
        params.put("msg_type", String.valueOf(this.$sendMsgInfo.msgType));
        // With startTime 1000, notifyTime 1300 and reportTime 1500, duration is 500,
        // send_to_notify is 300 and notify_to_ui is 200. The last two always add up to duration.
        params.put("duration", String.valueOf(this.$reportTime - this.$sendMsgInfo.startTime));
        params.put("send_to_notify", String.valueOf(this.$sendMsgInfo.notifyTime - this.$sendMsgInfo.startTime));
        params.put("notify_to_ui", String.valueOf(this.$reportTime - this.$sendMsgInfo.notifyTime));
        // Encoded as 1 or 0 rather than true or false.
        params.put("is_ws_connected", ((Boolean) this.$metrics.isWsConnected.invoke()).booleanValue() ? "1" : "0");
        params.put("network_level", String.valueOf(((Number) this.$metrics.networkLevel.invoke()).intValue()));
        params.put("cpu_usage", String.valueOf(((Number) this.$metrics.cpuUsage.invoke()).doubleValue()));
        // The event is sent from inside this coroutine, so it goes out on whatever dispatcher the
        // caller launched the job on.
        this.$metrics.eventReporter.sendEvent("im_ux_send_msg", params);
        Unit traceLogger = Unit.INSTANCE;
        TraceLogger.end("IMSendMsgUxAnalytics@2e9c.report$1");
        return traceLogger;
    }
}
