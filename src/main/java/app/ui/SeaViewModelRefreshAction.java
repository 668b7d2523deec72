/*
 * Suspend lambda that rewrites the favorite status in the cached product pack for the view model's
 * product id. invokeSuspend fetches the cached pack and returns Unit when none exists. Otherwise
 * it builds a copy with the favorite value set and caches it again under the same id. create makes
 * a fresh instance carrying the same view model and flag, and invoke runs that instance with Unit,
 * so each invocation starts from its own object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel$changeCacheFavoriteStatus$1", f = "SeaPdpViewModel.kt", l = {}, m = "invokeSuspend")
public final class SeaViewModelRefreshAction extends SuspendLambdaBase implements Function2 {
    public final SeaPdpViewModel viewModel;
    public final boolean isFavorite;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaPdpViewModel@98e7.changeCacheFavoriteStatus$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        ProductPackStruct cachedPack = ProductPackCacheHelper.getCachedPack(this.viewModel.getProductId());
        // No cached pack means there is nothing to update; the trace is still ended before
        // returning.
        if (cachedPack == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("SeaPdpViewModel@98e7.changeCacheFavoriteStatus$1");
            return unit;
        }
        // copy$default produces the updated pack; the favorite value is boxed 1 when isFavorite is
        // true and 2 when it is false.
        ProductPackStruct updatedPack = ProductPackStruct.copy$default(cachedPack, null, null, null, null, null, null, null, null, null,
                BoxingUtils.boxInt(this.isFavorite ? 1 : 2), null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, -1, -16777217, -1, -1);
        SeaPdpViewModel seaPdpViewModel = this.viewModel;
        // Stored back under the same product id the pack was read from.
        seaPdpViewModel.cacheProductPack(updatedPack, seaPdpViewModel.getProductId());
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("SeaPdpViewModel@98e7.changeCacheFavoriteStatus$1");
        return unit2;
    }

    public SeaViewModelRefreshAction(SeaPdpViewModel seaPdpViewModel, boolean isFavorite, CoroutineContinuation<? super SeaViewModelRefreshAction> continuation) {
        // Arity 2 matches Function2, whose invoke takes the argument and the continuation.
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = seaPdpViewModel;
        this.isFavorite = isFavorite;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The first argument is ignored; only the view model, the flag and the new continuation
        // are carried over.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SeaViewModelRefreshAction(this.viewModel, this.isFavorite, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a CoroutineContinuation, or the cast throws.
        return ((SeaViewModelRefreshAction) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
