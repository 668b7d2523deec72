/*
 * Drains the store each time an update signal arrives. It repeatedly removes the oldest observer
 * under the queue lock, applies pending reducers, and then calls that observer with the fresh
 * state, stopping once no observer is left.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RxStoreConsumer<T> implements Consumer2 {
	public final RxStoreImpl<Object> store;

	public RxStoreConsumer(RxStoreImpl<Object> store) {
		this.store = store;
	}

	@Override
	public final void accept(Object obj) {
		TraceLogger.begin("RxStore@42d6.<init>$1");
		while (true) {
			RxStoreQueues<Object> rxStoreQueues = this.store.queues;
			Function1 function1;
			synchronized (rxStoreQueues) {
				function1 = rxStoreQueues.observerQueue.isEmpty() ? null : rxStoreQueues.observerQueue.removeFirst();
			}
			// Reducers are flushed before each observer runs and once more when the queue is
			// empty, so queued reductions are applied even when no observer is waiting.
			this.store.flushReducers();
			if (function1 != null) {
				function1.invoke(this.store.getState());
			} else {
				TraceLogger.end("RxStore@42d6.<init>$1");
				return;
			}
		}
	}
}
