/*
 * Runs a suspending sequence producer as a plain Iterator. The producer calls yieldValue or
 * yieldAll, which store a value or an iterator together with its continuation and suspend, and
 * hasNext resumes that continuation whenever nothing is buffered. State values: 0 nothing ready, 1
 * draining a yielded iterator, 2 an element from it is ready, 3 a single value is ready, 4 done, 5
 * the producer is running or has thrown. resumeWith marks completion.
 */
package app.ui;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class SequenceBuilderIterator<T> extends SuspendCollector<T> implements Iterator<T>, Continuation<Unit>, ChildIterable {
    public Iterator<? extends T> nextIterator;
    /**
     * Must already hold the producer's start continuation before the first hasNext, because state
     * 0 resumes it directly.
     */
    public Continuation<? super Unit> continuation;
    public T nextValue;
    public int state;

    public SequenceBuilderIterator() {
    }

    @Override
    public final Object yieldValue(T value, Continuation<? super Unit> continuation) {
        this.nextValue = value;
        this.state = 3;
        this.continuation = continuation;
        Object access$getCOROUTINE_SUSPENDED = CoroutineSingletons.getCoroutineSuspended();

        // The marker is compared with itself, so the probe always runs and the method always
        // returns the suspended marker, which pauses the producer after each value.
        if (access$getCOROUTINE_SUSPENDED ==
                CoroutineSingletons.getCoroutineSuspended()) {
            ContinuationUtils.probeCoroutineSuspended(continuation);
        }
        return access$getCOROUTINE_SUSPENDED != CoroutineSingletons.getCoroutineSuspended()
                ? Unit.INSTANCE
                : access$getCOROUTINE_SUSPENDED;
    }

    @Override
    public final Object yieldAll(Iterator<? extends T> iterator,
            Continuation<? super Unit> continuation) {
        // An empty iterator returns Unit at once without suspending, so hasNext never sees state 2
        // with nothing to take.
        if (!iterator.hasNext()) {
            return Unit.INSTANCE;
        }
        this.nextIterator = iterator;
        this.state = 2;
        this.continuation = continuation;
        Object access$getCOROUTINE_SUSPENDED = CoroutineSingletons.getCoroutineSuspended();
        if (access$getCOROUTINE_SUSPENDED
                == CoroutineSingletons.getCoroutineSuspended()) {
            ContinuationUtils.probeCoroutineSuspended(continuation);
        }
        return access$getCOROUTINE_SUSPENDED == CoroutineSingletons.getCoroutineSuspended()
                ? access$getCOROUTINE_SUSPENDED
                : Unit.INSTANCE;
    }

    public final Throwable createStateException() {
        int i = this.state;
        return i != 4
                ? i != 5
                ? new IllegalStateException("Unexpected state of the iterator: " + this.state)
                : new IllegalStateException("Iterator has failed.")
                : new NoSuchElementException();
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext3.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        try {
            while (true) {
                int i = this.state;
                if (i != 0) {
                    if (i == 1) {
                        // While the yielded iterator still has elements, iteration stays with it.
                        // Once it is exhausted, it is dropped and control falls through to resume
                        // the producer.
                        if (this.nextIterator.hasNext()) {
                            this.state = 2;
                            return true;
                        }
                        this.nextIterator = null;
                    } else {
                        if (i == 2 || i == 3) {
                            return true;
                        }
                        if (i == 4) {
                            return false;
                        }
                        throw createStateException();
                    }
                }
                // State 5 is set before resuming. If the producer throws, the state stays 5 and
                // later calls report "Iterator has failed."
                this.state = 5;
                Continuation<? super Unit> continuation = this.continuation;
                // Clearing the continuation before resuming uses it only once; the next yield
                // stores a new one.
                this.continuation = null;
                Unit unit = Unit.INSTANCE;
                Result2.constructor_impl(unit);
                continuation.resumeWith(unit);
            }
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    @Override
    public final T next() {
        try {
            int i = this.state;
            // States 0 and 1 have nothing buffered. next calls hasNext to advance the producer,
            // then calls itself once to take the element now buffered.
            if (i != 0 && i != 1) {
                if (i == 2) {
                    // Going back to 1 makes the next hasNext recheck the iterator before another
                    // element is taken.
                    this.state = 1;
                    return this.nextIterator.next();
                }
                if (i != 3) {
                    throw createStateException();
                }
                // Returning a single value resets to 0, so the following hasNext resumes the
                // producer.
                this.state = 0;
                T value = this.nextValue;
                this.nextValue = null;
                return value;
            }
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return next();
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void resumeWith(Object result) {
        // A failed result is thrown here. Otherwise the producer has finished and every later
        // hasNext returns false.
        ResultUtils.throwOnFailure(result);
        this.state = 4;
    }

    private static <E extends Throwable> RuntimeException rethrow$(Throwable th) throws E {
        throw (E) th;
    }
}
