/*
 * Implements the story inbox service. It gates story cells and the shooting entrance on feature
 * and experiment flags, supplies the cell classes the list renders, fetches story feed pages and
 * runs a boot-time preload. fetchStoryItems derives extra request parameters from the current
 * account and the load-more config. preloadOnBoot reuses it, stamps StoryInboxPreloadPerf times
 * around the request and saves the response through StoryInboxPreloadManager. Boot preload
 * subscriptions live in a DisposableBag that cancelPreloadTask disposes and nulls; after that,
 * preloadOnBoot returns early. The on-this-day methods turn responses into items and send viewed
 * marks on a new coroutine scope.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.ies.powerlist.footer.PowerLoadingCell
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.story.inbox.IStoryInboxService
import com.ss.android.ugc.aweme.story.inbox.OnThisDayResponse
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse
import com.ss.android.ugc.aweme.story.inbox.StoryInboxPreloadComponent
import com.ss.android.ugc.aweme.story.inbox.StoryInboxPreloadComponentV2
import com.ss.android.ugc.aweme.story.inbox.view.InboxSkylightHighlightDivider
import com.ss.android.ugc.aweme.story.inbox.view.InboxSkylightHighlightsCell
import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell
import com.ss.android.ugc.aweme.story.inbox.view.StoryLoadMoreLoadingCell
import com.ss.android.ugc.aweme.story.inbox.view.StoryOnThisDayInboxCell
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

object StoryInboxServiceImpl : IStoryInboxService {
    private const val TAG = "InboxSkylightPreload"

    /**
     * Nullable so that cancellation is permanent: once cancelPreloadTask sets it to null, later
     * boot preloads are skipped.
     */
    private var disposables: DisposableBag? = DisposableBag()

    @Volatile
    private var lastCacheUid: String? = null

    override fun canShowStoryCell(): Boolean {
        if (!FeatureGate.canShowStoryCell()) return false
        if (ExperimentHelper.isStopStoryInboxByExperiment()) return false
        return true
    }

    override fun getStoryCell(): Array<Class<out PowerCell<out DiffItem>>>? = arrayOf(
        StoryInboxCell::class.java,
        InboxSkylightHighlightsCell::class.java,
        InboxSkylightHighlightDivider::class.java
    )

    override fun getStoryFooterCell(): Class<out PowerLoadingCell<out Any>>? {
        // The footer loading cell is supplied only when load-more is enabled; null means no footer
        // cell.
        if (SkylightLoadMoreConfigHolder.isLoadMoreEnabled()) {
            return StoryLoadMoreLoadingCell::class.java
        }
        return null
    }

    /**
     * Both arguments are ignored; the result uses the same two gates as canShowStoryCell.
     */
    override fun shouldShowShootingEntrance(showTabSwitch: Boolean, enableNewStoryMode: Boolean): Boolean {
        if (!FeatureGate.canShowStoryCell()) return false
        if (ExperimentHelper.isStopStoryInboxByExperiment()) return false
        return true
    }

    override fun fetchStoryItems(
        lastCreateTime: Long,
        pageSize: Long,
        nextPageToken: String?,
        sceneType: SceneType,
        refreshType: Int,
        roomId: String?
    ): Observable<StoryGetFeedByPageResponse> {
        // Only an explicit true counts; a null or false flag value means restricted accounts are
        // not shown.
        val showRestrictedAccounts = ComplianceServiceProvider.getComplianceBusinessService().restrictionFlag.value == true
        val myUnreadSchool =
            sceneType === SceneType.INBOX_TAB && ClientSettings.isFriendFeedEnabled()
        // A null account service or a missing current user gives a count of 0.
        val friendCount = (ServiceLocator.getAccountService() as AccountUserServiceImpl?)?.curUser?.friendCount ?: 0
        val followingCount = (ServiceLocator.getAccountService() as AccountUserServiceImpl?)?.curUser?.followingCount ?: 0
        // cacheNum is set only for the inbox tab with load-more enabled and a positive
        // maxStoryTotalCount. For example, 0 becomes null and 50 becomes 50L.
        val cacheNum = if (sceneType === SceneType.INBOX_TAB && SkylightLoadMoreConfigHolder.isLoadMoreEnabled()) SkylightLoadMoreConfigHolder.getConfig().maxStoryTotalCount.takeIf { it > 0 }?.toLong() else null
        // Unlike cacheNum, this value is passed whenever the scene and flag match, even when it is
        // zero or negative.
        val maxPackUserStoryCount = if (sceneType === SceneType.INBOX_TAB && SkylightLoadMoreConfigHolder.isLoadMoreEnabled()) {
            SkylightLoadMoreConfigHolder.getConfig().maxPackUserStoryCount.toLong()
        } else null
        return SkylightServiceProvider.getFeedProvider()
            .skylightCommonService
            .fetchStoryFeed(
                lastCreateTime,
                pageSize,
                nextPageToken,
                sceneType,
                friendCount,
                followingCount,
                showRestrictedAccounts,
                if (myUnreadSchool) 1 else 0, // promoteMyUnreadSchool
                refreshType,
                cacheNum,
                maxPackUserStoryCount,
                roomId,
            )
            .doOnNext {
                Logger.info(TAG, "fetchStoryItems onSuccess")
            }
    }

    override fun preloadOnBoot() {
        // Logged-out users get no preload. The second check also skips it when
        // isInboxPreloadDisabledWhenForeground is on and ActivityStack reports the app in
        // background.
        if (!(ServiceLocator.getAccountService() as AccountUserServiceImpl).isLogin) return
        if (ClientSettings.isInboxPreloadDisabledWhenForeground() && ActivityStack.isInBackground()) return
        // A null bag means cancelPreloadTask has already run.
        val bag = disposables ?: return
        val uid = (ServiceLocator.getAccountService() as AccountUserServiceImpl).curUser?.uid
        lastCacheUid = uid
        Logger.info(TAG, "story preloadOnBoot")
        StoryInboxPreloadPerf.preloadStart = System.currentTimeMillis()
        // Page size is preloadPageCount when load-more is enabled, otherwise the cache limit. The
        // request uses lastCreateTime 0 and no page token.
        bag.add(
            fetchStoryItems(
                lastCreateTime = 0L,
                pageSize = if (SkylightLoadMoreConfigHolder.isLoadMoreEnabled()) SkylightLoadMoreConfigHolder.getConfig().preloadPageCount.toLong() else CacheLimitConfig.getCacheLimit(),
                nextPageToken = null,
                sceneType = SceneType.INBOX_TAB,
                refreshType = SkylightRefreshType.INBOX_UPDATE_PRELOAD.type,
                roomId = null,
            )
                .observeOn(IoScheduler.getMainThread())
                .subscribe(
                    { res ->
                        StoryInboxPreloadPerf.preloadEnd = System.currentTimeMillis()
                        // The preload end is stamped before saving, and perf is reported after.
                        StoryInboxPreloadManager.saveResponse(res)
                        StoryInboxPreloadPerf.reportPerf(true, "")
                    },
                    { throwable ->
                        Logger.error(TAG, "preloadStory onError: ${throwable.message}", throwable)
                        // On error the end time is still stamped, so reportPerf records a failure
                        // with the throwable message, or an empty reason when the message is null.
                        StoryInboxPreloadPerf.preloadEnd = System.currentTimeMillis()
                        StoryInboxPreloadPerf.reportPerf(false, throwable.message ?: "")
                    }
                )
        )
    }

    override fun preloadData() {
        val service = SkylightServiceProvider.getFeedProvider().dataCenterService
        service.preload("StoryInboxPreload")
    }

    override fun resetDataCenterStatus() {
        val service = SkylightServiceProvider.getFeedProvider().dataCenterService
        service.resetDataCenterStatus()
    }

    override fun cancelPreloadTask() {
        // Disposing cancels any in-flight boot preload, and nulling the field stops later
        // preloadOnBoot calls from using the disposed bag.
        disposables?.dispose()
        disposables = null
    }

    override fun registerStoryAlveVexHandler() {
        // compareAndSet from false to true lets only one caller register the handler while the
        // flag stays true, even with concurrent calls.
        if (!AlveVexRegistry.registered.compareAndSet(false, true)) return
        val handler = StoryAlveVexHandler()
        val proxy = AlveVexServiceProxy.getInstance()
        proxy.addHandler(handler, handler.getPushType())
        proxy.bindHandler(handler)
    }

    override fun getOnThisDayCell(): Array<Class<out PowerCell<out DiffItem>>>? = arrayOf(
        StoryOnThisDayInboxCell::class.java
    )

    override fun getOnThisDayService(): IOnThisDayService = SkylightTabController

    override fun convertDayResponseToItem(response: OnThisDayResponse?): OnThisDayItem? {
        if (response == null) return null
        return try {
            // For an invalid response this returns null from the whole function. Any exception
            // thrown while validating or building the item also gives null.
            if (!StoryOnThisDayHelper.isValid(response)) return null
            OnThisDayItem(
                response.aweme,
                response.viewCount,
                response.isPosted,
                response.pastMemoryKey,
                response.priority,
                response.awemes,
                null,
                false,
                "has_post"
            )
        } catch (_: Exception) {
            null
        }
    }

    override fun sendViewedMemorableView(pastMemoryKey: String?) {
        // A new scope is created on each call and is not kept, so the launched send cannot be
        // cancelled from this object.
        val scope = CoroutineScopeFactory.createScope(CoroutineDispatchers.mainDispatcher + StoryOnThisDayHelper.helperContext)
        scope.launch { StoryOnThisDayHelper.sendViewedMemorableView(pastMemoryKey) }
    }

    override fun getStoryInboxPreloadComponent(): KClass<out AssemHost>? {
        return StoryInboxPreloadComponent::class
    }

    override fun getStoryInboxPreloadComponentV2(): KClass<out AssemHost>? {
        return StoryInboxPreloadComponentV2::class
    }

    override fun markColdStart() {
        // Stamps the cold-start time; preloadOnBoot stamps preloadStart separately.
        StoryInboxPreloadPerf.startTime = System.currentTimeMillis()
    }
}
