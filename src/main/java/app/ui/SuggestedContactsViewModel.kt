/*
 * Gathers candidate IM users for the group-creation suggestion page from several sources: friend
 * candidates, cached recommended user IDs, share-panel contacts and the contact selector. Each
 * loader drops unusable users and then calls fillBizInfo, which fetches business info for the
 * list, attaches it to each user in place and reports how long that took. buildSuggestedItems
 * turns a user list into selector items tagged for this page, and partitionContacts splits
 * contacts into visible and filtered-out groups. loadData starts the refresh on the main
 * dispatcher and keeps its handle in job.
 */
package app.ui

import app.comparators.StickTopComparator
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

/**
 * 建群推荐页 ViewModel
 * 负责拉取候选联系人、过滤、排序并补充业务信息
 */
class SuggestedContactsViewModel(
    val repository: FriendContentTabConfig
) : NoOpPagedDataSource(repository) {

    var job: Deferred4? = null

    lateinit var contactItems: List<ContactItem>

    val uidLazy = LazyFactory2.create { IMUserInfoManager.getCurrentUserUid() }

    // ---- 候选数据拉取 ----

    val friendIdsLazy = LazyFactory2.create {
        emptyList<String>()
    }

    val contactSelectorLazy = LazyFactory2.create {
        emptyList<String>()
    }

    val sharePanelLazy = LazyFactory2.create {
        emptyList<String>()
    }

    val stickTopLazy = LazyFactory2.create {
        emptyList<String>()
    }

    val stickUidsLazy = LazyFactory2.create {
        emptyList<String>()
    }

    var users: List<IMUser> = emptyList()

    override fun loadData() {
        // The scope gets a new job plus the main dispatcher, so the refresh coroutine runs on the
        // main thread and its handle is stored for later use.
        job = CoroutineLauncher6.launch(
            scope = CoroutineScopeFactory2.create(CoroutineContexts.plus(JobFactory.create(), CoroutineDispatchers.mainDispatcher)),
            block = FriendContentRealRefreshCoroutine(this, null)
        )
    }

    override suspend fun fetchContent(): SearchResult3 {
        return CoroutineScopeFactory2.coroutineScope(FriendContentTabRefreshCoroutine(this, null))
    }

    /**
     * 拉取推荐好友候选
     * 过滤自身及昵称、uniqueId 为空的用户后，以 "MUF" 调用 fillBizInfo
     */
    suspend fun loadFriendsCandidates(): Result<List<IMUser>> {
        // Any failure here, including one thrown inside fillBizInfo, comes back as a failed Result
        // instead of being thrown to the caller.
        return runCatching {
            // Both nickName and uniqueId must pass isNotNullOrEmpty, which is stricter than the
            // other loaders: they keep a user when either field is non-empty.
            IMServiceLocator.get().bizInfoService.loadFriendCandidates(uid = uidLazy.value, local = true).filter { imUser ->
                !CurrentUserChecker.isCurrentUser(imUser.uid)
                    && isNotNullOrEmpty(imUser.nickName)
                    && isNotNullOrEmpty(imUser.uniqueId)
            }.also { fillBizInfo("MUF", it) }
        }
    }

    /**
     * 拉取推荐建群用户
     * 从 RecommendCreateGroupDataMgr 读取缓存的用户 ID，加载联系人后过滤、fillBizInfo
     */
    suspend fun loadRecommendedUsers(): List<IMUser> {
        // 从缓存读取推荐建群用户数据
        val bytes = RecommendCreateGroupDataMgr.cacheStore.getBytes(
            RecommendCreateGroupDataMgr.cacheKey(), ByteArray(0)
        )
        // If reading fails, the error is reported and recommendInfo becomes null. A deserialized
        // object of any other type also gives null through the safe cast. In both cases userIds is
        // empty.
        val recommendInfo = try {
            val ois = ObjectInputStream(ByteArrayInputStream(bytes))
            ois.readObject() as? RecommendInfoWithTimestamp
        } catch (e: Exception) {
            ViewUtils5.report(e)
            null
        }
        val userIds = recommendInfo?.recUserIds?.map { it.toString() } ?: emptyList()
        val contacts = IMServiceLocator.get().userService.loadContacts("im_group_chat_permission", userIds, stickTop = true, showBlock = true, showDeleted = false)
            .filter { !it.nickName.isNullOrEmpty() || !it.uniqueId.isNullOrEmpty() }

        fillBizInfo("recommend", contacts)
        return contacts
    }

    /**
     * 拉取分享面板好友列表
     * 通过 ShareBridgeHolder 获取分享面板用户，过滤自身，fillBizInfo；失败时返回空列表
     */
    suspend fun loadSharePanelUsers(): List<IMUser> {
        // Any failure, including one in fillBizInfo, returns an empty list, and the already
        // filtered contacts are thrown away.
        return runCatching {
            val contacts = ShareBridgeHolder.getBridge()
                ?.getShareContacts(false, true, true, 1000, true, true, null, false)
                ?.filter { it is IMUser && !CurrentUserChecker.isCurrentUser(it.uid) }
                ?.map { it as IMUser }
                ?: emptyList()

            val filtered = contacts.filter { imUser ->
                !imUser.nickName.isNullOrEmpty() || !imUser.uniqueId.isNullOrEmpty()
            }

            fillBizInfo("share_panel_user", filtered)
            filtered
        }.getOrDefault(emptyList())
    }

    /**
     * 拉取通讯录选择器联系人列表
     * loadContacts -> 过滤 -> 排序 -> fillBizInfo
     */
    suspend fun loadContactSelector(): List<IMUser> {
        val contacts = IMServiceLocator.get().userService.loadContacts("contact_selector", contactSelectorLazy.value, stickTop = true, showBlock = true, showDeleted = false)
            .filter { !it.nickName.isNullOrEmpty() || !it.uniqueId.isNullOrEmpty() }

        // 排序后保存到 users
        val sorted = contacts.sortedWith(StickTopComparator(this, 5))
        // The sorted list is stored before fillBizInfo runs. Biz info is written onto the same
        // IMUser objects, so users shows it once fillBizInfo finishes.
        users = sorted
        fillBizInfo("stick_top", sorted)
        return users
    }

    // ---- 候选列表构建 ----

    fun buildSuggestedItems(
        contacts: List<IMUser>,
        spotlightUsers: Set<String>
    ): List<SelectorContactItem> {
        // distinctBy keeps the first user for each uid, so the input order decides which duplicate
        // survives.
        val unique = contacts.distinctBy { it.uid }

        return unique.map { imUser ->
            val extra = if (spotlightUsers.contains(imUser.uid)) {
                mapOf("index_tag" to "combined_suggested", "is_recommend_item" to "1")
            } else {
                mapOf("index_tag" to "combined_suggested")
            }
            imUser.createUserItem(config = repository, extra = extra)
        }
    }

    // ---- fillBizInfo ----

    suspend fun fillBizInfo(position: String, users: List<IMUser>) {
        val startTime = System.currentTimeMillis()

        // Only uids that parse as Long are sent. For example, uids "12" and "abc" send just [12].
        val bizInfoList = IMServiceLocator.get().bizInfoService.fetchBizInfo(
            users.mapNotNull { imUser -> imUser.uid?.toLongOrNull() }
        )

        val bizInfoMap = bizInfoList.associateBy { info ->
            info.userId.toString()
        }

        // Every user is overwritten, so a user with no matching entry gets null. That includes
        // unparseable uids and ids the service did not return.
        users.forEach { imUser ->
            imUser.imUserBizInfo = bizInfoMap[imUser.uid]
        }

        // The reported time covers the fetch and the assignment. The count is all users, including
        // those that were not sent.
        val usedTime = System.currentTimeMillis() - startTime
        // 上报耗时
        GroupChatServiceFactory.getGroupChatApi().reportLoad(
            users.size,
            usedTime,
            ServiceLocator15.instance.sceneId,
            position
        )
    }

    // ---- 纯逻辑分区 (companion) ----

    companion object {
        fun partitionContacts(contacts: List<BaseContact>): CategorizedUsers {
            val uniqueList = contacts.distinctBy { it.uid }
            val visible = mutableListOf<BaseContact>()
            val filteredOut = mutableListOf<BaseContact>()

            uniqueList.forEach { c ->
                val imUser = c as IMUser
                // Users without mutual follow must also pass the message-restriction check. Mutual
                // followers are only checked with isDisabledForFollow.
                val passed = if (!IMUserConverter2.isMutualFollow(imUser.followStatus)) {
                    !isMessageRestricted(imUser) && !isDisabledForFollow(imUser)
                } else {
                    !isDisabledForFollow(imUser)
                }
                // Both lists keep the input order after duplicates are removed.
                if (passed) visible.add(c) else filteredOut.add(c)
            }

            return CategorizedUsers(visible, filteredOut)
        }
    }
}
