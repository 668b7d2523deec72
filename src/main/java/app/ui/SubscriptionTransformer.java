/*
 * Single-method interface that builds a SubscriptionCallAdapter around a given ApiObservable.
 */
package app.ui;

public interface SubscriptionTransformer<T, R> {
    SubscriptionCallAdapter createAdapter(ApiObservable observable);
}
