/*
 * A coroutine body that stores one recent-celebration response in a repository under a given key
 * and returns Unit without suspending. invoke builds a fresh instance through create and runs its
 * body with Unit. create copies the captured repo, key and response into a new instance tied to
 * the given completion.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.model.RecentCelebrationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationRepo$preloadCelebrationAndMaterial$task$1$storeCelebrationTask$1", f = "CelebrationRepo.kt", l = {}, m = "invokeSuspend")
public final class StoreCelebrationContinuation extends SuspendLambda implements Function2 {
    public final CelebrationRepo repo;
    public final RecentCelebrationResponse response;
    public final String storeKey;

    public StoreCelebrationContinuation(CelebrationRepo celebrationRepo, String key, RecentCelebrationResponse recentCelebrationResponse, Continuation<? super StoreCelebrationContinuation> continuation) {
        // Arity 2 matches Function2, which takes a value and a completion.
        super(2, continuation);
        this.repo = celebrationRepo;
        this.storeKey = key;
        this.response = recentCelebrationResponse;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Each call gets its own new instance, so the captured values are reused while the
        // continuation state is not shared between invocations.
        return ((CoroutineScope) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CelebrationRepo@2cdd.preloadCelebrationAndMaterial$task$1$storeCelebrationTask$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Storage runs only after this check on the incoming result returns normally.
        ResultUtils.throwOnFailure(result);
        // The key and response are the values captured at construction, and nothing here checks
        // them for null.
        this.repo.storeRecentCelebration(this.storeKey, this.response);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CelebrationRepo@2cdd.preloadCelebrationAndMaterial$task$1$storeCelebrationTask$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored, and only the completion changes between copies.
        return (Continuation<Unit>) new StoreCelebrationContinuation(this.repo, this.storeKey, this.response, (Continuation) continuation);
    }
}
