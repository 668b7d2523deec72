/*
 * Coroutine body that applies a cached ProductPackStruct to a SeaPdpViewModel unless the view
 * model's loading status already equals 7. invoke creates a fresh instance through create,
 * carrying the same view model and product pack, and runs invokeSuspend on it immediately with
 * Unit. The body never suspends, so it finishes within that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel$renderCache$1$3", f = "SeaPdpViewModel.kt", l = {}, m = "invokeSuspend")
public final class SeaPdpRenderCacheCoroutine extends CoroutineLambda implements Function2 {
    public final ProductPackStruct productPack;
    public final SeaPdpViewModel viewModel;

    public SeaPdpRenderCacheCoroutine(SeaPdpViewModel seaPdpViewModel, ProductPackStruct productPackStruct, CoroutineContinuation<? super SeaPdpRenderCacheCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.productPack = productPackStruct;
        this.viewModel = seaPdpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaPdpViewModel@98e7.renderCache$1$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        SeaPdpViewModel seaPdpViewModel = this.viewModel;
        ProductPackStruct productPackStruct = this.productPack;
        // The status is read when the body runs, not when the coroutine is built, so a status that
        // reaches 7 in between still blocks the cached update.
        if (((SeaPdpMainState) seaPdpViewModel.getState()).getLoadingStatus() != 7) {
            SeaPdpViewModel.applyProductUpdate$default(seaPdpViewModel, productPackStruct, null, false, false, false, false, false, false, true, false, false, 1788);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaPdpViewModel@98e7.renderCache$1$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The copy keeps both captured values, and the first argument passed to create is ignored.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SeaPdpRenderCacheCoroutine(this.viewModel, this.productPack, (CoroutineContinuation) continuation);
    }
}
