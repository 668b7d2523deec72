/*
 * Marker interface that adds nothing to PdpCardListenerBase.
 */
package app.ui;

public interface SkuPanelListener extends PdpCardListenerBase {
}
