/*
 * Coroutine block that reads the current page key from the sleep-hour view model's state and tells
 * the component to show that page. It has no suspension point, so one pass runs the update and
 * returns Unit. invoke and create give each run its own copy tied to the same component.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.event.SleepHourComponentKey;
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.SleepHourComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.SleepHourComponent$onVideoFirstRenderOrComplete$3",
        f = "SleepHourComponent.kt", l = {}, m = "invokeSuspend")
public final class ShowCoroutineBlock extends SuspendLambda implements Function2 {
    public final SleepHourComponent component;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SleepHourComponent@ae67.onVideoFirstRenderOrComplete$3");
        IntrinsicsKt.getCoroutineSuspended();
        // The resume value is checked before touching the view model.
        ResultUtils.checkResult(result);
        SleepHourComponent component = this.component;
        // The cast assumes the view model's state is a SleepHourViewState; any other type throws
        // ClassCastException.
        SleepHourViewState state = (SleepHourViewState) component.getViewModel().getState();
        SleepHourComponentKey key = state.page;
        // The page is read from the state at this moment, so a change made after the block starts
        // is not reflected here.
        component.updatePage(key);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SleepHourComponent@ae67.onVideoFirstRenderOrComplete$3");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new block is built for every call and started with Unit.
        return ((ShowCoroutineBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ShowCoroutineBlock(SleepHourComponent component, Continuation<? super ShowCoroutineBlock> completion) {
        super(2, (Continuation) completion);
        this.component = component;
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> completion) {
        // The scope argument is dropped; the copy shares only the component.
        return (Continuation<Unit>) (Continuation) new ShowCoroutineBlock(component, (Continuation) completion);
    }
}
