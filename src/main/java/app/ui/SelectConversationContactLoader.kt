/*
 * Builds the select-conversation tab's list from the paged contact source alone, with no
 * conversation merge. loadContacts registers a deferred, starts the listener and waits until
 * onResult or onError settles it. loadFromSections then turns the page into a suggested section
 * followed by alphabetical ones, each as an index header followed by its rows. Rows are built
 * without passing a selected value.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

class SelectConversationContactLoader(
    private val dataSource: BaseInviteTemplate,
    private val filterState: SimpleFilterState,
) : NoOpPagedDataSource(filterState), PagedListListener<IMContact> {

    private val tabKey = TabKey.TAB_KEY_SELECT_CONVERSATION
    private var pendingRefresh: CompletableDeferred<List<IMContact>>? = null
    private val loaderListener by lazy { PagedDataSourceListenerProvider.getLoaderListener(this) }

    private val comparator = ContactDisplayComparator

    override suspend fun loadContacts(): SearchResult {
        // Cancelling an active earlier deferred ends that call with a SearchErrorResult, because
        // the CancellationException thrown by its await is caught below.
        pendingRefresh?.takeIf { it.isActive }?.cancel(CancellationException("refresh restart"))
        val deferred = CompletableDeferred<List<IMContact>>()
        // Set before notifyStart so that callbacks fired by the start complete this call's
        // deferred.
        pendingRefresh = deferred
        loaderListener?.notifyStart()
        return try {
            SearchSuccessResult(loadFromSections(deferred.await()))
        } catch (e: Exception) {
            SearchErrorResult(e)
        }
    }

    /**
     * Duplicate ids keep their first entry, and contacts passing isValidUser are left out. Type 18
     * contacts form the suggested section under a string-resource title. The others are sorted
     * with ContactDisplayComparator into alphabetical sections.
     */
    fun loadFromSections(infoList: List<IMContact>): List<SelectorItem> {
        val sectionedItems = ArrayList<SelectorItem>()
        val specialItems = ArrayList<SelectorContactItem>()

        val livePeople = ArrayList<IMContact>()
        val specialSections = ArrayList<IMContact>()
        val recommendedUsers = ArrayList<IMContact>()

        // Each contact id is kept only once, first occurrence wins
        val inPlaceDeduped = infoList.distinctBy { ContactSelectorUtils.getContactId(it) }
        for (imContact in inPlaceDeduped) {
            if (imContact.type != 18 && !ContactSelectorUtils.isValidUser(imContact)) {
                livePeople.add(imContact)
            }
            if (imContact.type == 18 && !ContactSelectorUtils.isValidUser(imContact)) {
                specialSections.add(imContact)
            }
        }

        recommendedUsers.addAll(specialSections)
        val suggestedTitle = dataSource.factory.context.resources?.getString(R.string.gvh).orEmpty()
        val rec = recommendedUsers.filter { !ContactSelectorUtils.isContactIdEmpty(it) }
        specialItems.addAll(rec.map { info -> createContactItem(info, suggestedTitle, "suggested") })

        for (contact in livePeople) {
            // Unlike the conversation branch, the user's letter is stored as returned, and it is
            // null when the friends service is missing.
            if (contact is IMUser) {
                (contact as IMUser).initialLetter = FriendsServiceProvider.getFriendsService()
                    ?.getInitialLetter(contact.uid, contact.displayName)
            } else if (contact is IMConversation) {
                val raw = (contact as IMConversation).conversationName
                (contact as IMConversation).initialLetter = ContactLocaleHelper.localize(raw)
            }
        }
        val sortedSpecial = livePeople.sortedWith(comparator)
        val filteredSpecial = sortedSpecial.filter { !ContactSelectorUtils.isContactIdEmpty(it) }
        // Each alphabetical row's index comes from ContactInitials.initialLetterOf. Rows with
        // empty ids were removed after sorting.
        specialItems.addAll(filteredSpecial.map { created ->
            createContactItem(created, ContactInitials.initialLetterOf(created), "a_to_z")
        })

        // One header per index, followed by its items, in first-seen order
        val grouped = specialItems.groupBy { it.extras["index"] }
        // Groups appear in first-seen order, so suggested rows lead. Rows sharing an index merge
        // even when not adjacent: indexes A, B, A give header A with two rows, then header B.
        for ((key, value) in grouped) {
            sectionedItems.add(SelectorListIndexItem(key.toString()))
            sectionedItems.addAll(value)
        }
        return sectionedItems
    }

    /**
     * Valid IMUser entries are skipped and the rest complete the waiting load; a page that arrives
     * with nothing waiting is dropped.
     */
    override fun onResult(dataList: List<IMContact>, hasMore: Boolean) {
        val output = ArrayList<IMContact>()
        for (imContact in dataList) {
            if (imContact is IMUser && ContactSelectorUtils.isValidUser(imContact)) continue
            output.add(imContact)
        }
        pendingRefresh?.complete(output)
        pendingRefresh = null
    }

    override fun onError(e: Throwable) {
        // A completed or absent deferred is left alone, so a late error cannot replace a delivered
        // result.
        pendingRefresh?.takeIf { !it.isCompleted }?.let {
            it.completeExceptionally(e)
            pendingRefresh = null
        }
    }

    /**
     * Appended pages have no effect on the list.
     */
    override fun onAppendResult(dataList: List<IMContact>, hasMore: Boolean) {
    }

    override fun onAppendError(e: Throwable) {
    }

    fun createContactItem(
        info: IMContact,
        index: String,
        defaultIndexTag: String,
    ): SelectorContactItem {
        val pageInfo = TabPageInfo(ContentPageType.TYPE_CONTENT_PAGE, tabKey.value)
        val title = ContactTitleResolver.resolveDisplayName(info)
        // Every contact that is not a conversation is typed "private".
        val type = if (info is IMUser) "private" else if (info is IMConversation) "group"
            else "private"
        val avatarInfo = info.displayAvatar
        val id = ContactSelectorUtils.getContactId(info) ?: ""
        val context = dataSource.factory.context

        // Users show their uniqueId or empty text, and conversations show a pluralised member
        // count.
        val description = when (info) {
            is IMUser -> info.uniqueId ?: ""
            is IMConversation -> context.resources.getQuantityString(
                R.plurals.ig,
                info.conversationMemberCount,
                info.conversationMemberCount
            )
            else -> ""
        }

        return SelectorContactItem(
            pageInfo = pageInfo,
            variant = ContactVariant.NORMAL,
            type = type,
            primaryId = id,
            avatarInfo = avatarInfo,
            title = title,
            description = description,
            enabled = true,
            selectable = true,
            extras = mapOf(
                "index" to index,
                "index_tag" to defaultIndexTag,
                "contact" to info,
                "template_key" to dataSource.factory.templateKey,
                "ext_enter_from" to dataSource.factory.enterParams.enterFrom,
                "ext_enter_method" to dataSource.factory.enterParams.enterMethod
            ),
        )
    }
}
