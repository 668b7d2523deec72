/*
 * Coroutine body that delivers a server scoring outcome to the popup result reporter, choosing
 * between the real response and a cancellation result. create stores the scope value on a new
 * instance carrying the same config, request, response, elapsed time and callback. invokeSuspend
 * then checks whether that scope is still active. An active scope forwards the response's
 * shouldShow and score. An inactive one logs a warning and reports false with a score of -1 and a
 * cancellation message. Both paths pass true as the third argument, along with the precomputed
 * elapsed time.
 */
package app.ui;

import com.ss.android.ugc.aweme.unifiedauthapi.model.ServerIntelligentRequest;
import com.ss.android.ugc.aweme.unifiedauthapi.model.ServerIntelligentResponse;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/* compiled from: PushServerIntelligentPopupHelper.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.unifiedauth.intelligent.PushServerIntelligentPopupHelper$processServerIntelligentAsync$1$1", f = "PushServerIntelligentPopupHelper.kt", l = {}, m = "invokeSuspend")
public final class ServerIntelligentShowSuspendLambda extends SuspendLambdaBase implements Function2 {
    // Set only by create. invokeSuspend casts it to CoroutineContextHolder for the activity check.
    public Object scope;
    public final Function2<Boolean, Boolean, Unit> callback;
    public final UnifiedAuthPopupConfig config;
    public final ServerIntelligentResponse response;
    public final ServerIntelligentRequest request;
    // Duration handed in already computed and passed through unchanged. The status variant instead
    // measures from a start time when it reports.
    public final long elapsedTime;

    public ServerIntelligentShowSuspendLambda(long elapsedTime, ServerIntelligentRequest request, ServerIntelligentResponse response, UnifiedAuthPopupConfig config, CoroutineContinuation continuation, Function2 callback) {
        super(2, continuation);
        this.config = config;
        this.response = response;
        this.request = request;
        this.elapsedTime = elapsedTime;
        this.callback = callback;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        ServerIntelligentShowSuspendLambda lambda = new ServerIntelligentShowSuspendLambda(this.elapsedTime, this.request, this.response, this.config, completion, this.callback);
        lambda.scope = value;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BaseContinuation) (Object) create(value, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PushServerIntelligentPopupHelper@92aa.processServerIntelligentAsync$1$1");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(result);
        // The activity check comes before any report, and both branches hand the same callback to
        // the reporter, so the caller's callback is passed on either way.
        if (CoroutineScopeFactory2.isActive((CoroutineContextHolder) this.scope)) {
            UnifiedAuthPopupConfig popupConfig = this.config;
            Boolean bool = this.response.shouldShow;
            String string = this.request.traceId;
            Float f = this.response.score;
            Function2<Boolean, Boolean, Unit> function = this.callback;
            long j = this.elapsedTime;
            // The message argument is null on this path, and the request's trace id ties the
            // report to the request.
            IntelligentPopupResultReporter.reportServerPopupResult(popupConfig, bool, true, string, f, null, j, function);
        } else {
            UniAuthLog.logWarning("ServerIntelligentHelper", "Coroutine cancelled before callback");
            UnifiedAuthPopupConfig popupConfig2 = this.config;
            Boolean shouldShow = false;
            String string2 = this.request.traceId;
            // The cancelled path ignores the response, reporting a score of -1 and the message
            // "cancelled by user".
            Float boxFloat = BoxingUtils.boxFloat(-1.0f);
            long j2 = this.elapsedTime;
            Function2<Boolean, Boolean, Unit> function2 = this.callback;
            IntelligentPopupResultReporter.reportServerPopupResult(popupConfig2, shouldShow, true, string2, boxFloat, "cancelled by user", j2, function2);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PushServerIntelligentPopupHelper@92aa.processServerIntelligentAsync$1$1");
        return unit;
    }
}
