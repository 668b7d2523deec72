/*
 * Marker interface that adds nothing to PdpCardListenerBase.
 */
package app.ui;

public interface SkuPanelHost extends PdpCardListenerBase {
}
