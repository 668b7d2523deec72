/*
 * Coroutine body that reports an event for one captured video item through its cell. create pairs
 * the same cell and item with a new continuation, invoke runs that fresh instance at once, and
 * invokeSuspend rethrows a failed resume result before calling reportItemEvent, then returns Unit
 * between a trace begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.components.video.videolist.TakoVideoItemCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.video.videolist.TakoVideoItemCell$mobShowReal$1", f = "TakoVideoItemCell.kt", l = {}, m = "invokeSuspend")
public final class TakoMobShowTask extends SuspendLambda implements Function2 {
    public final TakoVideoItemCell cell;
    public final VideoItem item;

    public TakoMobShowTask(TakoVideoItemCell takoVideoItemCell, VideoItem videoItem, Continuation continuation) {
        cell = takoVideoItemCell;
        item = videoItem;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TakoMobShowTask(cell, item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TakoMobShowTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TakoVideoItemCell@f228.mobShowReal$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Runs once per invocation, so each invoke reports the item again.
        cell.reportItemEvent(item);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("TakoVideoItemCell@f228.mobShowReal$1");
        return unit;
    }
}
