/*
 * A see-less brick list item that carries no data of its own. desc is a constant, so equals and
 * hashCode make every instance equal to every other. areContentsTheSame is therefore true whenever
 * the other item is also a SeaSeeLessItem. Item sameness is left to DiffItems.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle

class SeaSeeLessItem : DiffableItem {
    val desc: String = ""

    override val itemId: String?
        get() = null

    override val brickName: Int = BrickType.SEE_LESS.value

    override val brickStyle: BrickStyle?
        get() = null

    override fun getChangePayload(newItem: DiffItem): Any? {
        return null
    }

    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return DiffItems.areItemTheSame(this, newItem)
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return equals(newItem)
    }

    override fun toString(): String {
        return "SeaSeeLessVO(desc=$desc)"
    }

    override fun hashCode(): Int {
        return desc.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeaSeeLessItem) return false
        val item = other
        if (desc != item.desc) return false
        return true
    }
}
