/*
 * Hosts a dynamic card view (`sparkView`) inside a feed cell's container and forwards feed
 * lifecycle signals to it as named JSON events through `kitView`. `bindAweme` stores the item,
 * takes a view from `DynamicCardCache` (preloaded, cached, or already held), attaches it to
 * `containerView`, and reports a result code and message through `FeedCardTracker`. Visibility,
 * selection and rotation callbacks send `on_card_appear`, `on_card_disappear` or
 * `on_screen_rotate` to the view. `unBind` undoes the binding. `onViewAttached` and
 * `onDestroyView` pair up to register and remove this presenter as a configuration observer. Most
 * other interface members are empty or return fixed values.
 */
package app.ui

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.tasks.CardShowCallable
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import org.json.JSONObject

class SparkCardPresenter(feedCellParams: FeedCellParams) : PageInfo4, ConfigChangeListener3 {

    /**
     * Set only by `bindAweme` and not cleared by `unBind`, so `releaseCachedView` can still find
     * the last bound aid after the item reference is dropped.
     */
    var boundAid: String? = null
    var boundAweme: Aweme? = null
    var sparkView: SparkView? = null
    val feedCellParams = feedCellParams
    /**
     * Allows one `reportCardResult` per binding cycle. `bindAweme` clears it after reporting.
     * `unBind` restores it only when `FeedLynxCardConfigHolder` is enabled, so with that config
     * off the result is reported once for the presenter's whole life.
     */
    var shouldTrackCard = true

    val awemeFilterGate = AwemeFilterGate(feedCellParams)

    /**
     * Cast to `ViewGroup` with `as?` when views are added or removed, so a container that is not a
     * `ViewGroup` simply gets no child.
     */
    val containerView: View = feedCellParams.view

    /**
     * Set to `ON_SELECTED` by `onDrawAppear` and to `UN_SELECTED` by `onDrawHidden`. `unBind`
     * reads it to decide whether a disappear event is still owed. `unBind` does not reset it.
     */
    var selectState: SelectState = SelectState.DEFAULT

    override fun findChildByTag(tag: String): PageInfo4? = null

    override fun findViewByName(name: String): View? = null

    override fun findViewByTag(tag: String, recursive: Boolean): View? = null

    override fun onAttachChanged(attached: Boolean) {
    }

    override fun onLayoutChanged(event: LongValueEvent2) {
    }

    override val contentView: View?
        get() = null

    override val controller: PlayerView2?
        get() = null

    override val feedAweme: Aweme?
        get() = boundAweme

    override val lifecycleState: LifecycleState6
        get() = LifecycleState6.INITIALIZED

    override val parentFeed: PageInfo4?
        get() = null

    override val playerInfo: FeedCardHolder2?
        get() = null

    override fun onChanged(event: Boolean) {
    }

    override fun setCallback(callback: PlayerProgressEvent2) {
    }

    override fun canAutoPlay(): Boolean {
        return true
    }

    override fun onCreate() {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onAdapterChanged(state: String) {
    }

    override fun onScrollEnd() {
        throw NullPointerException()
    }

    override fun onDestroy() {
    }

    override fun onEnterPage() {
    }

    override fun onPageIdle() {
    }

    override fun setExtraParams(params: Map<*, *>?) {
    }

    override fun onAwemeChanged(aweme: Aweme?) {
    }

    override fun onDataChanged(newData: Any?) {
    }

    override fun onOptionChanged(key: String, value: Boolean) {
    }

    override fun onFocusChanged(hasFocus: Boolean) {
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun onMessage(message: String) {
    }

    override fun onNetworkChanged(connected: Boolean, isMobile: Boolean) {
    }

    override fun onPlayStatusChanged(playing: Boolean, fromUser: Boolean) {
    }

    override fun onResume() {
    }

    /**
     * Only logs the event. A null event logs its flag as absent, and nothing is sent to the card.
     */
    override fun onTabSwitchEvent(adVisibility: AdVisibilityEvent?) {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("onTabSwitchEvent: isFeedPage ")
                .append(adVisibility?.isFeedPage)
        )
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun onEnableChanged(enabled: Boolean) {
    }

    override val tabHost: CollectionCallback?
        get() = null

    /**
     * Removes the observer only when an activity can be resolved from the container's context,
     * mirroring the registration condition in `onViewAttached(view)`.
     */
    override fun onDestroyView() {
        if (TuxDialogHelper.findActivity(containerView.context) != null) {
            ConfigurationObserverRegistry.removeObserver(this)
        }
    }

    override fun onComplete() {
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun onAwemeUpdated(aweme: Aweme?) {
    }

    override fun onSelectedChanged(index: Int) {
    }

    override fun onEvent(eventName: String, eventData: String) {
    }

    /**
     * Does nothing when no view is bound or the view has no `kitView`, because of the safe calls.
     */
    override fun onOtherShow() {
        val params = JSONObject()
        params.put("show_type", "other")
        sparkView?.kitView?.sendEvent("on_card_appear", params)
    }

    override fun onLayoutAdjusted(type: Int, immediate: Boolean) {
    }

    override fun onItemStateChanged(position: Int, selected: Boolean) {
    }

    override fun isVisibleToUser(): Boolean {
        return true
    }

    override fun isCardEnabled(): Boolean {
        return true
    }

    override fun onTabChangeEvent(event: FeedEvent2?) {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("onTabChangeEvent: to ")
                .append(event?.toType).append(" from ").append(event?.type)
        )
    }

    override fun onBindAweme(position: Int, aweme: Aweme?) {
        bindAweme(aweme)
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPause() {
    }

    override fun onSwitch(data: Boolean) {
    }

    override fun onRefresh() {
    }

    override fun onUserVisibleChanged(visible: Boolean) {
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override val awemeType: Int
        get() = 105

    override fun isInteractive(): Boolean {
        return false
    }

    /**
     * Only a `true` value acts. It sends the appear event and associates a show task for the
     * current `boundAweme`, so the item must already be bound. A `false` value sends nothing.
     */
    override fun onPageVisible(visible: Boolean) {
        if (visible) {
            val params = JSONObject()
            params.put("show_type", "other")
            sparkView?.kitView?.sendEvent("on_card_appear", params)
            FeedLifecyclePageRange.associate(
                CardShowCallable(
                    boundAweme,
                    "other",
                    3
                )
            )
        }
    }

    override val coverView: View?
        get() = null

    override fun onViewAttached() {
    }

    override fun onRecycle() {
    }

    /**
     * Marking the card unselected here stops `unBind` from sending a second disappear event for
     * the same hide.
     */
    override fun onDrawHidden(isPageDown: Boolean) {
        selectState = SelectState.UN_SELECTED
        val params = JSONObject()
        params.put("hide_type", "draw")
        params.put("page_down", isPageDown)
        sparkView?.kitView?.sendEvent(
            "on_card_disappear",
            params
        )
    }

    /**
     * Besides the appear event, this schedules a "draw" show task and reports a container appear,
     * all against `boundAweme`, which `bindAweme` must have set first.
     */
    override fun onDrawAppear(triggerType: Int) {
        selectState = SelectState.ON_SELECTED
        val params = JSONObject()
        params.put("show_type", "draw")
        sparkView?.kitView?.sendEvent("on_card_appear", params)
        FeedLifecyclePageRange.associate(
            CardShowCallable(
                boundAweme,
                "draw",
                3
            )
        )
        FeedCardTracker.reportContainerAppear(boundAweme, "lynx", null)
    }

    override fun onError(error: Int, message: String, detail: String) {
    }

    override fun onTimestamp(timestamp: Long?) {
    }

    override fun onSwitchTab(position: Int) {
    }

    override fun onReset() {
    }

    override fun isMuted(): Boolean {
        return false
    }

    override fun onHandle() {
    }

    override fun onCacheChanged(preloaded: Boolean, isCached: Boolean) {
    }

    override fun onClose() {
    }

    override val currentAweme: Aweme?
        get() = aweme

    override fun isCached(): Boolean {
        return false
    }

    override val aweme: Aweme?
        get() = boundAweme

    override fun onMute(mute: Boolean) {
        throw NullPointerException()
    }

    override fun onVolumeChanged(volume: Int) {
    }

    override fun onOtherShowWithActivity() {
    }

    override val viewHolder: CellVideoWidget?
        get() = null

    override fun setFullScreen(fullscreen: Boolean) {
    }

    override fun onErrorCode(errorCode: Int, errorMessage: String) {
    }

    override fun onItemBind(position: Int, aweme: Aweme?) {
    }

    override fun onStop() {
    }

    override fun onDisplay(isVisible: Boolean, visibility: EventKey2) {
    }

    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    override fun onDetachFromPage() {
        throw NullPointerException()
    }

    override fun onBeforeRelease() {
    }

    override fun onHideError(type: Int, message: String) {
    }

    override fun setListener(listener: CellListener) {
    }

    override fun onInit() {
    }

    override val thumbView: ImageView?
        get() = null

    override fun onCommand(command: ShareSendingEvent) {
    }

    /**
     * Acts only with the dynamic cache flag on and a non-null `boundAid`. Any exception from
     * `releaseCard` is caught by `runCatching` and does not reach the caller.
     */
    override fun releaseCachedView() {
        if (DynamicCardFeatureFlags.isDynamicCacheEnabled()) {
            runCatching {
                val targetAid = boundAid ?: return@runCatching
                DynamicCardCache.releaseCard(targetAid)
            }.onFailure { error ->
                error.message
            }
        }
    }

    override fun onRelease() {
        throw NullPointerException()
    }

    override fun onFinish() {
    }

    override val playerView: BaseFeedPlayerView?
        get() = null

    override val touchListener: View.OnTouchListener?
        get() = null

    override fun isPaused(): Boolean {
        return false
    }

    override fun isAdPlaying(): Boolean {
        return false
    }

    override fun isPreloaded(): Boolean {
        return true
    }

    override fun onAfterRelease() {
    }

    override fun onBufferUpdate(progress: Int) {
    }

    override fun setDataSource(dataSource: ShareCompleteEvent) {
    }

    override fun isLiveStream(): Boolean {
        return false
    }

    override fun onPlayerError(errorEvent: AssemblerExtension) {
        throw NullPointerException()
    }

    override fun onWarning(warningCode: Int, warningMessage: String, detail: String) {
    }

    override fun onDurationUpdate(duration: Long) {
    }

    override fun isShown(): Boolean {
        return false
    }

    /**
     * Landscape maps to "landscape" and portrait to "vertical". Any other orientation value
     * matches no branch, so no rotate event is sent.
     */
    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        val params = JSONObject()
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                params.put("orientation", "landscape")
                sparkView?.kitView?.sendEvent(
                    "on_screen_rotate",
                    params
                )
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                params.put("orientation", "vertical")
                sparkView?.kitView?.sendEvent(
                    "on_screen_rotate",
                    params
                )
            }
        }
    }

    override fun onTextChanged(text: String) {
    }

    override fun onExtraMetrics(
        playTime: Long,
        watchTime: Long,
        errorCode: Int,
        networkSize: Long,
        fileSize: Long,
        playTimeMs: Long,
        retryCount: Int
    ) {
    }

    override fun setTouchListener(listener: View.OnTouchListener) {
    }

    override fun onStart() {
    }

    override fun onViewAttached(view: View) {
        // The observer is keyed by the activity's hash, so this presenter receives
        // `onConfigurationChanged` for that activity until `onDestroyView` removes it.
        val activity = TuxDialogHelper.findActivity(containerView.context)
        if (activity != null) {
            ConfigurationObserverRegistry.addObserverForHash(activity.hashCode(), this)
        }
    }

    /**
     * The `showType` argument is ignored, and the event always carries hide_type "other".
     */
    override fun onCardDisappear(showType: Int) {
        val params = JSONObject()
        params.put("hide_type", "other")
        sparkView?.kitView?.sendEvent(
            "on_card_disappear",
            params
        )
    }

    override fun onPlayStateChanged(event: ShareUndoEvent) {
    }

    override fun onTimeUpdate(progress: Int, duration: Long) {
    }

    override fun onMessageEvent(message: CheckPauseEvent) {
    }

    override fun onProgressMetrics(
        playTime: Long,
        watchTime: Long,
        duration: Long,
        completedDuration: Long,
        serverProgress: Int,
        extraParam1: Long,
        extraParam2: Int
    ) {
    }

    override fun onCommand(
        eventId: Int,
        startTime: Int,
        playTime: Int,
        message: String,
        detail: String
    ) {
    }

    /**
     * Starts the insert/delete coroutine in the cell's fragment. `bindAweme` calls this only when
     * no usable view exists or the held view already has a parent.
     */
    fun logCardInsert(aweme: Aweme?) {
        LifecycleUtils2.launchInFragment(
            feedCellParams.fragment,
            FeedLynxInsertDeleteCoroutine(aweme, this, null)
        )
        if (aweme != null) {
            // The card type is read but not otherwise used here.
            aweme.cardInsertInfo?.cardType
        }
    }

    /**
     * A null item returns at once and keeps the previous binding. Otherwise the item is stored, a
     * view is chosen and attached, and one result code and message pair is produced for the
     * tracker.
     */
    override fun bindAweme(aweme: Aweme?) {
        if (aweme == null) {
            return
        }

        // Computed before `boundAweme` is overwritten, so it compares the new aid with the
        // previous binding's aid. Two null aids also count as the same binding.
        val hasSameBinding = boundAweme?.aid == aweme.aid
        boundAweme = aweme
        boundAid = aweme.aid

        // Filtered items stay stored in `boundAweme` and `boundAid`, so `unBind` and
        // `releaseCachedView` still see them. No view is attached and no start or end events are
        // reported.
        if (awemeFilterGate.shouldFilter(boundAweme)) {
            return
        }

        // A value of -1 is the lookup key used when the item has no `cardInsertInfo`.
        val cardType = aweme.cardInsertInfo?.cardType ?: -1
        val cachedWrapper = DynamicCardCache.getWrapper(cardType, aweme.aid)
        if (cachedWrapper != null) {
            val cachedSparkView = cachedWrapper.sparkView
            // A cached view is adopted only from a wrapper whose load succeeded. Otherwise
            // `sparkView` keeps whatever it already held.
            if (cachedSparkView != null && cachedWrapper.loadState == LoadState73.SUCCESS) {
                sparkView = cachedSparkView
            }
        }

        FeedCardTracker.reportCardEvent(aweme, "lynx", "start", null)
        // A missing aid or a missing map entry both give false, because the lookup is compared
        // with `true`.
        val isPreloaded = if (aweme.aid != null) DynamicCardCache.preloadedFlags[aweme.aid] == true else false
        var msg = "unknown"
        val code: Int
        val currentSparkView = sparkView
        // Branches are checked in order. A preloaded item wins even over a cached view adopted
        // above: a fresh view is obtained, stored and added to the container, with code -1.
        if (isPreloaded) {
            val obtainedView = DynamicCardCache.obtainSparkView(
                containerView.context,
                System.currentTimeMillis(),
                "homepage_hot",
                aweme,
                null,
                null
            )
            sparkView = obtainedView
            (containerView as? ViewGroup)?.addView(obtainedView)
            code = -1
        } else if (currentSparkView == null) {
            logCardInsert(aweme)
            if (cachedWrapper != null) {
                DynamicCardCache.markCardLoaded(aweme)
                when (cachedWrapper.loadState) {
                    LoadState73.LOADING -> {
                        msg = "loading"
                        code = 1
                    }
                    LoadState73.INIT_ERROR -> {
                        msg = cachedWrapper.errorMessage ?: msg
                        code = 3
                    }
                    LoadState73.LOAD_FAIL -> {
                        msg = cachedWrapper.errorMessage ?: msg
                        code = 2
                    }
                    else -> code = -1
                }
            } else {
                msg = "no_spark_view"
                code = 2
            }
        } else if (currentSparkView.parent == null) {
            // Record when this container was opened
            val ctxId = currentSparkView.sparkContext?.containerId
            // The open time is recorded only when the view's context supplies a container id. The
            // view is attached either way, with code 0.
            if (ctxId != null) {
                val startTs = System.currentTimeMillis()
                TraceManager.getContextProperties(ctxId, KeyValueCallback("open_time", startTs))
            }
            (containerView as? ViewGroup)?.addView(currentSparkView)
            code = 0
        } else if (hasSameBinding && EnableLynxCardRebindExp.enabled) {
            code = -1
        } else {
            logCardInsert(aweme)
            msg = "has_view_parent"
            code = 2
        }

        // `skipUpload` is true when the pager has already moved past the wrapper's insert index.
        // Example: insert index 5 and current item 7 give true. With no wrapper or no index it is
        // false, and with no pager the position counts as 0.
        val insertIndex = cachedWrapper?.insertIndex
        val currentPosition = FeedPanelResolver.resolvePagerAbility(feedCellParams.fragment)?.getCurrentItem() ?: 0
        val skipUpload = insertIndex?.let { currentPosition > it } ?: false
        if (shouldTrackCard) {
            if (FeedLynxCardConfigHolder.enabled) {
                // With the config on, a wrapper already marked `bind` suppresses the report and
                // leaves `shouldTrackCard` true. Marking the wrapper keeps a later bind of the
                // same wrapper from reporting again.
                if (cachedWrapper != null && cachedWrapper.bind) {
                    // Already tracked for this wrapper instance.
                } else {
                    FeedCardTracker.reportCardResult(
                        aweme,
                        code,
                        msg,
                        null,
                        skipUpload
                    )
                    shouldTrackCard = false
                    if (cachedWrapper != null) {
                        cachedWrapper.bind = true
                    }
                }
            } else {
                FeedCardTracker.reportCardResult(
                    aweme,
                    code,
                    msg,
                    null,
                    skipUpload
                )
                shouldTrackCard = false
            }
        }

        // This "end" event is sent for every item that passed the filter, even when the result
        // report above was skipped. It pairs with the "start" event, and its code and msg are sent
        // as strings.
        FeedCardTracker.reportCardEvent(
            aweme,
            "lynx",
            "end",
            mapOfPairs(
                Pair("code", code.toString()),
                Pair("msg", msg)
            )
        )

    }

    companion object

    /**
     * Sends the owed disappear event only when the experiment is on and no `onDrawHidden` arrived
     * since the last `onDrawAppear`. It then drops the item (but not `boundAid`), removes the view
     * from the container, and detaches the container from its own parent.
     */
    override fun unBind() {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("unBind: ").append(boundAweme?.aid)
        )
        if (ExperimentSetting4315.value && selectState == SelectState.ON_SELECTED) {
            val params = JSONObject()
            params.put("hide_type", "other")
            sparkView?.kitView?.sendEvent(
                "on_card_disappear",
                params
            )
        }
        boundAweme = null
        sparkView?.let { (containerView as? ViewGroup)?.removeView(it) }
        sparkView = null
        // The reset is tied to the same config that `bindAweme` checks, so the next binding can
        // report its result again.
        if (FeedLynxCardConfigHolder.enabled) {
            shouldTrackCard = true
        }
        ViewUtils5.detachFromParent(containerView as ViewGroup?)
    }

}
