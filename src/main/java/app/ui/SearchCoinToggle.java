/*
 * Copies each visibility change into two shared flags: CarryingHotWordsManager.mainPageVisible and
 * viewVisible on the provider's SearchCoinHelper.
 */
package app.ui;

public final class SearchCoinToggle implements VisibilityListener {

    public static final SearchCoinToggle INSTANCE = new SearchCoinToggle();

    @Override
    public void onVisibilityChanged(boolean visible) {
        CarryingHotWordsManager.mainPageVisible = visible;
        SearchCoinHelperProvider.get().viewVisible = visible;
    }
}
