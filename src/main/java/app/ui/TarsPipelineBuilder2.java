/*
 * Builds per-node task contexts for a named pipeline. The entry node starts mapped to the root
 * context. Each appendNode copies the context chain of the current node into a new chain for the
 * given node and then makes that node current, so successive calls extend from the last appended
 * node.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class TarsPipelineBuilder2 {
    public final TaskContext2 rootNode;
    public final String name;
    public final Map<Context2, TaskContext2> contexts;
    public final Map<String, Object> attributes;
    public final PipelineNode scheduler;
    public Context2 current;

    public TarsPipelineBuilder2(Context2 entry, TaskContext2 rootNode, String name) {
        this.rootNode = rootNode;
        this.name = name;
        // Keyed by node; appending the same node again replaces its chain.
        this.contexts = MapUtilsKt.mutableMapOf(new Pair<>(entry, rootNode));
        this.attributes = new LinkedHashMap<>();
        this.scheduler = new PipelineNode(name, 1);
        // The root context points back at this builder, as does every context that appendNode
        // creates.
        rootNode.batchSource = this;
    }

    /**
     * 返回当前节点对应的上下文，没有时返回根上下文。
     */
    public TaskContext2 resolveNode() {
        // Falls back to the root when no node is current yet or the current node has no entry.
        TaskContext2 node = this.rootNode;
        if (this.current != null) {
            TaskContext2 it = this.contexts.get(this.current);
            if (it != null) {
                node = it;
            }
        }

        return node;
    }

    /**
     * 为节点复制当前上下文链，并将其设为当前节点。
     */
    public void appendNode(Context2 node) {
        TaskContext2 rootNode = resolveNode();
        // Each copy takes the matching source context's variables and the new node's name. For
        // example, a source chain A->B->C yields A'->B'->C', with B' built from B.variables.
        TaskContext2 leaf = new TaskContext2(rootNode.variables, node.getName());
        leaf.batchSource = this;
        contexts.put(node, leaf);
        rootNode = rootNode.nextContext;
        TaskContext2 context = leaf;
        while (rootNode != null) {
            if (context != null) {
                leaf = new TaskContext2(rootNode.variables, node.getName());
                leaf.batchSource = this;
                context.nextContext = leaf;
            }
            rootNode = rootNode.nextContext;
            if (context != null) {
                context = context.nextContext;
            } else {
                context = null;
            }
        }

        this.current = node;
    }
}
