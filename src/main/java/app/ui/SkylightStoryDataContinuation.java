/*
 * Suspending block that yields a fixed SkylightItemData with COMPLETE load status and holds no
 * captured state. Unlike the other blocks here, invoke skips create and builds a new instance
 * directly, with the same effect, because nothing needs copying.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.repo.FollowingFeedSkylightRepo$fetchSkylightDataInternally$storyDataItems$1", f = "FollowingFeedSkylightRepo.kt", l = {}, m = "invokeSuspend")
public final class SkylightStoryDataContinuation extends SuspendLambda implements Function2 {
    public SkylightStoryDataContinuation(Continuation<? super SkylightStoryDataContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SkylightStoryDataContinuation((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return new SkylightStoryDataContinuation((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowingFeedSkylightRepo@df9b.fetchSkylightDataInternally$storyDataItems$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Runs before the object is built, so if this check throws no item is produced.
        ResultKt.throwOnFailure(obj);
        // Every run builds a new object, so callers never share one result instance.
        SkylightItemData skylightItemData = new SkylightItemData<>(null, LoadStatus.COMPLETE, null, Boolean.valueOf(false), 0, 12);
        TraceLogger.end("FollowingFeedSkylightRepo@df9b.fetchSkylightDataInternally$storyDataItems$1");
        return skylightItemData;
    }
}
