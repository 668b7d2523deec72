/*
 * Keeps a tree node that pairs a ComponentItem with an instance id and a parent link, and
 * withChildren builds a copy with a new child list. The feed and info flags pass down from any
 * ancestor by walking up through parent, and equality ignores parent and children.
 */
package app.ui

class SlashNode(
    val nodeData: ComponentItem,
    val instanceId: String,
    val parent: SlashNode?,
    val children: List<SlashNode> = mutableListOf()
) {
    fun withChildren(children:List<SlashNode>): SlashNode {
        return SlashNode(nodeData, instanceId, parent, children)
    }

    /**
     * True for a group with instance id feed, for a component whose registered cell spec is
     * enabled, or for any descendant of such a node.
     */
    val isFeedNode: Boolean
        get() = nodeData.nodeType == NodeType2.GROUP && instanceId == "feed" ||
                nodeData.componentType.let {ComponentRegistry.cellSpecs[it]?.isEnabled ?: false} ||
                (parent?.isFeedNode ?: false)

    val isInfoNode: Boolean
        get() = this.nodeData.nodeType == NodeType2.GROUP && this.instanceId == "info" ||
                (parent?.isInfoNode ?: false)

    override fun toString() = "{ instanceId:$instanceId, nodeData:$nodeData }"

    override fun equals(other: Any?): Boolean {
        return (other is SlashNode && other.instanceId == instanceId && other.nodeData == nodeData)
    }

    override fun hashCode(): Int {
        var result = instanceId.hashCode()
        result = 31 * result + nodeData.hashCode()
        return result
    }
}
