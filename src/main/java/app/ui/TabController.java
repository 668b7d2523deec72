package app.ui;

import kotlin.Pair;

/**
 * Controls the tabs of the mix mall.
 */
public interface TabController extends MixComponent {
    int getSelectedIndex();

    /**
     * Selects the tab at index, using the given recycler view.
     */
    void selectTab(StickyRecyclerView recyclerView, int index);

    Pair<Integer, Integer> getScrollRange();

    void bindAdapter(ShopStateHub shopStateHub);


    void showError(int errorCode, String errorMsg);
}
