package app.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Provides the initial tab data for the selector: an empty tab configuration,
 * an empty data source and no items.
 */
public final class SelectorTabsProvider implements SelectorTabsSource {
    /**
     * Placeholder name and key; with no items and an empty data source, the selector shows no
     * content.
     */
    @Override
    public final ContentTabDataProtocolConfig getTabInfo() {
        return new ContentTabDataProtocolConfig("empty_tab_name", "empty_tab_key");
    }

    @Override
    public final List<SelectorTabItem> getItems() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final PagedDataSource getConfigSource() {
        return new EmptyPagedDataSource();
    }
}
