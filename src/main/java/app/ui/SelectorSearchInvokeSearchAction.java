/*
 * A two-argument suspend block that, when run, refreshes the search page's operator. It has no
 * suspension point, so one invokeSuspend call runs it to the end and yields Unit.
 */
package app.ui;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchPageVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchPageVM$onInvokeSearch$1", f = "SelectorSearchPageVM.kt", l = {}, m = "invokeSuspend")
public final class SelectorSearchInvokeSearchAction extends SuspendLambda implements Function2 {
    public final SelectorSearchPageVM viewModel;

    public SelectorSearchInvokeSearchAction(SelectorSearchPageVM selectorSearchPageVM, Continuation<? super SelectorSearchInvokeSearchAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = selectorSearchPageVM;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh block bound to the same view model, ignoring the first argument and
        // keeping only the continuation.
        return (Continuation) new SelectorSearchInvokeSearchAction(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a new instance through create and runs it at once with Unit as the
        // incoming value.
        return ((SelectorSearchInvokeSearchAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("SelectorSearchPageVM@33f4.onInvokeSearch$1");
        // The suspended marker is fetched but never used, since nothing here pauses.
        CoroutineSingletons.getCoroutineSuspended();
        // If the incoming value is a failure, this rethrows it before any refresh happens.
        ResultUtils.throwOnFailure(result);
        this.viewModel.getConfig().getOperator().refresh();
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("SelectorSearchPageVM@33f4.onInvokeSearch$1");
        return unit;
    }
}
