/*
 * Coroutine body for MixStudioStatusRepoImpl's status polling that passes a polled response's task
 * results to syncStickers, together with an index and a flag. create copies the captured repo,
 * response, index and flag into a new instance and stores the receiver scope on it. invoke builds
 * that instance and runs invokeSuspend on it. The body runs straight through without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioStatusResponse;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl$startPolling$1$1", f = "MixStudioStatusRepoImpl.kt", l = {}, m = "invokeSuspend")
public final class StatusPollingContinuation extends SuspendLambda implements Function2 {
    // The coroutine scope given to create; invokeSuspend casts it to CoroutineContextHolder for
    // syncStickers.
    public Object scope;
    public final MixStudioStatusRepoImpl repo;
    public final MixStudioStatusResponse response;
    public final int index;
    public final boolean flag;

    public StatusPollingContinuation(MixStudioStatusRepoImpl mixStudioStatusRepoImpl, MixStudioStatusResponse mixStudioStatusResponse, int index, boolean flag, Continuation<? super StatusPollingContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.repo = mixStudioStatusRepoImpl;
        this.response = mixStudioStatusResponse;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StatusPollingContinuation statusPollingContinuation = new StatusPollingContinuation(this.repo, this.response, this.index, this.flag, (Continuation) continuation);
        // Each run gets its own instance, so the scope is set on the copy and not on this object.
        statusPollingContinuation.scope = obj;
        return (Continuation<Unit>) (Continuation) statusPollingContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace begin and end bracket the sync call.
        TraceLogger.begin("MixStudioStatusRepoImpl@50f0.startPolling$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the resumed result is a failure, before any work runs.
        ResultUtils.throwOnFailure(obj);
        CoroutineContextHolder coroutineScope = (CoroutineContextHolder) this.scope;
        MixStudioStatusRepoImpl mixStudioStatusRepoImpl = this.repo;
        MixStudioTask mixStudioTask = this.response.mixStudioTask;
        // A response with no task still calls syncStickers, passing null results.
        mixStudioStatusRepoImpl.syncStickers(coroutineScope, mixStudioTask != null ? mixStudioTask.results : null, this.index, this.flag);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixStudioStatusRepoImpl@50f0.startPolling$1$1");
        return unit;
    }
}
