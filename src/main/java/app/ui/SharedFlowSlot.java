/*
 * Marks where one collector of an EventFlow2 is reading. SlotAllocator claims a slot with
 * tryAllocate and frees it with releaseContinuations.
 */
package app.ui;

public final class SharedFlowSlot extends Slot<EventFlow2<?>> {
    /**
     * -1 marks a free slot; any other value is the next buffer index this collector reads.
     */
    public long index = -1;
    public CancellableContinuation2 continuation;

    @Override
    public final boolean tryAllocate(SlotAllocator o) {
        EventFlow2 eventFlowImpl = (EventFlow2) o;
        long j = this.index;
        if (j >= 0) {
            return false;
        }
        long replayIndex = eventFlowImpl.replayIndex;
        this.index = replayIndex;
        // Keeps minCollectorIndex no greater than any collector's index; e.g. replayIndex 5 with a
        // minimum of 7 lowers the minimum to 5.
        if (replayIndex < eventFlowImpl.minCollectorIndex) {
            eventFlowImpl.minCollectorIndex = this.index;
        }
        return true;
    }

    @Override
    public final Continuation[] releaseContinuations(SlotAllocator o) {
        EventFlow2 eventFlowImpl = (EventFlow2) o;
        long j = this.index;
        // The slot is reset before the flow is asked for the continuations tied to the old index.
        this.index = -1L;
        this.continuation = null;
        return eventFlowImpl.takeCollectorContinuations(j);
    }
}
