/*
 * Supplies a tab object and the tab's name.
 */
package app.ui;

public interface TabInfoProvider {
    CreativeMusicBridge getTab();

    String getTabName();
}
