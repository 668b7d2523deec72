/*
 * Contract for tab animation progress: start, end, offset updates, and a query for whether it is
 * running.
 */
package app.ui;

public interface TabAnimationCallback {
  void onStart(TabTheme tabTheme);

  void onEnd(TabTheme tabTheme);

  void onOffsetChanged(int offset, Float percentage);

  boolean isRunning();
}
