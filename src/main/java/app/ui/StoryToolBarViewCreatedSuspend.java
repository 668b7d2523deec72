/*
 * Coroutine body that runs StoryToolBarIconAssem.bindView for a created view inside a trace span.
 * create clones it with a new continuation, invoke runs that clone at once with Unit, and
 * invokeSuspend binds without suspending.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.story.homepage.StoryToolBarIconAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.homepage.StoryToolBarIconAssem$onViewCreated$1", f = "StoryToolBarIconAssem.kt", l = {}, m = "invokeSuspend")
public final class StoryToolBarViewCreatedSuspend extends SuspendLambda implements Function2 {
    public final StoryToolBarIconAssem assem;
    public final View view;

    public StoryToolBarViewCreatedSuspend(StoryToolBarIconAssem storyToolBarIconAssem, View view, Continuation<? super StoryToolBarViewCreatedSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.assem = storyToolBarIconAssem;
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance carrying the same assem and view but the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new StoryToolBarViewCreatedSuspend(this.assem, this.view, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The coroutine argument is ignored; the clone's body runs synchronously with Unit as its
        // resumed result.
        return ((StoryToolBarViewCreatedSuspend) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end must use the same label to pair up; an exception from bindView skips the
        // end call.
        TraceLogger.begin("StoryToolBarIconAssem@f5cd.onViewCreated$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so the view is not bound in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.assem.bindView(this.view);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryToolBarIconAssem@f5cd.onViewCreated$1");
        return unit;
    }
}
