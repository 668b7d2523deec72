/*
 * Selection callbacks keyed by ExploreTabHolder; reselection passes no tab.
 */
package app.ui;

public interface TabSelectedListener2 {
    void onTabUnselected(ExploreTabHolder tab);

    void onTabReselected();

    void onTabSelected(ExploreTabHolder tab);
}
