package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.share.IInternalShareMethodBridge
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class SelectLiveVisibleFriendsDataSourceProtocol(val friendConfig: app.ui.SelectLiveVisibleFriendContentTabDataSourceProtocolConfig) :
    app.ui.NoOpPagedDataSource(protocolConfig = friendConfig) {
    var selectorItems: List<app.ui.SelectorItem>? = null
    val contactQueryKey = lazy(AFwS190S0000000_14.`get$arr$`(448))

    var refreshJob: Job? = null

    override fun realRefresh() {
        refreshJob = CoroutineScope(CoroutineContexts.of(JobFactory.get(), CoroutineDispatchers.ioDispatcher)).async {
            TraceLogger.begin("SelectLiveVisibleFriendsDataSourceProtocol@8730.realRefresh$1")

            val friendsDeferred = async { app.ui.selectVisibleFriendsRefreshFirst(this@SelectLiveVisibleFriendsDataSourceProtocol) }
            val shareUsersDeferred = async { app.ui.selectVisibleFriendsRefreshSecond(this@SelectLiveVisibleFriendsDataSourceProtocol) }

            val results = awaitAll(friendsDeferred, shareUsersDeferred)

            val friends = ListProtector.get(results, 0) as List<IMUser>
            val shareUsers = ListProtector.get(results, 1) as Collection<BaseContact>


            val filteredFriendsList: MutableList<IMUser> = mutableListOf()
            friends.forEach { imUser ->
                if (IMUser.isFriend(imUser.followStatus)) {
                    filteredFriendsList.add(imUser)
                }
            }

            val combinedContacts: MutableList<BaseContact> = mutableListOf()
            combinedContacts.addAll(filteredFriendsList)
            combinedContacts.addAll(shareUsers)

            val uniqueContacts = mutableListOf<BaseContact>()
            val seenIds = mutableSetOf<String?>()
            combinedContacts.forEach { contact ->
                if (seenIds.add(contact.uid)) {
                    uniqueContacts.add(contact)
                }
            }

            val validContactsList: MutableList<SelectorItem> = mutableListOf()
            if (uniqueContacts.isNotEmpty()) {
                uniqueContacts.forEach { contact ->
                    val user = contact as IMUser
                    val item = SelectorContactItem(
                        pageInfo = app.ui.PageInfo5(ContentPageType.TYPE_CONTENT_PAGE, TabKey.TAB_KEY_FRIENDS_FOR_LIVE.value),
                        cellLayoutType = CellLayoutType.NORMAL,
                        chatType = "private",
                        chatId = user.uid ?: "",
                        leftAvatar = user.displayAvatar,
                        title = InviteTabHelper.resolveDisplayName(user),
                        uid = user.uniqueId,
                        containOthers = true,
                        hasAvatar = true,
                        contactMap = mapOf("contact" to user),
                        isSelected = friendConfig.defaultSelectedIdList?.contains(user.uid) ?: false
                    )
                    validContactsList.add(item)
                }
            }
            selectorItems = validContactsList

            TraceLogger.end("SelectLiveVisibleFriendsDataSourceProtocol@8730.realRefresh$1")
            validContactsList
        }
    }


    override suspend fun loadResult(): app.ui.SearchResult3 =
        coroutineScope {
            app.ui.visibleFriendsRefresh(this@SelectLiveVisibleFriendsDataSourceProtocol)
        }


    suspend fun loadFriendUsers(): Result<List<IMUser>> =
        runCatching {
            IMContactApi.get().let { imContactApi ->
                imContactApi.userService().queryUsers(
                    (contactQueryKey.value as String),
                    true)
            }.filterNot {
                IMUser.isExcludedUid(it.uid)
            }.also {
                attachBizInfo("MUF", it)
            }
        }


    suspend fun loadShareUsers(): List<IMUser> = runCatching {
        FilterConfig4(0, false).apply {
            isSelf = true
            enableFriendList = true
            enableFollowingList = true
            enableFollowerList = true
            enableRecentContactList = false
            maxRecentContactSize = 1000
        }.let { filterConfig ->
            IInternalShareMethodBridge.shareService()?.loadShareContacts(
                0,
                false,
                filterConfig.enableFriendList,
                filterConfig.enableFollowingList,
                filterConfig.maxRecentContactSize,
                filterConfig.enableFollowerList,
                filterConfig.enableRecentContactList,
                null,
                false
            )?.filterIsInstance<IMUser>()
                ?.filterNot { IMUser.isExcludedUid(it.uid) }
        }.orEmpty().also {
            attachBizInfo("share_panel_user", it)
        }
    }.getOrDefault(emptyList())



    suspend fun attachBizInfo(entranceId: String, users: List<IMUser>) {
        val startTime = System.currentTimeMillis()
        val imUserService = IMContactApi.get().let { imContactApi ->
            imContactApi.userService()
        }
        val bizInfoList = imUserService.fetchUserBizInfo(users.mapNotNull { it.uid?.toLongOrNull() })
        val groupedBizInfoList = bizInfoList.associateBy { it.userId.toString() }
        users.forEach { imUser ->
            imUser.imUserBizInfo = groupedBizInfoList[imUser.uid]
        }
        val endTime = System.currentTimeMillis()
        val contactCount = users.size
        val duration = endTime - startTime
        IMGroupChatApi.init()?.reportConversationEvent(contactCount, duration,
            ImReportContext.instance.reportParam(), entranceId)
    }
}
