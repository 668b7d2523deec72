/*
 * Keeps one state value in a BehaviorSubject2 seeded with the initial state, so getSource always
 * returns the latest value. update reads that value, applies the block and emits the result to
 * subscribers. Each subscription's disposable is recorded so that destroy can dispose all of them.
 */
package app.ui;

import Y.ActionConsumer4;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the state in a subject and tracks subscriptions so that destroy() can dispose them.
 */
public final class SubjectStateHolder<T extends ExtraParamMarker> implements SourceBinding<T> {

    public final BehaviorSubject2<T> subject;
    public final ObservableWrapper4 observable;
    public final List<Disposable> disposables;

    public SubjectStateHolder(T initialState) {
        this.subject = BehaviorSubject2.create(initialState);
        this.observable = new ObservableWrapper4<>(subject);
        this.disposables = new ArrayList<>();
    }

    @Override
    public final void update(Function1<? super T, ? extends T> block) {
        // The block receives the current state and its return value becomes the next state; for
        // example, a block that returns a copy with selected set to true makes subscribers receive
        // that copy.
        subject.onNext(block.invoke(getSource()));
    }

    @Override
    public final Disposable8 subscribe(Consumer2 consumer) {
        // The consumer is wrapped in ActionConsumer4 before subscribing, and the returned
        // disposable is kept for destroy.
        Disposable disposable = observable.subscribe(new ActionConsumer4(consumer, 371));
        disposables.add(disposable);
        return (Disposable8) disposable;
    }

    @Override
    public final void destroy() {
        // The list is not cleared, so a second destroy calls dispose on the same entries again.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    @Override
    public final T getSource() {
        return subject.getValue();
    }
}
