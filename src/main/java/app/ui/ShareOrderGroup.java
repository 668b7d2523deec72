/*
 * Contract that pairs one share order node with a replaceable list of key holders.
 */
package app.ui;

import java.util.List;

public interface ShareOrderGroup {
    ShareOrderNode getNode();
    List<NodeKeyHolder> getItems();
    void setItems(List<? extends NodeKeyHolder> items);
}
