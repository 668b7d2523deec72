/*
 * Collects sequence ids and hands them as one batch to each registered ack listener's
 * onSeqIdsAcked.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeqIdAckNotifier {
    public final List<Long> pendingSeqIds = new ArrayList();

    public final void dispatchPending(AckListenerRegistry ackListenerRegistry) {
        // Snapshots and clears the list first, so ids added during dispatch wait for the next
        // call.
        ArrayList arrayList = new ArrayList(this.pendingSeqIds);
        this.pendingSeqIds.clear();
        Iterator<AckListener> iterator = ackListenerRegistry.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().getAckHandler().onSeqIdsAcked(arrayList);
        }
    }
}
