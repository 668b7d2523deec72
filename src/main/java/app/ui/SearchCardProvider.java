/*
 * Adapts a one-item search card to the DetailListPresenter contract by pairing a SearchCardModel
 * for the given aweme with a SearchCardPresenter. bindView connects the view and the model.
 * Several methods return fixed values, so paging, deleting and loading state are not tracked.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SearchCardProvider implements DetailListPresenter {
    public final SearchCardModel model;
    public final SearchCardPresenter presenter;

    public SearchCardProvider(Aweme aweme) {
        this.model = new SearchCardModel(aweme);
        this.presenter = new SearchCardPresenter();
    }
    @Override
    public int getPageType(int type) {
        return -1;
    }

    @Override
    public void request(int type, FeedParam2 feedParam, int index, boolean flag) {
        // Only type is passed on; feedParam, index and flag are ignored.
        presenter.sendRequest(type);
    }

    @Override
    public boolean init(Fragment fragment) {
        return true;
    }

    @Override
    public void unInit() {
        presenter.clear3();
        presenter.detachModel();
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean deleteItem(String aid) {
        return true;
    }

    @Override
    public boolean isDataEmpty() {
        // Reports empty when the data is missing or its item list is empty.
        return model.getData() == null || ListUtils6.isEmpty(model.getData().items);
    }

    @Override
    public boolean cannotLoadMore() {
        return false;
    }

    @Override
    public boolean cannotLoadLatest() {
        return false;
    }

    @Override
    public Object getViewModel() {
        return this.model;
    }

    @Override
    public void bindView(CardHost cardHost) {
        // The view is set before the model is bound to the presenter.
        presenter.view = cardHost;
        presenter.bindModel(model);
    }
}
