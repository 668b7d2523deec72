/*
 * Contract for tab show and hide events, which carry the current tab info, plus a creation hook.
 */
package app.ui;

public interface TabLifecycleCallback {
  void onTabShow(TabInfo4 currentTabInfo4);

  void onTabHide(TabInfo4 currentTabInfo4);

  void onCreate();
}
