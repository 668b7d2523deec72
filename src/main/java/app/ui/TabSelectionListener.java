/*
 * Callback interface notified with the TabItem11 that became selected.
 */
package app.ui;

public interface TabSelectionListener {
    void onTabSelected(TabItem11 tabItem11);
}
