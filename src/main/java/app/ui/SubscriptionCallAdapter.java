/*
 * Adapts a source and an ApiObservable into three subscribe styles: success only, success and
 * error, or result ignored. Each call chains the stored observable with the source's upstream into
 * a new ChainedObservable, so every subscription runs on a separate chain.
 */
package app.ui;

public final class SubscriptionCallAdapter implements DisposableFetcher<Object> {
    public final CardObservableSource source;
    public final ApiObservable observable;
    
    public SubscriptionCallAdapter(CardObservableSource source, ApiObservable observable) {
        this.source = source;
        this.observable = observable;
    }
    
    @Override
    public final Disposable3 subscribeWithSuccess(Consumer2 consumer) {
        ApiObservable before = this.observable;

        // The chain is built at subscribe time and not cached, so the current upstream of the
        // source is read on each call.
        return (Disposable3) new ChainedObservable<>(before, this.source.upstream).subscribeOnSuccess(consumer);
    }

    @Override
    public final Disposable3 subscribeWithError(Consumer2 consumer, Consumer2
            throwableConsumer) {
        ApiObservable before = this.observable;
        return (Disposable3) new ChainedObservable<>(before, this.source.upstream)
                .subscribeOnSuccessAndError(consumer, throwableConsumer);
    }

    @Override
    public final Disposable3 subscribe() {
        ApiObservable before = this.observable;
        return (Disposable3) new ChainedObservable<>(before, this.source.upstream).subscribeIgnoringResult();
    }
}
