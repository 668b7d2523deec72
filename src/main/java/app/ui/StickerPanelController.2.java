/*
 * Contract for a panel that reports its type, refreshes, binds items and exposes a count through
 * observeCount.
 */
package app.ui;

public interface StickerPanelController {

    PanelType getPanelType();

    void refreshPanel();

    void bindItem(PanelPolicyBase panelPolicyBase, int refIndex);

    _03DZ<Integer> observeCount();
}
