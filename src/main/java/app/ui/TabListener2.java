/*
 * Callbacks for a Tab2 being selected, unselected or selected again.
 */
package app.ui;

public interface TabListener2 {
    void onTabReselected(Tab2 tab);
    void onTabSelected(Tab2 tab);
    void onTabUnselected(Tab2 tab);
}
