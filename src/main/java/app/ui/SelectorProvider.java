/*
 * Gives the selector its tab data sources and the pager config that lays them out.
 */
package app.ui;

import java.util.List;

public interface SelectorProvider {
    List<SelectorTabsSource> getItems();

    ContentDataProtocolConfig getPagerConfig();
}
