/*
 * Works like SparkLiteViewPool: MallCard containers wait in queues keyed by an integer type, and
 * obtain reuses one or creates a new SPARK_LITE container.
 */
package app.ui;

import android.util.SparseArray;

import java.util.Queue;

public final class SparkLiteViewPoolAlt {
    public final SparseArray<Queue<MallCard>> queues = new SparseArray<>();

    /**
     * Releases each queued card while draining its queue; the keys and their now-empty queues
     * remain.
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
            // A null polled entry falls back to creating a new container, as an empty queue does.
            if (poll == null) {
                return RenderProviderFactory.createContainer(CardViewType.SPARK_LITE);
            }
            return poll;
        }
        return RenderProviderFactory.createContainer(CardViewType.SPARK_LITE);
    }
}
