package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.search.pages.reinforceinterest.repo.InterestPointReportInfo
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AFwS231S0000000_9

/**
 * 搜索兴趣点管理器
 */
object SearchInterestManager {

    // 本地存储
    val kevaLazy = LazyFactory2.createLazy(AFwS183S0000000_9.`get$arr$`(34))

    // 账号信息
    val accountUserLazy = LazyFactory2.createLazy(AFwS183S0000000_9.`get$arr$`(32))

    // Feature Flag
    val featureEnabledLazy = LazyFactory2.createLazy(AFwS183S0000000_9.`get$arr$`(33))

    // 内存缓存状态
    var cachedState: InterestState? = null
    var cachedList: MutableList<InterestWordData>? = null
    var pendingReset = false

    var defaultVersion = 1
    // 拼接存储 key，登录时追加用户 ID
    fun buildStorageKey(key: String): String {
        return if (!(accountUserLazy.value as IAccountUserService).isLogin()) {
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("search_reinforce_interest_storage_").append(key)
            )
        } else {
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("search_reinforce_interest_storage_").append(key).append('_')
                    .append((accountUserLazy.value as IAccountUserService).getCurUserId())
            )
        }
    }

    fun getKeva(): Keva {
        return kevaLazy.value as Keva
    }

    // 私密账号不支持
    val isFeatureEnabled: Boolean = (featureEnabledLazy.value as Boolean) &&
            !ServiceLocator31.getUserService().getCurUser().isAccuratePrivateAccount()

    fun getOrCreateState(): InterestState {
        val s = cachedState
        return if (s != null) s else InterestState()
    }

    /**
     * 获取本地存储列表
     */
    fun getLocalList(): List<InterestWordData>? {
        if (cachedList == null) {
            try {
                if (!getKeva().contains(buildStorageKey("search_reinforce_interest_local_key"))) {
                    return null
                }
                val json = getKeva().getString(buildStorageKey("search_reinforce_interest_local_key"), "")
                cachedList = GsonHelper2.fromJsonType(json, InterestListTypeToken().type) as MutableList<InterestWordData>
            } catch (e: Exception) {
                ViewUtils5.logException(e)
            }
        }
        return cachedList
    }

    /**
     * 替换当前兴趣点(覆盖)
     */
    fun replaceLatestItem(item: InterestWordData) {
        val list = getLocalList()
        if (list != null) {
            val newList = ArrayList(list)
            if (newList == null || newList.isEmpty()) return

            ListProtector.remove(newList, newList.size - 1)
            ListProtector.add(newList, newList.size, item)

            cachedList = newList
            getKeva().storeString(buildStorageKey("search_reinforce_interest_local_key"), GsonHelper2.toJson(newList))
        }
    }

    /**
     * 获取当前正在使用的兴趣点
     */
    fun getActiveItem(): InterestWordData? {
        if (!hasEffectiveInterest()) return null
        return getLocalList()?.let { ListUtils17.getLastItem(it) }
    }

    fun hasEffectiveInterest(): Boolean {
        if (checkAvailability(false)) return false

        if (BooleanFlag.isFlagEnabled()) {
            val list = getLocalList()
            return list?.any { it.isEffective() } ?: false
        }
        return getLocalList()?.let { ListUtils17.getLastItem(it)?.isEffective() ?: false } ?: false
    }

    /**
     * 检查是否可用
     */
    fun checkAvailability(checkCrowd: Boolean): Boolean {
        if (checkCrowd) {
            val crowd = CrowdConfigHolder.getCrowd()
            if (crowd == null || crowd.showInterestWord !in 100 until 200) {
                // 上报避坑事件
                EventTracker43.trackEventAll(
                    "interest_point_module_avoid",
                    ParamsBuilder().apply {
                        putSanitized("position", "search_blankpage")
                        putInt(CrowdConfigHolder.getCrowd()?.showInterestWord ?: 0, "avoid_type")
                    }.params
                )
            }
        }

        if (!isFeatureEnabled || !(InterestWordConfig.enabledLazy.value as Boolean)) {
            return true
        }

        val now = System.currentTimeMillis()

        if (BooleanFlag.isFlagEnabled()) {
            val manualExitTime = getKeva().getLong(
                buildStorageKey("search_reinforce_interest_function_manual_exited_time_key"), 0L
            )
            if (now - manualExitTime < 24 * 60 * 60 * 1000) {
                return true
            }
        } else {
            val exitTime = getKeva().getLong(
                buildStorageKey("search_reinforce_interest_function_exited_time_key"), 0L
            )
            if (now - exitTime < 24 * 60 * 60 * 1000) {
                return true
            }
        }
        return false
    }

    /**
     * 清理过期数据
     */
    fun collectReportInfos(): List<InterestPointReportInfo> {
        val list = getLocalList() ?: return emptyList()
        val localItems = ArrayList(list)

        val infos = ArrayList<InterestPointReportInfo>()
        val newItems = ArrayList<InterestWordData>()

        localItems.forEach { data ->
            val isInStandard = data.accessedTime +
                InterestWordConfig.getConfig().wordLocalSavedMaxTime * 24 * 60 * 60 * 1000L >
                System.currentTimeMillis()

            val isInLocal = data.accessedTime +
                InterestWordConfig.getConfig().wordExpiredTime * 24 * 60 * 60 * 1000L >
                System.currentTimeMillis()

            if (isInStandard) {
                if (data.hasClicked || data.hasClosed ||
                    data.exposeUpLimit() || data.traverseFinished) {

                    val word = data.interestWord ?: ""
                    val clickType = if (BooleanFlag.isFlagEnabled()) {
                        when {
                            data.hasClosed -> 3
                            data.hasClicked -> 2
                            else -> 1
                        }
                    } else {
                        if (data.hasClicked) 2 else 1
                    }

                    infos.add(InterestPointReportInfo(word, clickType, data.exposeLastTime / 1000))
                    newItems.add(data)
                } else if (isInLocal) {
                    newItems.add(data)
                }
            }
        }

        cachedList = newItems
        getKeva().storeString(buildStorageKey("search_reinforce_interest_local_key"), GsonHelper2.toJson(newItems))
        return infos
    }

    /**
     * 上报同步
     */
    fun syncReports(isHasNext: Boolean) {
        val list = getLocalList()
        if (list != null) {
            val currentItem = ListUtils17.getLastItem(list)
            if (currentItem != null) {
                val replaced = currentItem.copy(
                    id = currentItem.id,
                    interestWord = currentItem.interestWord,
                    hasClicked = isHasNext,
                    hasClosed = currentItem.hasClosed,
                    exposeCount = currentItem.exposeCount,
                    exposeLastTime = System.currentTimeMillis(),
                    accessedTime = currentItem.accessedTime,
                    currentRecommendPosition = currentItem.currentRecommendPosition,
                    interestRecommendList = currentItem.interestRecommendList,
                    traverseFinished = currentItem.traverseFinished,
                    extra = currentItem.extra
                )
                replaceLatestItem(replaced)
            }
        }

        val reportInfos = collectReportInfos()
        val reportCallback = AFwS231S0000000_9.`get$arr$`(23)
        CoroutineScopeFactory2.cancelScope(ReportScopeHolder.scope, null)
        ReportScopeHolder.scope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher)
        CoroutineLauncher6.launch(
            ReportScopeHolder.scope,
            ReportSyncCoroutine(reportInfos, null, reportCallback)
        )
    }

    /**
     * 标记为手动退出
     */
    fun markManuallyExited() {
        val currentItem = getLocalList()?.let { ListUtils17.getLastItem(it) }
        if (currentItem != null) {
            val replaced = currentItem.copy(
                id = currentItem.id,
                interestWord = currentItem.interestWord,
                hasClicked = currentItem.hasClicked,
                hasClosed = true,
                exposeCount = currentItem.exposeCount,
                exposeLastTime = currentItem.exposeLastTime,
                accessedTime = currentItem.accessedTime,
                currentRecommendPosition = currentItem.currentRecommendPosition,
                interestRecommendList = currentItem.interestRecommendList,
                traverseFinished = currentItem.traverseFinished,
                extra = currentItem.extra
            )
            replaceLatestItem(replaced)
        }
        markExited()
        getKeva().storeLong(
            buildStorageKey("search_reinforce_interest_function_manual_exited_time_key"),
            System.currentTimeMillis()
        )
    }

    /**
     * 标记为退出
     */
    fun markExited() {
        updateUnclickCount(true)
        getKeva().storeLong(
            buildStorageKey("search_reinforce_interest_function_exited_time_key"),
            System.currentTimeMillis()
        )
    }

    /**
     * 更新未点击次数
     */
    fun updateUnclickCount(reset: Boolean) {
        if (reset) {
            getKeva().storeInt(buildStorageKey("search_reinforce_interest_unclick_count_local_key"), 0)
            return
        }
        val count = getKeva().getInt(buildStorageKey("search_reinforce_interest_unclick_count_local_key"), 0)
        getKeva().storeInt(buildStorageKey("search_reinforce_interest_unclick_count_local_key"), count + 1)
    }

    fun onExposed() {
        if (BooleanFlag.isFlagEnabled()) {
            if (checkAvailability(true)) return
        } else if (!hasEffectiveInterest()) {
            return
        }

        // 更新曝光计数
        val currentItem = getActiveItem()
        if (currentItem != null) {
            val replaced = currentItem.copy(
                id = currentItem.id,
                interestWord = currentItem.interestWord,
                hasClicked = currentItem.hasClicked,
                hasClosed = currentItem.hasClosed,
                exposeCount = currentItem.exposeCount + 1,
                exposeLastTime = System.currentTimeMillis(),
                accessedTime = currentItem.accessedTime,
                currentRecommendPosition = currentItem.currentRecommendPosition + 1,
                interestRecommendList = currentItem.interestRecommendList,
                traverseFinished = currentItem.traverseFinished,
                extra = currentItem.extra
            )
            replaceLatestItem(replaced)
        }

        val item = getLocalList()?.let { ListUtils17.getLastItem(it) }

        if (pendingReset) {
            updateUnclickCount(true)
            syncReports(true)
            pendingReset = false
            return
        }

        if (item != null && (item.exposeCount >= InterestWordConfig.getConfig().wordExposeLimit ||
                (item.interestRecommendList?.let { item.currentRecommendPosition >= it.size } ?: false))) {

            if (!TimeUtils6.isToday(
                    getKeva().getLong(buildStorageKey("search_reinforce_interest_first_exited_time_key"), 0L)
                )) {
                updateUnclickCount(true)
            }

            val unclickCount = getKeva().getInt(buildStorageKey("search_reinforce_interest_unclick_count_local_key"), 0)
            if (unclickCount == 0) {
                getKeva().storeLong(
                    buildStorageKey("search_reinforce_interest_first_exited_time_key"),
                    System.currentTimeMillis()
                )
            }

            if (unclickCount + 1 >= InterestWordConfig.getConfig().wordUnClickLimit) {
                markExited()
                if (BooleanFlag.isFlagEnabled()) {
                    syncReports(false)
                }
            } else {
                updateUnclickCount(false)
                syncReports(false)
            }
            return
        }

        if (BooleanFlag.isFlagEnabled()) {
            syncReports(false)
        }
    }
}
