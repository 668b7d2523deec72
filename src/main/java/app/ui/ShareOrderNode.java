/*
 * Share node that also exposes its key holder data and its long-press panel state.
 */
package app.ui;

public interface ShareOrderNode extends ShareNode {
    NodeKeyHolder getNodeData();
    LongPressPanelState getPanelState();
}
