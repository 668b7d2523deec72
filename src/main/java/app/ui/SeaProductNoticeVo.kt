/*
 * A message-backed description brick like ProductNoticeVo, but it implements only DiffableItem, so
 * it holds no goda node state. Equality and the hash depend on the message alone, and
 * areContentsTheSame uses that equality. Item sameness is delegated to DiffItems. The item id,
 * brick style and change payload getters all return null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NoticeMessage

class SeaProductNoticeVo(val message: NoticeMessage) : DiffableItem {
    override val itemId: String?
        get() = null

    override val brickName: Int = BrickType.DESCRIPTION.value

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
        return "SeaProductNoticeMsgVo(noticeMessage=$message)"
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeaProductNoticeVo) return false
        val vo = other
        if (message != vo.message) return false
        return true
    }
}
