package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Suspend lambda for EcomShareReferenceObserver.releaseAll that runs the given action. */
@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.preloader.EcomShareReferenceObserver$releaseAll$1", f = "EcomShareReferenceObserver.kt", l = {}, m = "invokeSuspend")
public final class ShareReferenceReleaseAllAction extends _0mlP implements Function2 {

    // Shared by every copy that create makes, so each run invokes the same action.
    public final Function0<Unit> action;

    public ShareReferenceReleaseAllAction(Function0<Unit> action,
                                          _03KS<? super ShareReferenceReleaseAllAction> c) {
        super(2, (_03KS) c);
        this.action = action;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // The value argument is ignored; copies differ only in their completion.
        return (_03KS) new ShareReferenceReleaseAllAction(action, (_03KS<? super ShareReferenceReleaseAllAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // A fresh instance per call keeps each run bound to its own completion.
        return ((ShareReferenceReleaseAllAction) (Object) create(s, (_03KS) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Begin and end must carry the identical label for the trace span to pair up.
        TraceLogger.begin("EcomShareReferenceObserver@7740.releaseAll$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        action.invoke();
        TraceLogger.end("EcomShareReferenceObserver@7740.releaseAll$1");
        return Unit.INSTANCE;
    }
}
