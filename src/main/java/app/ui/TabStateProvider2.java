/*
 * Contract exposing a tab state value alongside an enabled flag.
 */
package app.ui;

public interface TabStateProvider2 {
  TabStateValue getState();

  boolean isEnabled();
}
