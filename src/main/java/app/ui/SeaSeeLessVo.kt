/*
 * A see-less brick for FMod lists whose only field, desc, is a constant. Any two instances are
 * equal, hash alike and report the same contents, while item sameness goes through DiffItems. The
 * goda node id starts as "undefined", setGodaGroupId discards its argument, and no change payload
 * is produced.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle

class SeaSeeLessVo : FMod {
    val desc: String = ""

    override var godaNodeId: String = "undefined"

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
        return this == newItem
    }

    override fun toString(): String {
        return "SeaSeeLessVO(desc=$desc)"
    }

    override fun hashCode(): Int {
        return desc.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeaSeeLessVo) return false
        val vo = other
        if (desc != vo.desc) return false
        return true
    }

    override fun setGodaGroupId(groupId: String) {}
}
