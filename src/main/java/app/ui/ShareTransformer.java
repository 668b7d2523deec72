/*
 * Maps an upstream observable to a downstream observable source of another element type.
 */
package app.ui;

public interface ShareTransformer<Upstream, Downstream> {
    RxObservableSource<Downstream> applyObservable(RxObservable<Upstream> observable);
}
