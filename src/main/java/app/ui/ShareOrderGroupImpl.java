/*
 * Mutable ShareOrderGroup whose node is fixed at construction while its item list can be swapped
 * through setItems.
 */
package app.ui;

import java.util.List;

/**
 * 一个 node + 一组 item。
 */
public final class ShareOrderGroupImpl implements ShareOrderGroup {
    public final ShareOrderNode node;
    public List<? extends NodeKeyHolder> items;

    public ShareOrderGroupImpl(ShareOrderNode node, List<? extends NodeKeyHolder> items) {
        this.node = node;
        this.items = items;
    }

    @Override
    public ShareOrderNode getNode() {
        return node;
    }

    @Override
    public List<NodeKeyHolder> getItems() {
        // The unchecked cast only widens the element type; the stored list is returned as is,
        // without copying.
        return (List<NodeKeyHolder>) items;
    }

    @Override
    public void setItems(List<? extends NodeKeyHolder> items) {
        this.items = items;
    }
}
