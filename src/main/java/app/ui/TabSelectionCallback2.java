/*
 * Single-method callback that is told which tab event changed.
 */
package app.ui;

public interface TabSelectionCallback2 {
    void onTabChanged(TabSelectEvent3 tabData);
}
