/*
 * Serializes accept calls so the downstream relay receives one value at a time. The first caller
 * sets draining and delivers its value outside the lock. Callers arriving meanwhile append to a
 * pending RelayNode under the lock, and the delivering thread then drains batches until none
 * remain; subscribers attach straight to downstream.
 */
package app.ui;

import relay.PointerDelta;

public final class SerializedRelay<T> extends BaseRelay<T> {
    public boolean draining;
    public RelayNode<T> pending;
    public final BaseRelay<T> downstream;

    public SerializedRelay(PointerDelta pointerDelta) {
        this.downstream = pointerDelta;
    }

    @Override
    public final void subscribeActual(RxObserver<? super T> rxObserver) {
        this.downstream.subscribe(rxObserver);
    }

    /**
     * Takes the whole pending batch under the lock, and clears draining in that same lock only
     * when no batch remains.
     */
    public final void drainQueue() {
        while (true) {
            RelayNode<T> relayNode = null;
            synchronized (this) {
                RelayNode<T> relayNode2 = this.pending;
                if (relayNode2 == null) {
                    this.draining = false;
                    return;
                }
                this.pending = null;
                relayNode = relayNode2;
            }
            BaseRelay<T> baseRelay = this.downstream;
            Object[] objArr = relayNode.head;
            while (objArr != null) {
                // Slots 0 to 3 hold values and slot 4 links to the next chunk; a null slot ends
                // the chunk.
                for (int i = 0; i < 4; i++) {
                    Object obj = objArr[i];
                    if (obj == null) {
                        break;
                    }
                    baseRelay.accept((T) obj);
                }
                objArr = (Object[]) objArr[4];
            }
        }
    }

    @Override
    public final void accept(T t) {
        TraceLogger.begin("SerializedRelay@91ce.accept");
        synchronized (this) {
            if (!this.draining) {
                this.draining = true;
            } else {
                RelayNode<T> relayNode = this.pending;
                if (relayNode == null) {
                    relayNode = new RelayNode<>();
                    this.pending = relayNode;
                }
                int i = relayNode.count;
                // When a chunk is full a successor is linked: six queued values fill the head's
                // four slots, then slots 0 and 1 of a new chunk, leaving count at 2.
                if (i == 4) {
                    Object[] objArr = new Object[5];
                    relayNode.tail[4] = objArr;
                    relayNode.tail = objArr;
                    i = 0;
                }
                relayNode.tail[i] = t;
                relayNode.count = i + 1;
                TraceLogger.end("SerializedRelay@91ce.accept");
                return;
            }
        }
        this.downstream.accept(t);
        drainQueue();
        TraceLogger.end("SerializedRelay@91ce.accept");
    }
}
