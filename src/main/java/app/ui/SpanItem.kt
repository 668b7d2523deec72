/*
 * A data-class list and brick item for blank space, with height, divider flag, padding and color.
 * It reports the BLANK brick type and no brick style, and it ignores group ids.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle

data class SpanItem(
    val height: Float,
    val showDivider: Boolean,
    val padding: Int = 0,
    val color: Int = 0
) : BaseDiffItem(), BrickItem, GodaNodeBinder {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Exact class comparison makes every SpanItem the same item, while content differences
        // come from data-class equality over all four fields.
        return SpanItem::class.java == other::class.java
    }

    override fun toString(): String {
        return "SpanVO(height=$height, showDivider=$showDivider, padding=$padding, color=$color)"
    }

    override val brickName: Int
        get() = BrickType.BLANK.value

    override val brickStyle: BrickStyle?
        get() = null

    /**
     * Starts as undefined and can be reassigned because it is a var.
     */
    override var godaNodeId = "undefined"

    override fun setGodaGroupId(groupId: String) {
    }
}
