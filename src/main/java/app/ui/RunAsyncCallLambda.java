/*
 * Runs a captured no-argument action once when the coroutine body executes, then returns Unit.
 * create copies the action into a new instance for the given continuation. invoke builds that
 * instance and calls invokeSuspend with Unit; its first argument is not used.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.bytedance.amg.minigameruntime.common.platform_misc.FilePlatformMisc$runAsyncCall$1$1", f = "FilePlatformMisc.kt", l = {}, m = "invokeSuspend")
public final class RunAsyncCallLambda extends _0mlP implements Function2 {
    public final Function0<Unit> $action;

    public RunAsyncCallLambda(Function0<Unit> function0, _03KS<? super RunAsyncCallLambda> continuation) {
        super(2, (_03KS) continuation);
        this.$action = function0;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new RunAsyncCallLambda(this.$action, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FilePlatformMisc@2af6.runAsyncCall$1$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        // The action runs on whichever thread executes this body, and an exception it throws
        // passes out of invokeSuspend.
        this.$action.invoke();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FilePlatformMisc@2af6.runAsyncCall$1$1");
        return unit;
    }
}
