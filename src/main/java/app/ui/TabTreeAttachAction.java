/*
 * Action that lays out every card node of a TabTreeNode in the node's container view and then
 * refreshes the node's load state. When the container is null, layout is skipped but
 * updateLoadState still runs.
 */
package app.ui;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabTreeAttachAction extends Lambda implements Function0<Unit> {
    public final TabTreeNode this$0;

    public TabTreeAttachAction(TabTreeNode tabTreeNode) {
        super(0);
        this.this$0 = tabTreeNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        TabTreeNode tabTreeNode = this.this$0;
        ViewGroup container = tabTreeNode.containerView;
        if (container != null) {
            for (TreeNodeView node : tabTreeNode.cardNodes) {
                node.layoutView(container);
            }
        }
        this.this$0.updateLoadState();
        return Unit.INSTANCE;
    }
}
