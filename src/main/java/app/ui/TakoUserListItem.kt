/*
 * List row for a single user that holds no chat message; its userId getter returns bindIndex and
 * its nickname getter returns bindMessageId.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem

data class TakoUserListItem(
    override val user: TakoUserItem,
    val bindIndex: Int?,
    val bindMessageId: String,
    val listStyle: Boolean = true,
    val footPadding: Boolean = false
) : DiffItem, UserInfoProvider {
    override val userId: Int?
        get() = bindIndex

    override val nickname: String
        get() = bindMessageId

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return if (other is TakoAnswerUserItem) {
            user == other.user
        } else {
            other == this
        }
    }

    /**
     * Rows match when their users share a userId; any other DiffItem type is compared by
     * data-class equality over all five constructor fields.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return if (other is TakoUserListItem) {
            user.userId == other.user.userId
        } else {
            other == this
        }
    }

    override fun getChangePayload(oldItem: DiffItem): Any? {
        return null
    }
}
