/*
 * Holds an optional node and optional horizontal and vertical registries, each chosen by a bit
 * mask. arrange routes groups to one of the registries by axis.
 */
package app.ui;

import java.util.List;

public final class ShareOrderLayout {

    public final ShareOrderNode node;

    public final HorizontalShareOrderGroup horizontal;
    public final SegmentedLongPressRegistry vertical;

    public ShareOrderLayout(LongPressNode node, int mask) {
        // Mask bits: 2 creates the horizontal group, 4 creates the vertical one, and 1 drops the
        // node. The default mask 7 sets all three, giving both registries and a null node.
        this.horizontal = (mask & 2) != 0 ? new HorizontalShareOrderGroup() : null;
        this.vertical = (mask & 4) != 0 ? new SegmentedLongPressRegistry() : null;
        this.node = (mask & 1) != 0 ? null : node;
    }

    public ShareOrderLayout() {
        this(null, 7);
    }


    /** 按方向把分组交给横向或纵向的注册表 */
    public void arrange(List<? extends ShareOrderGroup> nodes, Axis orientation) {
        switch (orientation) {
            case VERTICAL:
                vertical.loadComponents(nodes);
                return;
            case HORIZONTAL:
                horizontal.loadComponents(nodes);
                return;
            default:
                throw new NoWhenBranchException();
        }
    }

}
