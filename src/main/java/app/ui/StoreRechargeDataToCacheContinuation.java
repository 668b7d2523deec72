/*
 * Resumption state for StoreCacheHandler.run as a suspending call. Only the result and label are
 * kept, and when resumed it re-enters run inside a trace span.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.live.walletclean.domain.usecase.cache.StoreRechargeDataToCacheUseCase", f = "StoreRechargeDataToCacheUseCase.kt", l = {19}, m = "execute")
public final class StoreRechargeDataToCacheContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final StoreCacheHandler handler;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoreRechargeDataToCacheUseCase@61c9.execute$1");
        this.result = obj;
        // The top bit of label marks a resumption, so run continues from its stored step instead
        // of storing the data again.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.handler.run(null, this);
        TraceLogger.end("StoreRechargeDataToCacheUseCase@61c9.execute$1");
        return outcome;
    }

    public StoreRechargeDataToCacheContinuation(StoreCacheHandler storeCacheHandler, CoroutineContinuation continuation) {
        super(continuation);
        this.handler = storeCacheHandler;
    }
}
