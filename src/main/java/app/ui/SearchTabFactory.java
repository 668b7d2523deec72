/*
 * Factory that reports the SEARCH tab type and returns a new SearchIconPresenter on every request.
 */
package app.ui;

public final class SearchTabFactory extends BaseTabFactory {
    @Override
    public TabType15 getTabType() {
        return TabType15.SEARCH;
    }

    @Override
    public BaseHomeComponent createComponent() {
        return new SearchIconPresenter();
    }
}
