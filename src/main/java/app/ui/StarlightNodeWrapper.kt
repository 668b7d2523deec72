/*
 * Wraps a StarlightNode and forwards direction, display, padding and child removal to the node's
 * native methods, passing node.LIZ. The children list is expected to line up index for index with
 * node.LIZLLL, because removeChild drops the same index from both. setDirection also updates LJFF,
 * which paddingExtent reads to resolve START and END.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.zenlafen.starlight.nodes.StarlightNode

class StarlightNodeWrapper(val node: StarlightNode) {

    val children: MutableList<StarlightNodeWrapper> = mutableListOf()

    fun getChildCount(): Int {
        val nodeChildren = node.LIZLLL
        return nodeChildren?.size ?: 0
    }

    /**
     * The edge is always parsed from "horizontal". If that gives HORIZONTAL, paddings of 3 and 5
     * at indices 8 and 9 return 8. A null array returns 0.
     */
    fun paddingExtent(): Float {
        val edgeType = EdgeTypeParser.parse("horizontal")
        val paddings = node.LIZJ ?: return 0f
        val isRtl = node.LJFF

        return when (edgeType) {
            EdgeType.LEFT -> paddings[8]
            EdgeType.RIGHT -> paddings[9]
            EdgeType.TOP -> paddings[10]
            EdgeType.BOTTOM -> paddings[11]
            EdgeType.START -> if (isRtl) paddings[9] else paddings[8]
            EdgeType.END -> if (isRtl) paddings[8] else paddings[9]
            EdgeType.HORIZONTAL -> paddings[8] + paddings[9]
            EdgeType.VERTICAL -> paddings[10] + paddings[11]
            EdgeType.ALL -> paddings[8] + paddings[9] + paddings[10] + paddings[11]
            else -> 0f
        }
    }

    /**
     * An index is checked only against the node's list. The child's LJ is cleared and the native
     * removal is made before the matching wrapper is dropped.
     */
    fun removeChild(index: Int) {
        val currentChildren = node.LIZLLL
            ?: throw IllegalStateException("Trying to remove a child of a StarlightNode that does not have children")
        if (index < 0 || index >= currentChildren.size) {
            throw IndexOutOfBoundsException("Invalid index for removing child: $index")
        }
        val childNode = ListProtector.remove(currentChildren, index)

        childNode.LJ = null
        node.nativeRemoveChild(node.LIZ, childNode.LIZ)

        ListProtector.remove(children, index)
    }

    /**
     * A null or unrecognised value falls back to LTR.
     */
    fun setDirection(value: String?) {
        val direction = when (value) {
            "ltr" -> TextDirection.LTR
            "rtl" -> TextDirection.RTL
            else -> TextDirection.LTR
        }
        node.LJFF = direction == TextDirection.RTL
        node.nativeSetDirection(node.LIZ, direction.value)
    }

    /**
     * A null or unrecognised value falls back to FLEX. The enum ordinal is what gets passed, so
     * the order of DisplayType2 matters.
     */
    fun setDisplay(value: String?) {
        val display = when (value) {
            "flex" -> DisplayType2.FLEX
            "none" -> DisplayType2.NONE
            else -> DisplayType2.FLEX
        }
        node.nativeSetDisplay(node.LIZ, display.ordinal)
    }

    fun setPadding(value: Float, edgeName: String) {
        val edgeType = EdgeTypeParser.parse(edgeName)
        // The EdgeType ordinal is used as the native edge index.
        node.nativeSetPadding(node.LIZ, edgeType.ordinal, value)
    }
}
