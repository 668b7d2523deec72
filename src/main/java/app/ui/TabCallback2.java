/*
 * Callback contract for tab selection, tab list changes and clearing of all tabs.
 */
package app.ui;

public interface TabCallback2 {
    void onTabSelected(TabItem4 tabItem);

    void onTabsChanged();

    void onTabsCleared();
}
