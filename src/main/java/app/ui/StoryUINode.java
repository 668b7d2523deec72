/*
 * Adapts a LayoutNode tree to the ComponentNode interface, and every wrapper in the tree shares
 * one assem and one CellContextState. Children are wrapped on demand: each getChildren call builds
 * new StoryUINode objects for the layout node's current children. getProtocols always returns
 * exactly one modifier, taking it from the registry by container id when one exists there and
 * otherwise building a default from this node.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.competition.core.IUINodeBridgeKt$buildModifier$1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StoryUINode implements ComponentNode {

    public final LayoutNode<VideoItemParams, CellContextState> context;
    public final ReusedUIAssem<?> assem;
    public final CellContextState retentionState;

    public StoryUINode(LayoutNode<VideoItemParams, CellContextState> context, ReusedUIAssem<?> assem, CellContextState state) {
        this.context = context;
        this.assem = assem;
        retentionState = state;
    }

    @Override
    public final List<ComponentNode> getChildren() {
        List<LayoutNode<VideoItemParams, CellContextState>> children = context.getChildren();
        ArrayList<ComponentNode> result = new ArrayList<>();
        // Copies the shared assem and state into each child wrapper, so the whole subtree carries
        // the same pair. Repeated calls return new lists of new wrappers rather than cached ones.
        ReusedUIAssem<?> assembly = assem;
        CellContextState state = retentionState;
        Iterator<LayoutNode<VideoItemParams, CellContextState>> it = children.iterator();
        while (it.hasNext()) {
            LayoutNode<VideoItemParams, CellContextState> child = it.next();
            ComponentNode node = new StoryUINode(child, assembly, state);
            result.add(node);
        }
        return result;
    }

    @Override
    public final List<FcpNodeWrapper> getProtocols(FcpNodeRegistry registry) {
        ArrayList<FcpNodeWrapper> list = new ArrayList<>();
        FcpNodeWrapper modifier = null;
        if (registry != null) {
            modifier = registry.getModifier(context.getContainerId());
        }
        // Falls back to a modifier built from this node's layout node, assem and state when the
        // registry is null or has nothing for the container id.
        if (modifier == null) {
            modifier = new IUINodeBridgeKt$buildModifier$1(context, assem, retentionState);
        }
        list.add(modifier);
        return ListUtils17.toUnmodifiableList(list);
    }
}
