/*
 * An observer that only records each subscription's Disposable in the shared bag, leaving every
 * other callback to EmptyCallback3.
 */
package app.ui;

public final class SubscribeObserver extends EmptyCallback3<CurrentUser2> {
    public final DisposableBag disposables;

    public SubscribeObserver(DisposableBag disposableBag) {
        this.disposables = disposableBag;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.disposables.add(disposable);
    }
}
