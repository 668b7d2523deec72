/*
 * A two-argument suspend block that switches the search page into its default-data state and then
 * refreshes its operator. Nothing in it pauses, so one invokeSuspend call completes it and returns
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchPageVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorSearchPageVM$tryPreloadSearchPageData$1", f = "SelectorSearchPageVM.kt", l = {}, m = "invokeSuspend")
public final class SelectorSearchPreloadAction extends SuspendLambda implements Function2 {
    public final SelectorSearchPageVM viewModel;

    public SelectorSearchPreloadAction(SelectorSearchPageVM selectorSearchPageVM, Continuation<? super SelectorSearchPreloadAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = selectorSearchPageVM;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Makes a new block bound to the same view model; the first argument is ignored.
        return (Continuation) new SelectorSearchPreloadAction(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a fresh instance and runs it immediately with Unit as its input.
        return ((SelectorSearchPreloadAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("SelectorSearchPageVM@33f4.tryPreloadSearchPageData$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed incoming value, so neither the state change nor the refresh happens on
        // failure.
        ResultUtils.throwOnFailure(result);
        SelectorSearchPageVM vm = this.viewModel;
        // The state is set before refresh so it is already in place when the refresh runs.
        vm.searchState = SelectorSearchState.SET_DEFAULT_DATA;
        vm.getConfig().getOperator().refresh();
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("SelectorSearchPageVM@33f4.tryPreloadSearchPageData$1");
        return unit;
    }
}
