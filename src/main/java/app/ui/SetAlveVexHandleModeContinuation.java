/*
 * Suspend lambda that registers a handle mode and its source with ConditionChecker2, then returns
 * Unit without suspending. It captures mode, source and extra. create copies all three into a new
 * instance, and invoke runs that copy at once with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alvevex.workflow.IMAlveVexHandleModeSwitch$setAlveVexHandleMode$1", f = "IMAlveVexHandleModeSwitch.kt", l = {}, m = "invokeSuspend")
public final class SetAlveVexHandleModeContinuation extends SuspendLambdaBase implements Function2 {
    public final String source;
    public final int mode;
    public final String extra;

    // Parameter order differs from field order: the int mode comes first, then source and extra.
    public SetAlveVexHandleModeContinuation(int modeInt, String source, String extra, CoroutineContinuation continuation) {
        super(2, continuation);
        this.source = source;
        this.mode = modeInt;
        this.extra = extra;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The first argument is ignored; only the captured values and the new continuation carry
        // over.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SetAlveVexHandleModeContinuation(this.mode, this.source, this.extra, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Going through create means each call runs a fresh copy rather than reusing this
        // instance's state.
        return ((SetAlveVexHandleModeContinuation) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAlveVexHandleModeSwitch@4a8f.setAlveVexHandleMode$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If resumed with a failure result, rethrows it before touching the registry.
        ResultUtils.throwOnFailure(obj);
        // Mode and source are added together as one registry entry.
        ConditionChecker2.INSTANCE.addToRegistry(this.mode, this.source);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMAlveVexHandleModeSwitch@4a8f.setAlveVexHandleMode$1");
        return unit;
    }
}
