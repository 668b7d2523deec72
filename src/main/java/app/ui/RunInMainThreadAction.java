package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Suspend lambda for CartService.runInMainThread that runs the given action. */
@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.core.services.cartservice.CartService$runInMainThread$2", f = "CartService.kt", l = {}, m = "invokeSuspend")
public final class RunInMainThreadAction extends _0mlP implements Function2 {

    // Captured once; every copy from create runs this same action.
    public final Function0<Unit> action;

    public RunInMainThreadAction(Function0<Unit> action,
                                 _03KS<? super RunInMainThreadAction> c) {
        super(2, (_03KS) c);
        this.action = action;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // value is ignored; only the completion is replaced.
        return (_03KS) new RunInMainThreadAction(action, (_03KS<? super RunInMainThreadAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        return ((RunInMainThreadAction) (Object) create(s, (_03KS) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Begin and end use the same label so the span pairs up.
        TraceLogger.begin("CartService@8ce4.runInMainThread$2");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // This body does not change threads; the action runs on whichever thread resumes it.
        action.invoke();
        TraceLogger.end("CartService@8ce4.runInMainThread$2");
        return Unit.INSTANCE;
    }
}
