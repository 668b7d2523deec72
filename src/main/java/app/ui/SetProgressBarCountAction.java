/*
 * A coroutine body that sets the maximum segment count on the component's progress bar, or stores
 * the count when the bar view does not exist yet. create copies the component and count onto a new
 * continuation. invoke runs that copy with Unit, and invokeSuspend does the work once, between
 * trace markers, without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.feed.common.collection.component.FeedCollectionProgressBarComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvocable;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.feed.common.collection.component.FeedCollectionProgressBarComponent$setProgressBarCount$1", f = "FeedCollectionProgressBarComponent.kt", l = {}, m = "invokeSuspend")
public final class SetProgressBarCountAction extends SuspendLambda implements Function2 {
    public final FeedCollectionProgressBarComponent this$0;
    public final int $count;

    public SetProgressBarCountAction(FeedCollectionProgressBarComponent feedCollectionProgressBarComponent, int i, Continuation<? super SetProgressBarCountAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = feedCollectionProgressBarComponent;
        this.$count = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is dropped; only the component and count carry over.
        return (Continuation<Unit>) (Continuation) new SetProgressBarCountAction(this.this$0, this.$count, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendInvocable) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FeedCollectionProgressBarComponent@a3f6.setProgressBarCount$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before any state changes.
        ResultKt.throwOnFailure(obj);
        FeedCollectionProgressBarComponent feedCollectionProgressBarComponent = this.this$0;
        // With no view, the count is kept in pendingProgressIndex: count 5 stores a boxed 5,
        // replacing any earlier pending value.
        if (feedCollectionProgressBarComponent.progressBarView == null) {
            feedCollectionProgressBarComponent.pendingProgressIndex = BoxingUtils.boxInt(this.$count);
        } else {
            // Clearing it drops any count stored by an earlier call made before the view existed.
            feedCollectionProgressBarComponent.pendingProgressIndex = null;
            OverLengthSlidingProgressBar overLengthSlidingProgressBar = this.this$0.progressBarView;
            if (overLengthSlidingProgressBar != null) {
                // The count is passed as is; zero and negative values are not filtered.
                overLengthSlidingProgressBar.setMaxProgressCount(this.$count);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FeedCollectionProgressBarComponent@a3f6.setProgressBarCount$1");
        return unit;
    }
}
