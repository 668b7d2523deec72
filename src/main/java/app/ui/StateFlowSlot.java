/*
 * Marks one collector of a MutableState. _state is null when the slot is free and NONE_MARKER when
 * it is taken but idle. It holds a parked continuation while the collector waits, and any other
 * value tells awaitCollect not to wait. tryAllocate and releaseContinuations move the slot between
 * free and taken.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;

public final class StateFlowSlot extends Slot<MutableState<?>> {
    /**
     * Gives atomic get, set and compare-and-set access to the volatile _state field.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot.class, Object.class, "_state");
    public volatile Object _state;

    @Override
    public final boolean tryAllocate(SlotAllocator allocator) {
        Object callbacks = STATE_UPDATER.get(this);
        // Any non-null state means the slot is already in use.
        if (callbacks != null) {
            return false;
        }
        STATE_UPDATER.set(this, StateFlowSymbols.NONE_MARKER);
        return true;
    }

    @Override
    public final Continuation[] releaseContinuations(SlotAllocator allocator) {
        STATE_UPDATER.set(this, null);
        // Releasing never has continuations to resume, so the shared empty array is returned.
        return NoContinuations.EMPTY_CONTINUATIONS;
    }

    public final Object awaitCollect(StateFlowCollectContinuation ks) {
        // A cancellable continuation is wrapped around the intercepted caller so that it can be
        // parked in _state.
        CancellableContinuation2 cancellableContinuation20 = new CancellableContinuation2(1, ContinuationHelper.intercepted(ks));
        cancellableContinuation20.initCancellability();
        AtomicReferenceFieldUpdater stateUpdater = STATE_UPDATER;
        NoValueType state = StateFlowSymbols.NONE_MARKER;
        // Park the continuation in the slot unless a new value has already been posted.
        while (!stateUpdater.compareAndSet(this, state, cancellableContinuation20)) {
            // The loop retries only while the state still equals NONE_MARKER; any other value
            // resumes the continuation at once with Unit.
            if (stateUpdater.get(this) != state) {
                Unit unit = Unit.INSTANCE;
                Result2.constructor_impl(unit);
                cancellableContinuation20.resumeWith(unit);
                break;
            }
        }
        Object result = cancellableContinuation20.getResult();
        Object obj2 = CoroutineSingletons.getCoroutineSuspended();
        // A suspended result is probed and returned so the caller suspends; otherwise the
        // continuation has already been resumed and Unit is returned.
        if (result == obj2) {
            ContinuationUtils.probe(ks);
        }
        if (result == obj2) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
