/*
 * Backs the share-more contact picker with LiveData driven by a lazily obtained contact store that
 * fetches all mutual follows. refresh either replays the store's current data through onResult or
 * asks the store to load, and onResult and onLoadError handle the load outcome. Keyword searches
 * go through search or setSelectedId, and their results land in selectedContacts through the
 * keyword onResult or onContactsChanged, optionally with a SearchResultState. onCleared cancels
 * and then destroys the store.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Collections

class ShareMoreContactsRepository(
    private val config: ShareConfig,
    private val sourceType: Int,
) : ShareMoreViewModelContract,
    ContactLoaderListener, ContactListener {

    private val contactStoreLazy =
        lazy { ContactsHelper.getContactStore(ContactStoreStrategy.FETCH_ALL_MUTUAL_FOLLOW) }

    val keyword: MutableLiveData<String> = MutableLiveData()

    val searchResultState: MutableLiveData<SearchResultState> = MutableLiveData()

    val selectedContacts: MutableLiveData<List<IMContact>> = MutableLiveData()

    val contacts: MutableLiveData<List<IMContact>> = MutableLiveData()

    val loadState: MutableLiveData<LoadState> = MutableLiveData(LoadState.INIT)

    override fun getState(): MutableLiveData<LoadState> {
        return loadState
    }

    /**
     * Several contract properties alias the same LiveData: both selected lists share
     * selectedContacts, both contact lists share contacts, and title reads keyword.
     */
    override val title: MutableLiveData<String>
        get() = keyword

    override val contactsList: MutableLiveData<List<IMContact>>
        get() = contacts

    override val selectedContactsList: MutableLiveData<List<IMContact>>
        get() = selectedContacts

    override val selectedContactsListSearch: MutableLiveData<List<IMContact>>
        get() = selectedContacts

    override val contactsListSearch: MutableLiveData<List<IMContact>>
        get() = contacts

    override val uiState: MutableLiveData<SearchResultState>
        get() = searchResultState

    override val errorLiveData: MutableLiveData<String>
        get() = keyword

    private fun getContactStore(): ContactStore {
        return contactStoreLazy.value
    }

    /**
     * Stores the key first, because onContactsChanged treats a result as current only when its id
     * equals keyword.value.
     */
    override fun search(key: String, requestId: String) {
        keyword.value = key
        getContactStore().search(key, requestId)
    }

    override fun reset() {
    }


    /**
     * With cached data, onResult runs synchronously and sets LOADED; otherwise the state stays
     * LOADING until a load callback changes it.
     */
    override fun refresh() {
        loadState.value = LoadState.LOADING
        val list = getContactStore().data()
        if (list.isNotEmpty()) {
            // The same contact objects are handed out again, so their allMatchMetaCopy is cleared
            // in place before the replay.
            for (contact in list) {
                contact.allMatchMetaCopy.clear()
            }
            onResult(list, getContactStore().isFromPreset())
            return
        }
        getContactStore().load()
    }

    /**
     * An empty keyword is handled locally without calling the store: the selection clears and,
     * under the experiment, an empty state with zero totals and isIdEqual true is published.
     */
    override fun setSelectedId(keyword: String) {
        this.keyword.value = keyword
        if (keyword.isEmpty()) {
            selectedContacts.value = emptyList()

            if (SearchStateExperiment.isEnabled()) {
                searchResultState.value =
                    SearchResultState(emptyList(), 0, true, 0.0, 0.0)
            }

            return
        }
        getContactStore().setSelectedId(keyword)
    }

    override fun onCleared() {
        getContactStore().cancel()
        getContactStore().destroy()
    }


    /**
     * Buckets contacts by type: 1 and 2 go to groups, 16 and 17 to basicPeople, 5 and 6 to bots
     * only when sourceType is 5, 0 and 3 to immediateContacts, and any other type is logged and
     * dropped. For example, types [0, 1, 16, 5, 9] with sourceType 3 produce the final order [16,
     * 0, 1].
     */
    override fun onResult(list: List<IMContact>, fromPreset: Boolean) {
        val basicPeople: MutableList<IMContact> = ArrayList()
        val groups: MutableList<IMContact> = ArrayList()
        val immediateContacts: MutableList<IMContact> = ArrayList()
        val bots: MutableList<IMContact> = ArrayList()
        val size: Int = list.size
        for (i in 0 until size) {
            if (list[i] is IMUser && (list[i] as IMUser).shareStatus == 2) { //无法发消息的用户不展示
                QuickShareLogger.logInfo(
                    "share_more_contacts_filter_forbid_send",
                    "nickname: ${(list[i] as BaseContact?)?.displayName}"
                )
            } else {
                when (list[i].type) {
                    0, 3 -> {
                    }
                    1, 2 -> {
                        groups.add(list[i])
                        continue
                    }
                    16, 17 -> {
                        basicPeople.add(list[i])
                        continue
                    }
                    5, 6 -> {
                        when(sourceType){
                            5 -> bots.add(list[i])
                            else -> {}
                        }
                        continue
                    }
                    else -> {
                        QuickShareLogger.logInfo(
                            "share_more_contacts_de_duplicate",
                            "nickname: ${(list[i] as BaseContact?)?.displayName}"
                        )
                        continue
                    }
                }
                immediateContacts.add(list[i])
            }
        }

        // Each bucket keeps the first contact for each resolved id, then has its first contact's
        // description blanked by applyToFirstContact.
        val uniqueChats: List<IMContact> = applyToFirstContact(singlePeople = basicPeople.distinctBy {
            ContactIdResolver.INSTANCE.resolveId(it)
        }) {
            it.setShowingDescription("")
        }
        val uniqueImmediateContacts: List<IMContact> =
            applyToFirstContact(singlePeople = immediateContacts.distinctBy {
                ContactIdResolver.INSTANCE.resolveId(
                    it
                )
            }) {
                it.setShowingDescription("")
            }
        val uniqueGroups: List<IMContact> =
            applyToFirstContact(singlePeople = groups.distinctBy {
                ContactIdResolver.INSTANCE.resolveId(
                    it
                )
            }) {
                it.setShowingDescription("")
            }


        val uniqueBots=applyToFirstContact(singlePeople = bots.distinctBy {
            ContactIdResolver.INSTANCE.resolveId(it)
        }){
            it.setShowingDescription("")
        }
        val data =
            uniqueChats + uniqueImmediateContacts + uniqueGroups + uniqueBots


        // Apart from cloned first users, these are the same objects as in list, so the alias
        // writes also reach the list cached below.
        if (FuzzySearchControlHolder.isFuzzyEnabled() || GateViolet.isEnabled()) {
            data.filterIsInstance<IMUser>().forEach {
                it.alias = UserNicknameResolver.resolveAlias(it).orEmpty()
            }
        }

        QuickShareLogger.logInfo(
            "ShareMoreContactsRepository",
            "onLoadSuccess: ${data.size}, $fromPreset"
        )


        loadState.value = LoadState.LOADED
        contacts.value = data

        // Caches the raw, unfiltered list on the IO dispatcher in a new scope that is not tied to
        // this repository.
        CoroutineScope(CoroutineDispatchers.ioDispatcher).launch {
            ContactsHelper.cacheContacts(list)
        }
    }

    override fun onLoadError(th: Throwable) {
        QuickShareLogger.logInfo("ShareMoreContactsRepository", "onLoadError: ${th.message}")
        loadState.value = LoadState.ERROR
    }

    override fun onAppendResult(list: List<IMContact>, fromPreset: Boolean) {
    }

    override fun onAppendError(th: Throwable) {
    }

    /**
     * With excludeSelf on, only IMUser entries whose uid differs from the current secUid are kept,
     * so every non-IMUser contact is dropped as well.
     */
    override fun onResult(keyword: String, contacts: List<IMContact>) {
        val filteredContacts: MutableList<IMContact> = ArrayList()
        if (config.excludeSelf) {
            filteredContacts.addAll(contacts.filterIsInstance<IMUser>().filter {
                it.uid != CurrentUserHelper.getCurrentSecUid()
            })
        } else {
            filteredContacts.addAll(contacts)
        }

        selectedContacts.value = filteredContacts
    }

    /**
     * Uses postValue rather than value, so it can run off the main thread; it empties contacts,
     * not selectedContacts.
     */
    override fun onError(th: Throwable) {
        contacts.postValue(mutableListOf())

        QuickShareLogger.logError("ShareMoreContactsRepository", "onSearchError", th)
    }

    /**
     * Applies the same excludeSelf filter as the keyword onResult; under the experiment, isIdEqual
     * is true only when id matches the current keyword, so id "ab" against keyword "abc" gives
     * false.
     */
    override fun onContactsChanged(
        list: List<IMContact>,
        id: String?,
        total: Int?,
        totalLag: Double?,
        searchLag: Double?,
    ) {
        val filteredContacts: MutableList<IMContact> = ArrayList()
        if (config.excludeSelf) {
            filteredContacts.addAll(list.filterIsInstance<IMUser>().filter {
                it.uid != CurrentUserHelper.getCurrentSecUid()
            })
        } else {
            filteredContacts.addAll(list)
        }

        selectedContacts.value = filteredContacts

        if (SearchStateExperiment.isEnabled()) {
            searchResultState.value = SearchResultState(
                result = filteredContacts,
                total = total,
                isIdEqual = id == keyword.value,
                totalLag = totalLag,
                searchLag = searchLag,
            )
        }
    }

    /**
     * An empty list is returned unchanged. If the first contact is an IMUser, action runs on a
     * clone and the clone is appended after the rest, so [a, b, c] becomes [b, c, a']; otherwise
     * action mutates the first contact in place.
     */
    private fun applyToFirstContact(
        singlePeople: List<IMContact>,
        action: (IMContact) -> Unit,
    ): List<IMContact> {
        val firstContact = singlePeople.firstOrNull() ?: return singlePeople
        return if (firstContact is IMUser) {
            val newInstance = firstContact.clone() as IMUser
            action(newInstance)

            val singleton = Collections.singletonList(newInstance as IMContact)
            singlePeople.drop(1) + singleton
        } else {
            action(firstContact)
            singlePeople
        }
    }
}
