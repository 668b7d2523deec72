/*
 * Pool of MallCard containers kept in queues keyed by an integer type. obtain reuses a queued card
 * when there is one and otherwise creates a new SPARK_LITE container.
 */
package app.ui;

import android.util.SparseArray;

import java.util.Queue;

public final class SparkLiteViewPool {
    public final SparseArray<Queue<MallCard>> queues = new SparseArray<>();

    /**
     * Releases every queued card and empties its queue but keeps the keys, so later obtains find
     * empty queues and create new cards.
     */
    public final void releaseAll() {
        SparseArray<Queue<MallCard>> sparseArray = this.queues;
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            sparseArray.keyAt(i);
            Queue<MallCard> valueAt = sparseArray.valueAt(i);
            while (valueAt.size() > 0) {
                MallCard poll = valueAt.poll();
                if (poll != null) {
                    poll.release();
                }
            }
        }
    }

    public final MallCard obtain(int i) {
        Queue<MallCard> queue2 = this.queues.get(i);
        if (queue2 != null && !queue2.isEmpty()) {
            MallCard poll = queue2.poll();
            // A null entry taken from a queue is treated like an empty queue.
            if (poll == null) {
                return RenderProviderFactory.createContainer(CardViewType.SPARK_LITE);
            }
            return poll;
        }
        return RenderProviderFactory.createContainer(CardViewType.SPARK_LITE);
    }
}
