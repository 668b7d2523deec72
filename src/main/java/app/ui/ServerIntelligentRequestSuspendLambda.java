/*
 * Coroutine body that issues a server request through a shared API holder and returns what the
 * call chain yields. The main scheduler and a configured millisecond timeout are passed along the
 * chain. create builds a fresh instance carrying the same request and discards the incoming value.
 * invoke runs create and then invokeSuspend with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.unifiedauth.api.PushServerIntelligentApi;
import com.ss.android.ugc.aweme.unifiedauthapi.model.ServerIntelligentRequest;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/* compiled from: PushServerIntelligentPopupHelper.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.unifiedauth.intelligent.PushServerIntelligentPopupHelper$processServerIntelligentAsync$1$result$1", f = "PushServerIntelligentPopupHelper.kt", l = {}, m = "invokeSuspend")
public final class ServerIntelligentRequestSuspendLambda extends SuspendLambdaBase implements Function2 {
    // Reused by every instance that create makes.
    public final ServerIntelligentRequest request;

    public ServerIntelligentRequestSuspendLambda(ServerIntelligentRequest request, CoroutineContinuation<? super ServerIntelligentRequestSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.request = request;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ServerIntelligentRequestSuspendLambda(this.request, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BaseContinuation) (Object) create(value, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PushServerIntelligentPopupHelper@92aa.processServerIntelligentAsync$1$result$1");
        CoroutineMarkers.suspended();
        // A failed resume result is rethrown before any request is sent.
        ResultUtils.throwOnFailure(result);
        ServerIntelligentRequest serverRequest = this.request;
        // The chain receives the main scheduler through LJJZZI and the configured timeout in
        // milliseconds through LJLIL. The value from LIZLLL is returned unchanged as the coroutine
        // result.
        Object blockingGet = PushServerIntelligentApiHolder.api.requestServerIntelligent(serverRequest).LJJZZI(MainScheduler.get()).LJLIL(ServerIntelligentConfigProvider.get().timeoutInMs, TimeUnit.MILLISECONDS).LIZLLL();
        // If the chain throws, this end call is not reached.
        TraceLogger.end("PushServerIntelligentPopupHelper@92aa.processServerIntelligentAsync$1$result$1");
        return blockingGet;
    }
}
