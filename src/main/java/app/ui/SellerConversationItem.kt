/*
 * Holds one seller conversation row for a diffing list, where identity comes from id and content
 * equality from the data class's generated equals.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.SellerMessage
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.StoreSellingPoint

data class SellerConversationItem(
    val id: Long?,
    val avatarUrl: String?,
    val name: String?,
    val content: String?,
    val time: Long?,
    val unreadCount: Int?,
    val clickUrl: String?,
    val createTime: Long?,
    val isCollaborator: Boolean,
    val sellingPoint: StoreSellingPoint?,
    val messages: List<SellerMessage>?,
    val officialIconType: String?,
    val officialIconUrl: String?,
    val extTrackParams: Map<String, String>?,
    val role: Int,
    val isUpdatedByPigeon: Boolean,
) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // A null id never matches, not even an identical item, so such rows are always treated as
        // different.
        return other is SellerConversationItem && id != null && id == other.id
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return this == other
    }

    /**
     * No partial payload is offered.
     */
    override fun getChangePayload(other: DiffItem2): Any? = null
}
