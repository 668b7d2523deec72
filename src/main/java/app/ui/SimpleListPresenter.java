/*
 * Presenter for SimpleListModel whose success handling is the inherited FeedPresenter2 behaviour.
 */
package app.ui;

public final class SimpleListPresenter extends FeedPresenter2<SimpleListModel> {
    @Override
    public final void onSuccess() {
        super.onSuccess();
    }
}
