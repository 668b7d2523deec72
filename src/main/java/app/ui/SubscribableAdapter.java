/*
 * Joins both transformer interfaces for one element type T and adds no members.
 */
package app.ui;

public interface SubscribableAdapter<T> extends CardObservableTransformer<T, ShareObservable<T>>, SubscriptionTransformer<T, DisposableFetcher<T>> {
}
