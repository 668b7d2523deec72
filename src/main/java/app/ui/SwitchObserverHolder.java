/*
 * Creates the shared NetworkSwitchObserver eagerly, which also registers it with the cell switcher
 * singleton.
 */
package app.ui;

public final class SwitchObserverHolder {
   public static final NetworkSwitchObserver INSTANCE = new NetworkSwitchObserver();
}
