/*
 * Pager adapter over a supplied list model, with a fixed page type of 8000 for every index.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class SearchAwemePresenter extends BaseAwemePagerAdapter<BaseListModel, BaseListPresenter<BaseListModel>> {
    public SearchAwemePresenter(BaseListModel baseListModel) {
        this.mModel = baseListModel;
        this.mPresenter = new BaseListPresenter<>();
    }

    @Override
    public final int getPageType(int i) {
        return 8000;
    }

    @Override
    public final boolean init(Fragment fragment) {
        // Succeeds only when the constructor received a non-null model; the fragment is not used.
        if (this.mModel != null) {
            return true;
        }
        return false;
    }

    @Override
    public final void request(int i, FeedRequestParam feedParam, int i2, boolean z) {
        // Only feedParam's aid reaches the presenter; the other arguments are ignored.
        this.mPresenter.requestAweme(feedParam.getAid());
    }
}
