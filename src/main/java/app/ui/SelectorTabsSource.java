package app.ui;

import java.util.List;

/**
 * Source of the tab configuration, data source and items for the selector.
 */
public interface SelectorTabsSource {

    /**
     * Tab configuration; the other two methods supply its data source and items.
     */
    ContentTabDataProtocolConfig getTabInfo();

    List<SelectorTabItem> getItems();

    PagedDataSource getConfigSource();
}
