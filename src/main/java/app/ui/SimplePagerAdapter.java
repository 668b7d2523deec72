/*
 * Pager adapter for a FeedsModel that loads pages by index alone. init reports false when the
 * given model was not a FeedsModel, so callers can tell that no model is bound.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class SimplePagerAdapter extends BaseAwemePagerAdapter<FeedsModel, FeedPresenter2<FeedsModel>> {
    public SimplePagerAdapter(BaseListModel<?, ?> baseListModel) {
        FeedsModel feedsModel = null;

        if (baseListModel instanceof FeedsModel) {
            feedsModel = (FeedsModel) baseListModel;
        }

        this.mModel = feedsModel;
        this.mPresenter = new FeedPresenter2<>();
    }

    @Override
    public final boolean init(Fragment fragment) {
        return this.mModel != null;
    }

    @Override
    public final void request(int i, FeedParam2 feedParam2, int i2, boolean z) {
        this.mPresenter.loadPage(i);
    }
}
