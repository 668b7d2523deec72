/*
 * Coroutine body that reports a server response's status message to the popup result reporter,
 * measuring elapsed time from a stored start timestamp. create places the scope value on a fresh
 * copy holding the same config, request, response, start time and callback. invokeSuspend checks
 * that scope for activity first. When active, it reports shouldShow true, a score of -1 and the
 * response's status_msg. When inactive, it logs a warning and reports false with "cancelled by
 * user". Both paths pass false as the third argument, whereas the show variant passes true.
 */
package app.ui;

import com.ss.android.ugc.aweme.unifiedauthapi.model.ServerIntelligentRequest;
import com.ss.android.ugc.aweme.unifiedauthapi.model.ServerIntelligentResponse;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/* compiled from: PushServerIntelligentPopupHelper.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.unifiedauth.intelligent.PushServerIntelligentPopupHelper$processServerIntelligentAsync$1$2", f = "PushServerIntelligentPopupHelper.kt", l = {}, m = "invokeSuspend")
public final class ServerIntelligentStatusSuspendLambda extends SuspendLambdaBase implements Function2 {
    // Set only by create. invokeSuspend casts it to CoroutineContextHolder to test whether the
    // coroutine is still active.
    public Object scope;
    public final Function2<Boolean, Boolean, Unit> callback;
    public final UnifiedAuthPopupConfig config;
    public final ServerIntelligentRequest request;
    // Epoch milliseconds compared against System.currentTimeMillis at report time. For example, a
    // start of 1000 and a current time of 1350 report 350.
    public final long startTime;
    public final ServerIntelligentResponse response;

    public ServerIntelligentStatusSuspendLambda(long startTime, ServerIntelligentRequest request, ServerIntelligentResponse response, UnifiedAuthPopupConfig config, CoroutineContinuation continuation, Function2 callback) {
        super(2, continuation);
        this.config = config;
        this.request = request;
        this.response = response;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        ServerIntelligentStatusSuspendLambda lambda = new ServerIntelligentStatusSuspendLambda(this.startTime, this.request, this.response, this.config, completion, this.callback);
        lambda.scope = value;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BaseContinuation) (Object) create(value, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PushServerIntelligentPopupHelper@92aa.processServerIntelligentAsync$1$2");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(result);
        // The activity check precedes reporting, and both branches pass the same callback and
        // trace id to the reporter.
        if (CoroutineScopeFactory2.isActive((CoroutineContextHolder) this.scope)) {
            UnifiedAuthPopupConfig popupConfig = this.config;
            Boolean shouldShow = true;
            String string = this.request.traceId;
            Float boxFloat = BoxingUtils.boxFloat(-1.0f);
            Function2<Boolean, Boolean, Unit> function = this.callback;
            // Only status_msg is read from the response; its score is not used on this path.
            String string2 = this.response.status_msg;
            // Measured at the moment of reporting, so it covers everything since startTime was
            // captured, including time before this body began.
            long currentTimeMillis = System.currentTimeMillis() - this.startTime;
            IntelligentPopupResultReporter.reportServerPopupResult(popupConfig, shouldShow, false, string, boxFloat, string2, currentTimeMillis, function);
        } else {
            UniAuthLog.logWarning("ServerIntelligentHelper", "Coroutine cancelled before callback");
            UnifiedAuthPopupConfig popupConfig2 = this.config;
            Boolean shouldShow2 = false;
            String string3 = this.request.traceId;
            Float boxFloat2 = BoxingUtils.boxFloat(-1.0f);
            Function2<Boolean, Boolean, Unit> function2 = this.callback;
            // The cancelled branch measures elapsed time the same way, so both outcomes report
            // comparable durations.
            long currentTimeMillis2 = System.currentTimeMillis() - this.startTime;
            IntelligentPopupResultReporter.reportServerPopupResult(popupConfig2, shouldShow2, false, string3, boxFloat2, "cancelled by user", currentTimeMillis2, function2);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PushServerIntelligentPopupHelper@92aa.processServerIntelligentAsync$1$2");
        return unit;
    }
}
