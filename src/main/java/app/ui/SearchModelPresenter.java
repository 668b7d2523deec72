/*
 * Pager adapter over a supplied list model that reports each index as its own page type.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class SearchModelPresenter extends BaseAwemePagerAdapter<BaseListModel<?, ?>, BaseListPresenter<BaseListModel<?, ?>>> {
    public SearchModelPresenter(BaseListModel<?, ?> baseListModel) {
        this.mModel = baseListModel;
        this.mPresenter = new BaseListPresenter<>();
    }

    @Override
    public final int getPageType(int i) {
        return i;
    }

    @Override
    public final boolean init(Fragment fragment) {
        // Succeeds only when the constructor got a non-null model; the fragment is ignored.
        if (this.mModel != null) {
            return true;
        }
        return false;
    }
}
