/*
 * Coroutine body that writes a given work-bench response and its isCached flag into the shared
 * BufferedCacheHolder.cache through WorkBenchCache.copy. create carries both captured values into
 * a fresh instance, and invoke goes through create, so every run uses its own instance with the
 * same response and flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.WorkBenchNoticeResponse;

import coroutines.ContinuationBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.workbench.WorkBenchDataManager$storeWorkbenchData$1", f = "WorkBenchDataManager.kt", l = {}, m = "invokeSuspend")
public final class StoreWorkbenchDataAction extends SuspendLambda implements Function2 {
    public final WorkBenchNoticeResponse response;
    public final boolean isCached;

    public StoreWorkbenchDataAction(WorkBenchNoticeResponse workBenchNoticeResponse, boolean z, Continuation<? super StoreWorkbenchDataAction> continuation) {
        super(2, continuation);
        this.response = workBenchNoticeResponse;
        this.isCached = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new StoreWorkbenchDataAction(response, isCached, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is passed to create, which ignores it; the new instance runs at once
        // with Unit.
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("WorkBenchDataManager@2241.storeWorkbenchData$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failed resumption value before the cache is replaced.
        ResultUtils.throwOnFailure(obj);
        BufferedCacheHolder.instance.getClass();
        // Builds the new cache from the current one plus response, isCached and 3, then replaces
        // the shared field with it.
        BufferedCacheHolder.cache = WorkBenchCache.copy(BufferedCacheHolder.getCache(), response, isCached, 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("WorkBenchDataManager@2241.storeWorkbenchData$1");
        return unit;
    }
}
