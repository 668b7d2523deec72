/*
 * Builds user or message search rows from conversation messages. Each message's uid is resolved
 * from the local contact store first. Only uids missing there are fetched from the network. The
 * peer user for the first message's conversation comes from preDataUser, or from a contact query
 * unless that conversation is local. Every row is bound to the first message's conversation. Rows
 * are made as message or user cells and finally ordered by TopAndTimeSearchResultComparator.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import java.util.Collections

object SearchItemBuilder {

    suspend fun buildItems(
        sortedData: List<ConversationMessage>,
        preDataUser: IMUser?,
        keyword: String,
        mSearchTimeTracer: PerfTracer,
        mItemSource: ItemSource5,
        buzContactService: ContactBizService,
        isMessageSearch: Boolean
    ): List<IMNewSearchCommonItem> {
        // The early return also keeps first() below from throwing on an empty list.
        if (sortedData.isEmpty()) return emptyList()
        // Query contacts in local db
        val uids = sortedData.map { SearchSourceUtils.getUid(it) }.distinct()
        val contactsFromDb = buzContactService.queryContacts(uids)
        // Null uids become empty strings, and a null query result gives an empty set, so every uid
        // then goes to the network.
        val uidsFromDb = contactsFromDb?.map { it.uid ?: "" }?.toHashSet().orEmpty()
        // Example: uids [a, b, c] with only a stored locally gives a network request for [b, c].
        val uidsRequestFromNet = uids.subtract(uidsFromDb).toList()

        // Query contact from net
        val networkContacts = if (uidsRequestFromNet.isNotEmpty()) {
            buzContactService.fetchContacts(
                queryScene = "im_search",
                queryKeys = uidsRequestFromNet,
                includeFollowing = false,
                includeFans = false,
                includeBlock = false
            )
        } else {
            null
        }

        val firstMessage = sortedData.first()
        // -1 marks a local conversation, which also skips the peer-user query below.
        val settingLong = ConversationIdUtil.getSettingLong(firstMessage.conversationId)
        val isLocalConversation = settingLong == -1L

        // Looked up once; if it is null, the loop below adds no rows at all.
        val firstConversation = ConversationStoreFactory.getStore(ConversationCategory.TIKTOK_SOCIAL_IM).getConversationById(firstMessage.conversationId)
        StringBuilderUtils.newBuilder()
            .append("conversation id ")
            .append(firstConversation?.conversationId)
            .append(", db user size ")
            .append(uidsFromDb.size)
            .append(", net user size ")
            .append(networkContacts?.size)
            .append(", request uid list ")
            .append(uidsRequestFromNet)
            .build()

        // Tracing ends after contact resolution, before rows are built.
        mSearchTimeTracer.end()
        // A passed preDataUser wins over any lookup; otherwise the conversation's setting value,
        // as a string, is used as the uid to query.
        val user = preDataUser ?: if (isLocalConversation) {
            null
        } else {
            buzContactService.queryContacts(
                Collections.singletonList(
                    ConversationIdUtil.getSettingLong(firstMessage.conversationId).toString()
                )
            )?.firstOrNull()
        }

        val inboxSearchItems = mutableListOf<IMNewSearchCommonItem>()
        sortedData.forEachIndexed { index, searchSource ->
            val uid = SearchSourceUtils.getUid(searchSource)
            // A local contact is preferred over a network one with the same uid; messages whose
            // uid is in neither source are skipped.
            val localSearchItem = contactsFromDb?.firstOrNull { it.uid == uid }
            val remoteSearchItem = networkContacts?.firstOrNull { it.uid == uid }
            val searchItem = localSearchItem ?: remoteSearchItem

            if (searchItem != null) {
                val conversation = firstConversation
                if (conversation != null) {
                    val showSwipePinItem = SearchSourceUtils.isShowSwipePinItem(searchSource)
                    val imReformHeaderRes = HeaderType.find(searchSource.headerType)?.headerRes
                    val highlightedString = HighlightUtils2.findHighlightRange(text = searchSource.text, keyword = keyword)

                    // Both cell types receive the same arguments; isMessageSearch only picks which
                    // one is built.
                    val delegate = if (isMessageSearch) {
                        MessageSearchResultItem(
                            imUser = searchItem,
                            itemSource = mItemSource,
                            matchContent = searchSource.text,
                            uid = searchSource.uid,
                            highlightedString = highlightedString,
                            headerRes = imReformHeaderRes,
                            isLocalConversation = isLocalConversation,
                            conversation = conversation,
                            showSwipePinItem = showSwipePinItem,
                            keyword = keyword,
                            preDataUser = user,
                            updateTime = SearchSourceUtils.getTimestamp(searchSource),
                            sortIndex = index
                        )
                    } else {
                        UserSearchItem(
                            imUser = searchItem,
                            itemSource = mItemSource,
                            matchContent = searchSource.text,
                            uid = searchSource.uid,
                            highlightedString = highlightedString,
                            headerRes = imReformHeaderRes,
                            isLocalConversation = isLocalConversation,
                            conversation = conversation,
                            showSwipePinItem = showSwipePinItem,
                            keyword = keyword,
                            preDataUser = user,
                            updateTime = SearchSourceUtils.getTimestamp(searchSource),
                            sortIndex = index,
                        )
                    }

                    // The row id is the contact's uid, and these rows are marked not to be
                    // reported.
                    val section = IMNewSearchCommonItem(
                        searchCellDelegate = delegate,
                        type = InboxSearchItemType.USER,
                        id = searchItem.uid,
                        needReport = false
                    )

                    inboxSearchItems.add(section)
                }
            }
        }
        // sortedWith returns a new stable-sorted list, so rows the comparator ranks equal keep
        // their input order.
        return inboxSearchItems.sortedWith(TopAndTimeSearchResultComparator)
    }
}
