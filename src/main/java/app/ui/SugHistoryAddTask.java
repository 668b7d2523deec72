/*
 * Adds suggestion entities to the shared SugHistoryCache list inside a coroutine, then restarts
 * the follow-up job. Any job that is still running is cancelled before a new SugHistoryCoroutine
 * is launched in the cache's scope and stored back as the current job, so after several quick
 * calls only the last launched job survives cancellation. create copies the item list into a fresh
 * instance, and invoke runs it.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

/* compiled from: SugHistoryCache.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.sug.core.cache.SugHistoryCache$addSugList$1", f = "SugHistoryCache.kt", l = {}, m = "invokeSuspend")
public final class SugHistoryAddTask extends SuspendLambda implements Function2 {
    public final List<SearchSugEntity> items;

    public SugHistoryAddTask(List<? extends SearchSugEntity> items, Continuation<? super SugHistoryAddTask> continuation) {
        this.items = (List<SearchSugEntity>) items;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SugHistoryAddTask(this.items, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SugHistoryAddTask) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SugHistoryCache@3084.addSugList$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        System.currentTimeMillis();
        SugHistoryCache sugHistoryCache = SugHistoryCache.INSTANCE;
        // This mutates shared static state, so the list grows with every call and is never
        // replaced here.
        SugHistoryCache.sugList.addAll(this.items);
        JobSupport job = SugHistoryCache.job;
        // The job is null before the first launch, and this check skips cancelling in that case.
        if (job != null) {
            job.cancel(null);
        }
        SugHistoryCache.job = JobLauncher.launch(SugHistoryCache.scope, null, null, new SugHistoryCoroutine(null), 3);
        System.currentTimeMillis();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SugHistoryCache@3084.addSugList$1");
        return unit;
    }
}
