/*
 * Calls a captured no-argument action once as a coroutine body and returns Unit. No thread switch
 * happens here; the thread comes from whatever dispatcher the caller launches on. create binds a
 * new copy of the action to the given continuation, and invoke runs that copy's invokeSuspend with
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.account.main.LoginAndConsentAssem$runOnMainThread$1", f = "LoginAndConsentAssem.kt", l = {}, m = "invokeSuspend")
public final class RunOnMainThreadLambda extends _0mlP implements Function2 {
    public final Function0<Unit> $action;

    public RunOnMainThreadLambda(Function0<Unit> function0, _03KS<? super RunOnMainThreadLambda> continuation) {
        super(2, (_03KS) continuation);
        this.$action = function0;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new RunOnMainThreadLambda(this.$action, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LoginAndConsentAssem@d9ba.runOnMainThread$1");
        _07td.LJFF();
        // throwOnFailure runs first, so an exception it raises is thrown before the action can
        // run.
        ResultUtils.throwOnFailure(obj);
        this.$action.invoke();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LoginAndConsentAssem@d9ba.runOnMainThread$1");
        return unit;
    }
}
