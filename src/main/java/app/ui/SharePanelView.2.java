/*
 * Share callback contract that also lets callers ask for an item refresh.
 */
package app.ui;

public interface SharePanelView extends ShareCallback {
    void refreshItems();
}
