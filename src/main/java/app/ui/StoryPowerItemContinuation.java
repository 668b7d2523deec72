/*
 * Coroutine body that passes a stored power-item cache to the data center's current consumer.
 * invoke builds a copy through create with the supplied continuation and runs its invokeSuspend
 * with Unit. invokeSuspend rethrows a failed result, then reads dataCenter.consumer. If a consumer
 * is set it receives the cache and Unit is returned; otherwise null is returned. Begin/end trace
 * calls wrap the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.item.StoryCacheData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.util.InboxSkylightStoryDataCenter$startRemainingPagedRead$1$1", f = "SkylightStoryDataCenter.kt", l = {}, m = "invokeSuspend")
public final class StoryPowerItemContinuation extends SuspendLambda implements Function2 {
    // Only its consumer field is used, and it is read when the body runs, not when the lambda is
    // built.
    public final SkylightStoryDataCenter2 dataCenter;
    // Passed to the consumer as its StoryCacheData argument.
    public final StoryCacheData.PowerItemCache cache;

    public StoryPowerItemContinuation(SkylightStoryDataCenter2 skylightStoryDataCenter, StoryCacheData.PowerItemCache powerItemCache, Continuation<? super StoryPowerItemContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.dataCenter = skylightStoryDataCenter;
        this.cache = powerItemCache;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new StoryPowerItemContinuation(this.dataCenter, this.cache, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoryPowerItemContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InboxSkylightStoryDataCenter@fba4.startRemainingPagedRead$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result throws before the consumer is read, leaving the end trace unrecorded.
        ResultUtils.throwOnFailure(obj);
        // A consumer set or cleared between building the lambda and running it is what decides the
        // outcome.
        StoryConsumer storyConsumer = this.dataCenter.consumer;
        Unit unit;
        if (storyConsumer != null) {
            storyConsumer.accept(this.cache);
            unit = Unit.INSTANCE;
        } else {
            // Null rather than Unit marks that no consumer was present to receive the cache.
            unit = null;
        }
        TraceLogger.end("InboxSkylightStoryDataCenter@fba4.startRemainingPagedRead$1$1");
        return unit;
    }
}
