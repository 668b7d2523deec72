/*
 * Factory that reports the SEARCH_BAR tab type and returns a new SearchEntrancePresenter on every
 * request.
 */
package app.ui;

public final class SearchBarTabFactory extends BaseTabFactory {
    @Override
    public TabType15 getTabType() {
        return TabType15.SEARCH_BAR;
    }

    @Override
    public BaseHomeComponent createComponent() {
        return new SearchEntrancePresenter();
    }
}
