/*
 * Keeps state in a BehaviorSubject2 and serializes updates through one signal stream. reduce and
 * observe enqueue their function under the queues lock and then emit on updateSubject. The
 * RxStoreConsumer subscribed on the given scheduler drains both queues there. Reducers are
 * batched, so several reduce calls made before the consumer runs fold into one published state.
 * setState skips the queues and publishes at once on the calling thread. Subscription errors go to
 * ErrorRethrower.
 */
package app.ui;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RxStoreImpl<S> implements Store2<S> {
	public final ObservableWrapper4<S> observable;
	public final BehaviorSubject2<S> stateSubject;
	public final RxStoreQueues<S> queues = new RxStoreQueues<>();
	public final BehaviorSubject2<Unit> updateSubject = new BehaviorSubject2<>();

	public RxStoreImpl(ViewState initialState, ExecutorScheduler scheduler) {
		this.stateSubject = BehaviorSubject2.createDefault(initialState);
		DisposableBag disposableBag = new DisposableBag();
		this.observable = new ObservableWrapper4<>(this.stateSubject);
		disposableBag.add(this.updateSubject.observeOn(scheduler).subscribe(new RxStoreConsumer<>((RxStoreImpl<Object>) this), new ErrorRethrower((RxStoreImpl<Object>) this)));
	}

	@Override
	public final ObservableWrapper4<S> getSubscription() {
		return this.observable;
	}

	@Override
	public final void reduce(Function1<? super S, ? extends S> function1) {
		RxStoreQueues<S> rxStoreQueues = this.queues;
		synchronized (rxStoreQueues) {
			rxStoreQueues.reducerQueue.add(function1);
		}
		// The emitted value carries nothing; it only wakes the consumer on the scheduler.
		this.updateSubject.onNext(Unit.INSTANCE);
	}

	@Override
	public final void setState(Function1<? super S, ? extends S> function1) {
		this.stateSubject.onNext(function1.invoke(getState()));
	}

	@Override
	public final S getState() {
		return this.stateSubject.getValue();
	}

	@Override
	public final void observe(Function1<? super S, Unit> function1) {
		RxStoreQueues<S> rxStoreQueues = this.queues;
		synchronized (rxStoreQueues) {
			rxStoreQueues.observerQueue.add(function1);
		}
		this.updateSubject.onNext(Unit.INSTANCE);
	}

	// Applies all queued reducers in order and publishes the resulting state.
	public final void flushReducers() {
		LinkedList<Function1<S, S>> linkedList;
		RxStoreQueues<S> rxStoreQueues = this.queues;
		synchronized (rxStoreQueues) {
			if (rxStoreQueues.reducerQueue.isEmpty()) {
				return;
			}
			LinkedList<Function1<S, S>> linkedList2 = rxStoreQueues.reducerQueue;
			// Replacing the list lets the batch run outside the lock, so reduce calls made
			// meanwhile go into the next batch.
			rxStoreQueues.reducerQueue = new LinkedList<>();
			linkedList = linkedList2;
		}
		if (linkedList != null) {
			// Each reducer receives the previous one's output: reducers +1 then ×2 on state 3 give
			// 8, which is published once.
			S state = getState();
			for (Function1<S, S> function1 : linkedList) {
				state = function1.invoke(state);
			}
			this.stateSubject.onNext(state);
			return;
		}
	}
}
