/*
 * Compares an old and a new IMContact list for the share panel, in the shape of DiffUtil.Callback.
 * Whether two rows are the same item is decided from the new item alone. Ordinary contact kinds
 * match only when includeExcluded is false, the uid is not selfUid and the item is not in
 * excludedContacts. TakoContact, BulletinBoardContact and ContactListContact always match.
 * Contents compare item kinds and, where a kind has one, its id. For contact and conversation
 * kinds, a ContactChangePayload carries selfUid and the exclusion flag to the adapter's partial
 * bind.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBaseInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.MAFIMUser

class ShareDiffCallback(
    val selfUid: String,
    val oldItems: List<IMContact>,
    val newItems: List<IMContact>,
    val excludedContacts: List<IMContact>,
    val includeExcluded: Boolean,
) : DiffCallbackBase() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * oldItemPosition is never read. Example: with includeExcluded false, an IMUser whose uid
     * differs from selfUid and which is not in excludedContacts counts as the same item as any old
     * row. With includeExcluded true, no item in the first group matches.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (
            val item = ListProtector.get(
                newItems,
                newItemPosition
            )
        ) {
            is BaseContact -> {
                when (item) {
                    is ShareUserContact,
                    is ShareContactStubZ,
                    is ShareContactStubK,
                    is ShareContactStubI,
                    is ShareContactStubL,
                    is MafUsersContact,
                    is ShareIconContact,
                    is ShareContactStubJ,
                    is ShareContactStubM,
                    is ShareContactStubH,
                    is ShareContactStubN,
                    is ShareContactStubS,
                    is ShareContactStubT2,
                    is BatchContact,
                    is IMConversation,
                    is GroupMemberInfo,
                    is IMUser,
                    is IMUserBaseInfo,
                    is MAFIMUser,
                    is FakeCreateGroupChatContact -> {
                        // excludedContacts membership is checked by equality.
                        !includeExcluded && selfUid != item.uid && item !in excludedContacts
                    }

                    else -> {
                        item is TakoContact ||
                                item is BulletinBoardContact ||
                                item is ContactListContact
                    }
                }
            }

            else -> false
        }
    }

    /**
     * Kinds without an id only need the same class on both sides. TakoContact returns true
     * whatever newItem is. Two BulletinBoardContact items whose detail info is null on both sides
     * compare equal.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListProtector.get(oldItems, oldItemPosition)
        val newItem = ListProtector.get(newItems, newItemPosition)

        return when (oldItem) {
            is ShareUserContact -> newItem is ShareUserContact
            is ShareContactStubZ -> newItem is ShareContactStubZ
            is ShareContactStubK -> newItem is ShareContactStubK
            is ShareContactStubI -> newItem is ShareContactStubI
            is ShareContactStubL -> newItem is ShareContactStubL
            is MafUsersContact -> newItem is MafUsersContact
            is ShareIconContact -> newItem is ShareIconContact
            is ShareContactStubJ -> newItem is ShareContactStubJ
            is ShareContactStubM -> newItem is ShareContactStubM
            is ShareContactStubH -> newItem is ShareContactStubH
            is ShareContactStubN -> newItem is ShareContactStubN
            is ShareContactStubS -> newItem is ShareContactStubS
            is ShareContactStubT2 -> newItem is ShareContactStubT2
            is BatchContact -> newItem is BatchContact
            is IMConversation -> newItem is IMConversation &&
                    oldItem.conversationId == newItem.conversationId

            is GroupMemberInfo -> newItem is GroupMemberInfo && oldItem.uid == newItem.uid
            is IMUser -> newItem is IMUser && oldItem.uid == newItem.uid
            is IMUserBaseInfo -> newItem is IMUserBaseInfo &&
                    oldItem.userId == newItem.userId

            is MAFIMUser -> newItem is MAFIMUser && oldItem.uid == newItem.uid
            is FakeCreateGroupChatContact -> newItem is FakeCreateGroupChatContact &&
                    oldItem == newItem

            is TakoContact -> true
            is BulletinBoardContact -> newItem is BulletinBoardContact &&
                    oldItem.bbDetailInfo?.detailId == newItem.bbDetailInfo?.detailId

            is ContactListContact -> newItem is ContactListContact
            else -> false
        }
    }

    /**
     * DiffUtil asks for a payload only for pairs judged the same item with different contents. A
     * null return leaves the adapter with an empty payload list, which leads to a full rebind.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newItem = ListProtector.get(newItems, newItemPosition)

        return when (newItem) {
            is BatchContact,
            is IMConversation,
            is GroupMemberInfo,
            is IMUser,
            is IMUserBaseInfo,
            is MAFIMUser -> ContactChangePayload(
                selfUid,
                excludedContacts.contains(ListProtector.get(newItems, newItemPosition)),
            )

            else -> null
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
