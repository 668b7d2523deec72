/*
 * Forwards model results to the view: onSuccess passes the loaded items only when view, model and
 * data all exist, and onFailed passes the exception when a view exists.
 */
package app.ui;

public final class SearchCardPresenter extends BasePresenter4<SearchCardModel, SearchCardView> {
    @Override
    public void onSuccess() {
        if (view == null || model == null || model.getData() == null) return;
        view.onCardsLoaded(model.getData().items);
    }

    @Override
    public void onFailed(Exception e) {
        if (view != null) {
            view.onLoadFailed(e);
        }
    }
}
