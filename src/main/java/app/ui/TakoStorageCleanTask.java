/*
 * Coroutine body that, at most once a day and only when the storage size is below a configured
 * threshold, starts a clean through StorageCleanServiceImpl with a StorageCleanCallback that logs
 * the outcome. Work inside the try is wrapped as a success or failure result. A failure is
 * reported to Npth under the tako tag instead of being thrown, and Unit is returned.
 */
package app.ui;

import android.content.Context;

import com.brivotix.storage.StorageCleanServiceImpl;
import com.bytedance.crash.Npth;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.common.utils.TakoStorageHelperKt$tryClean$1", f = "TakoStorageHelper.kt", l = {}, m = "invokeSuspend")
public final class TakoStorageCleanTask extends BaseSuspendLambda implements Function2 {
    public Object p$;
    public final Context $appContext;

    public TakoStorageCleanTask(Context context, CoroutineContinuation<? super TakoStorageCleanTask> $completion) {
        super(2, (CoroutineContinuation) $completion);
        this.$appContext = context;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object v, CoroutineContinuation<?> continuation) {
        TakoStorageCleanTask takoStorageCleanTask = new TakoStorageCleanTask(this.$appContext, (CoroutineContinuation) continuation);
        takoStorageCleanTask.p$ = v;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) takoStorageCleanTask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationBase) (Object) create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("TakoStorageHelperKt@6d47.tryClean$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure($result);
        Context context = this.$appContext;
        Object $result2;
        try {
            long currentTime = System.currentTimeMillis();
            // Runs at most once a day.
            if (currentTime - TakoPrefs.getKeva().getLong("tako_clean_low_storage", 0L) < 86400000L) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("TakoStorageHelperKt@6d47.tryClean$1");
                return unit;
            }
            // Start time for the callback's cost, read separately from the time used by the daily
            // check.
            long beforeClean = System.currentTimeMillis();
            long storage = FileUtils.getStorageSize();
            // The threshold is scaled by 1024 × 1024 in long arithmetic; a value of 500 gives
            // 524288000.
            long threshold = ((Number) StorageTh.lazyValue.getValue()).intValue();
            // Above the threshold nothing is stored, so the next run checks again instead of
            // waiting a day.
            if (storage < 1024 * threshold * 1024) {
                // Stops TakoStorageHelper.tryClean from launching more tasks in this process.
                TakoStorageHelper.cleaned = true;
                long currentTime2 = System.currentTimeMillis();
                // Written before the clean starts, so a clean that fails still waits a day before
                // another try.
                TakoPrefs.getKeva().storeLong("tako_clean_low_storage", currentTime2);
                StorageCleanServiceImpl.LIZJ().LIZ(context, new StorageCleanCallback(storage, beforeClean));
            }
            $result2 = Unit.INSTANCE;
            ResultValue.constructor_impl($result2);
        } catch (Throwable t) {
            $result2 = new ResultFailure(t);
            ResultValue.constructor_impl($result2);
        }
        // Non-null only on the failure path.
        Throwable exception$iv = ResultValue.exceptionOrNull_impl($result2);
        if (exception$iv != null) {
            Npth.reportBizException("tako", exception$iv, "clean storage error", EmptyCollections.emptyMap());
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("TakoStorageHelperKt@6d47.tryClean$1");
        return unit2;
    }
}
