/*
 * A coroutine body that hands a captured status code to PromotionResultCallback.onRequestResult
 * and returns Unit. promotionId is stored and copied into every new instance by create, but the
 * body never reads it. invoke builds a fresh instance through create, ignoring its first argument,
 * and runs it immediately. With no suspension point, the callback is called once per invocation
 * between TraceLogger markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.ies.ugc.aweme.commercialize.search.util.SearchAdAnchorPromotionFetcher$fetchPromotionInfo$1$3$1", f = "SearchAdAnchorPromotionFetcher.kt", l = {}, m = "invokeSuspend")
public final class SearchPromotionTask extends CoroutineLambda implements Function2 {
    public final PromotionResultCallback callback;
    public final String promotionId;
    public final Integer statusCode;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchAdAnchorPromotionFetcher@9806.fetchPromotionInfo$1$3$1");
        CoroutineMarkers.getSuspendedMarker();
        // A failure passed in as the resume value is rethrown here, so the callback is not
        // reached.
        ResultUtils.throwOnFailure(obj);
        callback.onRequestResult(statusCode);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchAdAnchorPromotionFetcher@9806.fetchPromotionInfo$1$3$1");
        return unit;
    }

    // The argument order is callback, status code, then promotion id, and create keeps that order
    // when copying.
    public SearchPromotionTask(PromotionResultCallback promotionResultCallback, Integer num, String str, CoroutineContinuation<? super SearchPromotionTask> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.callback = promotionResultCallback;
        this.statusCode = num;
        this.promotionId = str;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SearchPromotionTask(callback, statusCode, promotionId, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchPromotionTask) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
