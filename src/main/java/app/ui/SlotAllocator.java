/*
 * Hands out and takes back collector slots under its own lock, and can keep a subscription-count
 * flow updated. allocateSlot creates the slot array lazily and doubles it when it is full. It
 * scans circularly from nextIndex and creates slots on demand until one accepts tryAllocate.
 * freeSlot releases a slot, resumes the continuations that slot returns, and lowers the count.
 * Count changes and resumes happen after the lock is released.
 */
package app.ui;

import java.util.Arrays;

import kotlin.Unit;

public abstract class SlotAllocator<S extends Slot<?>> {
    /**
     * Null until the first allocation; its length only ever grows, by doubling.
     */
    public S[] slots;
    public int allocatedCount;
    public int nextIndex;
    /**
     * Null until getSubscriptionCount is first called; until then counts are not published.
     */
    public SubscriptionCountFlow subscriptionCountFlow;

    public final SubscriptionCountFlow getSubscriptionCount() {
        SubscriptionCountFlow result;
        synchronized (this) {
            result = this.subscriptionCountFlow;
            if (result == null) {
                // Seeding with allocatedCount lets a late request see the number of slots already
                // taken.
                result = new SubscriptionCountFlow(this.allocatedCount);
                this.subscriptionCountFlow = result;
            }
        }
        return result;
    }

    public final S allocateSlot() {
        Slot slot;
        SubscriptionCountFlow subscriptionCountFlow;
        synchronized (this) {
            Slot[] slots = this.slots;
            if (slots == null) {
                slots = createSlotArray();
                this.slots = (S[]) slots;
            } else if (this.allocatedCount >= slots.length) {
                // Doubling when every slot is taken leaves null entries for the scan to fill; e.g.
                // four taken slots grow to eight, with entries 4 to 7 null.
                Object[] objectArrayCopyOf = Arrays.copyOf(slots, slots.length * 2);
                this.slots = (S[]) objectArrayCopyOf;
                slots = (Slot[]) objectArrayCopyOf;
            }
            // Scan circularly from the last position until a slot can be taken.
            int i = this.nextIndex;
            do {
                slot = slots[i];
                if (slot == null) {
                    slot = createSlot();
                    slots[i] = slot;
                }
                i++;
                if (i >= slots.length) {
                    i = 0;
                }
            } while (!slot.tryAllocate(this));
            // The next scan starts just after the slot that was taken.
            this.nextIndex = i;
            this.allocatedCount++;
            subscriptionCountFlow = this.subscriptionCountFlow;
        }
        if (subscriptionCountFlow != null) {
            // The count is raised outside the lock.
            subscriptionCountFlow.increment(1);
        }
        return (S) slot;
    }

    public abstract S createSlot();

    public abstract Slot[] createSlotArray();

    public final void freeSlot(S s2) {
        SubscriptionCountFlow subscriptionCountFlow;
        Continuation[] continuationArrReleaseContinuations;
        int i;
        synchronized (this) {
            i = this.allocatedCount - 1;
            this.allocatedCount = i;
            subscriptionCountFlow = this.subscriptionCountFlow;
            if (i == 0) {
                // With no slot taken, the next scan starts again from index 0.
                this.nextIndex = 0;
            }
            continuationArrReleaseContinuations = s2.releaseContinuations(this);
        }
        // Continuations collected under the lock are resumed with Unit only after it is released;
        // null entries are skipped.
        for (Continuation continuation : continuationArrReleaseContinuations) {
            if (continuation != null) {
                Unit unit = Unit.INSTANCE;
                Result2.constructor_impl(unit);
                continuation.resumeWith(unit);
            }
        }
        if (subscriptionCountFlow != null) {
            subscriptionCountFlow.increment(-1);
        }
    }
}
