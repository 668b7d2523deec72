/*
 * Bridges search ad card state and tracking events to a lifecycle owner. Each public call launches
 * a coroutine in the owner's lifecycle scope to send an event, update the card state, or subscribe
 * a callback. Card state lives in a mutable state flow seeded with mask-126 defaults and is
 * exposed read-only through cardStateFlow.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchAdStateBridge implements ISearchAdStateBridge {
    public final LifecycleOwner lifecycleOwner;
    public final EventFlow eventFlow;
    public final MutableState cardState;
    public final ReadOnlyState cardStateFlow;

    @Override
    public final ReadOnlyState getCardStateFlow() {
        return this.cardStateFlow;
    }

    public SearchAdStateBridge(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.eventFlow = SharedFlowFactory.create(0, 0, null, 7);
        // Mask 126 gives ctaDisplayStatus 1 and clickTypeEnterDetail OTHER, the same as the
        // no-argument constructor.
        this.cardState = StateFlowFactory.create(new SearchAdCardState(126));
        this.cardStateFlow = FlowUtils.toFlow(this.cardState);
    }

    @Override
    public final void observe(AdTrackEvent adTrackEvent) {
        // The call returns at once. The work runs later in the lifecycle scope and is cancelled
        // along with the owner's lifecycle.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), null, null, new SearchAdSendEventContinuation(adTrackEvent, this, null), 3);
    }

    @Override
    public final void setCardState(SearchAdCardState searchAdCardState) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), null, null, new SearchAdStateSendContinuation(this, searchAdCardState, null), 3);
    }

    @Override
    public final void subscribe(AdTrackEvent adTrackEvent, Function0<Unit> function0) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), null, null, new SearchAdStateSubscribeContinuation(this, adTrackEvent, function0, null), 3);
    }
}
