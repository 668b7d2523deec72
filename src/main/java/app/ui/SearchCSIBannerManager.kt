/*
 * Decides whether to fetch and expose a search banner on a profile post list, and applies the
 * effects of user actions on it. preProcessRecentPosts must find a recent enough post before
 * setListener does anything. setListener then checks settings, account state and close history
 * before fetching on the IO dispatcher into bannerState, which feedState exposes as the bare
 * banner model. bindItem routes show, click, close and dislike actions back and updates the close
 * counters that the next setListener call reads. Companion fields are shared by every instance in
 * the process.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.AccountUserService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.csi.profile.api.SearchCSIProfilerBannerAPI
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl
import java.lang.ref.WeakReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class SearchCSIBannerManager(
    fragment: AwemeListFragmentImpl
) : FeedPresenter {

    companion object {
        /**
         * Points at the most recently constructed manager; it is set in init and held weakly, so
         * it does not keep that instance alive.
         */
        var instanceRef: WeakReference<SearchCSIBannerManager>? = null
        var lastClickedBanner: StatefulCSIBanner? = null
        var shownBanner: StatefulCSIBanner? = null
        /**
         * Maps a scene name to the topic ids already announced to cards on SHOW; it lives in the
         * companion, so it persists across instances and destroy does not clear it.
         */
        val shownBannerTopicIds: MutableMap<String, MutableSet<String>> = mutableMapOf()
        var recentPostedAwemes: List<Aweme> = ArrayList()
    }

    /**
     * Opens the gate in setListener. It is set once a recent post is found and never reset here,
     * so later preProcessRecentPosts calls only refresh recentPostedAwemes.
     */
    var hasPreProcessed = false
    val lifecycleOwner: LifecycleOwner = fragment
    val reporter: BannerEventReporter = BannerReporter()

    /**
     * A refresh event re-runs the whole setListener check chain with INIT rather than fetching
     * directly, so every gate still applies.
     */
    val eventListener = object : LynxEventListener() {
        override fun dispatch(event: Any, eventType: String) {
            if (eventType == "searchCSIRefreshBannerDataEvent") {
                setListener(BannerEvent.INIT)
            }
        }
    }

    init {
        // The registration here is paired with the unregister in destroy.
        instanceRef = WeakReference(this)
        EventBus.register("searchCSIRefreshBannerDataEvent", eventListener)
    }

    val bannerState = MutableStateFlow<StatefulCSIBanner?>(null)
    val bannerSettings = BannerSettings()
    /**
     * Consumers see only the banner model, and a null state set on hide, close or dislike emits
     * null.
     */
    override val feedState: Flow<SearchCSIBannerItemModel?> = bannerState.onEach {
    }.map { statefulBanner ->
        statefulBanner?.banner
    }

    /**
     * Tracked banners are cleared, but companion state such as shownBannerTopicIds and instanceRef
     * is kept.
     */
    override fun destroy() {
        EventBus.unregister("searchCSIRefreshBannerDataEvent", eventListener)
        InspirationBannerTracker.trackedBanners.clear()
    }

    override fun preProcessRecentPosts(recentPosts: List<Aweme>?) {
        // Posts are sorted newest first so firstOrNull is the latest post; null input becomes an
        // empty list and the window check below is skipped.
        recentPostedAwemes = recentPosts?.sortedByDescending { it.createTime } ?: emptyList()

        "preProcessUserRecentPosted: ${recentPostedAwemes.firstOrNull()?.createTime}"

        // check if the latest aweme is published within the configured number of days

        if (hasPreProcessed) {
            return
        }
        recentPostedAwemes.firstOrNull()?.createTime?.let {
            // createTime is compared in seconds. With days = 7 the window is 7 * 24 * 60 * 60 =
            // 604800 s, so a latest post from 8 days ago leaves the gate closed.
            if (System.currentTimeMillis() / 1000 - it < RecentPostWindowSetting.days.value * 24 * 60 * 60) {
                hasPreProcessed = true
                setListener(BannerEvent.INIT)
            }
        }
    }

    override fun setListener(event: BannerEvent) {
        val start = System.currentTimeMillis()
        // The hide switch clears any shown banner before the preprocessing gate is checked.
        if (HideBannerSetting.enabled.value) {
            bannerState.value = null
            return
        }
        if (!hasPreProcessed) {
            return
        }

        val settings = bannerSettings
        val storeCloseTimes = settings.photoModeStore.readCloseTimes()
        val storeCloseTimestamp = settings.photoModeStore.readLastCloseTimestamp()
        val keva = settings.keva
        val kevaCloseTimes = keva.getInt(UserKeys.of("close_times"), 0)
        // The later close time of the two stores wins, and -1 as the default lets any stored value
        // take over.
        val lastClose = max(storeCloseTimestamp, settings.keva.getLong(UserKeys.of("last_close_timestamp"), -1L))
        // By default the close count sums both stores; for example, 1 in the photo-mode store and
        // 2 in keva gives 3.
        var personalStatus = Pair(storeCloseTimes + kevaCloseTimes, lastClose)
        if (settings.isDisabled ||
            (AccountProxy.userService() as CurrentUserProvider).curUser.isAccuratePrivateAccount ||
            (AccountProxy.userService() as AccountUserService).isRestrictedUser() ||
            ComplianceServiceProvider.complianceService().restrictModeState().value == true
        ) {
            return
        }
        // With merging off only keva counts, and a missing timestamp defaults to now, so elapsed
        // days start at 0 and any nonzero interval blocks the fetch.
        if (!MergedCloseStatusSetting.enabled.value) {
            personalStatus = Pair(
                settings.keva.getInt(UserKeys.of("close_times"), 0),
                settings.keva.getLong(UserKeys.of("last_close_timestamp"), System.currentTimeMillis())
            )
        }
        val (closeTimes, lastCloseTimestamp) = personalStatus
        // A count equal to the limit still passes here and then depends on the interval list
        // having an entry at that index.
        if (closeTimes > BannerCloseLimit.maxCloseTimes()) {
            return
        }
        // the wait in days depends on how often the banner was closed
        val intervalDays = BannerCloseIntervalSetting.intervalDays.value.getOrNull(closeTimes) ?: return
        // Elapsed time is floored to whole days and clamped at 0 for a timestamp in the future.
        // With an interval list of [0, 3, 7] and closeTimes 1, a close 2.5 days ago gives 2 < 3
        // and stops here; a count past the list's end has already stopped at getOrNull.
        if (max(0L, System.currentTimeMillis() - lastCloseTimestamp) / 86400000 < intervalDays) {
            return
        }

        // Any exception or null banner ends the coroutine and leaves bannerState untouched.
        lifecycleOwner.launch(EmptyCoroutineContext) {
            val banner = try {
                fetchBanners(
                    RequestParams(
                        scene = event,
                    )
                )?.banner
            } catch (e: Exception) {
                return@launch
            } ?: return@launch

            // The cost is measured from the start of setListener, so it includes the gate checks
            // and the network wait.
            reporter.reportCost("get_banner", "v2", System.currentTimeMillis() - start, banner)

            val latestTimestamp = recentPostedAwemes.firstOrNull()?.createTime
            // The latest post's creation time is stored alongside the banner.
            bannerState.value = StatefulCSIBanner(banner, latestTimestamp)
        }
    }

    suspend fun fetchBanners(params: RequestParams): CSIBannerData? =
        withContext(Dispatchers.IO) {
            // Bridges the callback API to suspension. A success with null resumes with null, and
            // an error without a cause is replaced so that the caller's catch still runs.
            suspendCancellableCoroutine { consumer ->
                SearchCSIProfilerBannerAPI.fetchCardData(
                    params,
                    object : CSICompletionListener {
                        override fun onSuccess(banner: CSIBannerData?) {
                            consumer.resumeWith(Result.success(banner))
                        }

                        override fun onError(error: Throwable?) {
                            consumer.resumeWithException(error ?: Exception("Unknown error"))
                        }
                    },
                )
            }
        }

    override fun bindItem(model: SearchCSIBannerItemModel, action: BannerAction, title: String?) {
        if (action == BannerAction.SHOW) {
            // SHOW notifies each card for the model's scene at most once per topic id for the life
            // of the process, and a model without a topic id notifies no card.
            CardRegistry.allCards.forEach {
                if (model.primaryScene == it.sceneName()) {
                    model.searchTopicId?.let { topicId ->

                        val topicIds = shownBannerTopicIds.getOrPut(it.sceneName(), { mutableSetOf() })
                        if (!topicIds.contains(topicId)) {
                            topicIds.add(topicId)
                            it.onBannerAction(action)
                        }
                    }
                }
            }
        } else {
            // Every other action reaches all matching cards each time it happens.
            CardRegistry.allCards.forEach {
                if (model.primaryScene == it.sceneName()) {
                    it.onBannerAction(action)
                }
            }
        }
        // The event is reported for every action, before the check below that the model matches
        // the current banner.
        SearchCSIProfilerBannerAPI.reportBannerEvent(
            model.searchTopicId,
            action,
            title, model.primaryScene,
            model.topicType,
            model.activityName,
            "v2",
            "banner"
        )
        when (action) {
            BannerAction.SHOW -> {
                // Each branch acts only when the model belongs to the banner currently held, so
                // actions on a stale model change no state.
                bannerState.value?.takeIf {
                    it.banner.searchTopicId == model.searchTopicId
                }?.let {
                    if (StatefulCSIBanner.showIds.contains(model.hashCode())) {
                        return  // 已经show过
                    }
                    it.showed = true
                    StatefulCSIBanner.showIds.add(it.banner.hashCode())
                    // 更新InspirationBannerTracker中的信息
                    InspirationBannerTracker.updateState(model, InspirationBannerEvent.SHOW, null)
                }

            }

            BannerAction.CLICK -> {
                bannerState.value?.takeIf {
                    it.banner.searchTopicId == model.searchTopicId
                }?.let {
                    lastClickedBanner = it
                    val settings = bannerSettings
                    // A click resets the close count in whichever store is in use, so the next
                    // setListener uses the first interval; the photo-mode store also resets its
                    // show timestamp to -1.
                    if (BannerSettings.sharePhotoModeStore) {
                        settings.photoModeStore.writeCloseTimes(0)
                        settings.photoModeStore.keva.storeLong(
                            PhotoModeBannerStore.keyOf("photo_mode_banner_show_timestamp"),
                            -1L
                        )
                    } else {
                        settings.keva.storeInt(UserKeys.of("close_times"), 0)
                    }
                    // 更新InspirationBannerTracker中的信息
                    InspirationBannerTracker.updateState(model, InspirationBannerEvent.CLICK, null)
                }

            }

            BannerAction.CLOSE -> {
                val start = System.currentTimeMillis()
                bannerState.value?.takeIf {
                    it.banner.searchTopicId == model.searchTopicId
                }?.let {
                    // The wrapper is marked and its hash recorded in the shared closed set before
                    // the state is cleared, and clearing the state makes feedState emit null.
                    it.closed = true
                    StatefulCSIBanner.closedIds.add(it.banner.hashCode())
                    // 更新InspirationBannerTracker中的信息
                    InspirationBannerTracker.updateState(model, InspirationBannerEvent.CLOSE, null)

                    bannerState.value = null
                    val settings = bannerSettings
                    // The close count is incremented in one store only, and setListener reads it
                    // on its next run to choose the wait.
                    if (BannerSettings.sharePhotoModeStore) {
                        PhotoModeBannerStore.markClosed(settings.photoModeStore)
                        val store = settings.photoModeStore
                        store.writeCloseTimes(store.readCloseTimes() + 1)
                    } else {
                        settings.keva.storeLong(UserKeys.of("last_close_timestamp"), System.currentTimeMillis())
                        settings.keva.storeInt(
                            UserKeys.of("close_times"),
                            settings.keva.getInt(UserKeys.of("close_times"), 0) + 1
                        )
                    }

                    // Reaching the limit also switches off the photo-mode sticker.
                    if (bannerSettings.keva.getInt(UserKeys.of("close_times"), 0) >= BannerCloseLimit.maxCloseTimes()) {
                        PhotoModeStickerSwitch().close()
                    }
                    reporter.reportCost(
                        "close",
                        "v2",
                        System.currentTimeMillis() - start,
                        model
                    )
                }
            }

            BannerAction.PUBLISH -> {}

            BannerAction.FLAG, BannerAction.DISLIKE -> {
                // The dislike request reuses fetchBanners with UPDATE. Its result is dropped, and
                // the banner is cleared even when the request fails.
                lifecycleOwner.launch(EmptyCoroutineContext) {
                    try {
                        fetchBanners(
                            RequestParams(
                                reportTopicId = model.searchTopicId,
                                isDislike = true,
                                scene = BannerEvent.UPDATE
                            )
                        )
                    } catch (e: Exception) {
                    }
                    bannerState.value = null
                }
            }
        }
    }

    override fun onSceneChanged(scene: String) {}
}
