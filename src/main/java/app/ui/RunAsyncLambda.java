/*
 * Applies a captured one-argument function to a captured value when the coroutine body runs. The
 * function's result is discarded and Unit is returned. create copies the action and value into a
 * new instance for the continuation, and invoke then runs that instance's invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.bytedance.amg.minigameruntime.common.platform_misc.FilePlatformMisc$runAsync$1$1", f = "FilePlatformMisc.kt", l = {}, m = "invokeSuspend")
public final class RunAsyncLambda extends _0mlP implements Function2 {
    public final Function1 $action;
    public final Object $value;

    // The parameters come in the order value, continuation, action, not in field order. create
    // keeps this order when it rebuilds the lambda.
    public RunAsyncLambda(Object obj, _03KS continuation, Function1 function1) {
        super(2, continuation);
        this.$action = function1;
        this.$value = obj;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        Function1 function1 = this.$action;
        return (_03KS<Unit>) (_03KS) new RunAsyncLambda(this.$value, continuation, function1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FilePlatformMisc@2af6.runAsync$1$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        this.$action.invoke(this.$value);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FilePlatformMisc@2af6.runAsync$1$1");
        return unit;
    }
}
