/*
 * Coroutine that sets up a shared search card view model from a tree entry. It rebuilds the card
 * protocol list, clears the data cache, reloads the registry's transitional protocols and clears
 * its cache, then marks the model as set up. It has no suspension point, so all steps finish in
 * one call. Because isSetup is set last, the flag becomes true only after every list has been
 * refilled.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.legacy.SearchTransitionalCardProtocol;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardContainerSharedVM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardContainerSharedVM$setup$1", f = "SearchCardProtocolManager.kt", l = {}, m = "invokeSuspend")
public final class SharedVmSetupCoroutine extends BaseSuspendLambda implements Function2 {
    public final SearchTreeEntry source;
    public final SearchCardContainerSharedVM sharedVm;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchCardContainerSharedVM@3632.setup$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        List protocols = ProtocolRegistry.getProtocols(this.source, ISearchCardProtocol.class);
        // Only a non-null lookup replaces the protocol list; on null, the earlier contents stay.
        if (protocols != null) {
            SearchCardContainerSharedVM searchCardContainerSharedVM = this.sharedVm;
            searchCardContainerSharedVM.protocol.clear();
            searchCardContainerSharedVM.protocol.addAll(protocols);
        }
        // Factory protocols are appended after the looked-up ones in either case.
        List<ISearchCardProtocol<IncrementalIdSource>> protocols2 = CardProtocolFactory.createProtocols();
        this.sharedVm.protocol.addAll(protocols2);
        this.sharedVm.dataCache.clear();
        CardProtocolRegistry cardProtocolRegistry = this.sharedVm.registry;
        SearchTreeEntry searchTreeEntry = this.source;
        // Unlike the card protocol list, this list is cleared before the lookup. A null lookup
        // therefore leaves it empty, and findProtocol then returns NonMatching.
        cardProtocolRegistry.transitionalProtocols.clear();
        List protocols3 = ProtocolRegistry.getProtocols(searchTreeEntry, SearchTransitionalCardProtocol.class);
        if (protocols3 != null) {
            cardProtocolRegistry.transitionalProtocols.addAll(protocols3);
        }
        // Cleared after the transitional list is reloaded, so no cached entry from an earlier
        // setup survives.
        cardProtocolRegistry.protocolCache.clear();
        this.sharedVm.isSetup = true;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchCardContainerSharedVM@3632.setup$1");
        return unit;
    }

    public SharedVmSetupCoroutine(SearchTreeEntry searchTreeEntry, SearchCardContainerSharedVM searchCardContainerSharedVM, SuspendContinuation<? super SharedVmSetupCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.source = searchTreeEntry;
        this.sharedVm = searchCardContainerSharedVM;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new SharedVmSetupCoroutine(this.source, this.sharedVm, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create with the same source and view model,
        // then runs its body.
        return ((SharedVmSetupCoroutine) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
