/*
 * Applies a captured block to a captured LinkMicPluginLoader as the body of a two-argument suspend
 * lambda, bracketed by TraceLogger begin and end. invoke copies the lambda through create with the
 * given completion, both typed as _03KS, and runs invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Suspend lambda for LinkMicAppBundleHelper.runAsync that applies the block to its argument. */
@_0myo(c = "com.bytedance.android.live.liveinteract.linkroom.business.helper.LinkMicAppBundleHelper$runAsync$1", f = "LinkMicAppBundleHelper.kt", l = {}, m = "invokeSuspend")
public final class RunAsyncAction extends _0mlP implements Function2 {

    public final Function1<LinkMicPluginLoader, Unit> block;
    public final LinkMicPluginLoader arg;

    public RunAsyncAction(
            Function1<? super LinkMicPluginLoader, Unit> block,
            LinkMicPluginLoader p, _03KS<? super RunAsyncAction> c) {
        super(2, (_03KS) c);
        // The unchecked cast narrows the declared wildcard so that the field can be invoked with
        // arg.
        this.block = (Function1<LinkMicPluginLoader, Unit>) block;
        this.arg = p;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // Block and argument carry into the copy unchanged; the first parameter is ignored.
        return (_03KS) new RunAsyncAction(block, arg, (_03KS<? super RunAsyncAction>) completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        return ((RunAsyncAction) (Object) create(s, (_03KS) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LinkMicAppBundleHelper@1379.runAsync$1");
        _07td.LJFF();
        // Receives the result passed to invokeSuspend, which is Unit on the invoke path.
        _0GeD.LIZIZ(result);
        // The block's return value is dropped; the lambda reports Unit.
        block.invoke(arg);
        TraceLogger.end("LinkMicAppBundleHelper@1379.runAsync$1");
        return Unit.INSTANCE;
    }
}
