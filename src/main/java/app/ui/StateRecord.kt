/*
 * Shows a grid of AI-content media inside a media chooser page, wiring the list view, its adapter,
 * data loading, refresh timing and an AI-self entry button. View lookup happens in onCreateView_2;
 * onActivityCreated then builds the adapter, grid layout and an IncrementalRefreshManager, and
 * onStart uses that manager's flags and timestamps to choose a forced, incremental or skipped
 * reload. Loaded lists reach refreshDataList, which defers work while the tab is hidden or a large
 * list is already shown, and records this in hasPendingRefresh so refreshIfPending can replay it
 * later. Media clicks that need import go through processMedia under the isMediaClickPending
 * guard. Two state flows record page selection time and first data load, and onDestroy compares
 * them.
 */
package app.ui

import aimetab.AimeTabScene
import android.app.Activity
import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.router.SmartRouter
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiself.AlbumAiSelfTaskViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.markTabAction
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import com.ss.android.ugc.aweme.shortvideo.util.performance.OpenAlbumPanelPerformanceMonitor
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException
import org.json.JSONObject

/**
 * Many members used here (mediaAdapter, recyclerView, albumScene, isTabVisible, chooseConfig,
 * isMultiSelect, headerItems) are not declared in this class and are read and written as inherited
 * state.
 */
class StateRecord : ChooseAllFragment(), ChooseAiContentListener {

    /**
     * Captured once when the object is built; processMedia passes it as the duration argument for
     * non-auto-select imports, while auto-select imports pass 0.
     */
    val startTimeMillis: Long = LaunchClock.startTime()

    /**
     * The stub is found in onCreateView_2 and gets its layout chosen in refreshDataList when the
     * list is empty.
     */
    var emptyContentStub: ViewStub? = null
    /**
     * Not assigned in this class body; while it is null, the visibility updates in refreshDataList
     * do nothing.
     */
    var emptyStateView: View? = null

    /**
     * Inflated only when onCreateView_2 decides an expandable card is needed, so it stays null
     * otherwise and every later call on it is skipped.
     */
    var multiSelectView: ExpandableCardView? = null

    /**
     * Becomes true the first time refreshDataList gets past its deferral checks; onDestroy reads
     * it.
     */
    val initialDataLoadedFlow: WritableState<Boolean> = WritableStates.create(false)
    /**
     * Holds the millisecond time of the last onTabSelected; 0 means the tab was never selected,
     * and both refreshDataList and onDestroy test for a value above 0.
     */
    val pageSelectedTimeFlow: WritableState<Long> = WritableStates.create(0L)

    /**
     * onActivityCreated copies this reference into the adapter, so a later reassignment here does
     * not reach the adapter, only onMediaItemClick.
     */
    var mediaSelectHandler: ChoosePhotoCallback? = null

    /**
     * Created on first access; setMultiMode only touches it when mActivity is non-null.
     */
    val mediaPickerLazy: LazyRef<MediaImportHelper> =
        Lazies.of { MediaImportHelper(this) }

    /**
     * Read once, on first access, from the activity intent; if there is no activity or no extras
     * at that moment the cached value is null for the rest of the object's life.
     */
    val replaceItemArgsLazy: LazyRef<BaseBundle?> =
        Lazies.of { mActivity?.intent?.extras }

    /**
     * Built on first access from this object.
     */
    val mediaLoaderLazy = Lazies.of {
        MediaLoaderFactory.create(this)
    }

    /**
     * The producer lambda defers reading this scene's viewModelStore until the view model is first
     * requested; aiSelfTaskViewModel casts the result.
     */
    val aiSelfTaskLazy: SceneViewModelRef = run {
        val sceneProducer: () -> Scene = { this }
        SceneViewModels.create(
            this,
            AlbumAiSelfTaskViewModel::class,
            { sceneProducer().viewModelStore },
            null
        )
    }

    var mixedController: VideoImageMixedController2? = null

    /**
     * Created in onActivityCreated, so an onStart that runs before it skips all refresh logic.
     */
    var incrementalRefreshManager: IncrementalRefreshManager? = null

    /**
     * Handed to IncrementalRefreshManager when that is created; if it is null then, forced and
     * incremental reloads are skipped.
     */
    var dataLoader: AiContentDataLoader? = null

    /**
     * Set when an import starts and cleared by the import callbacks or a direct selection; while
     * set, further clicks on media needing import return false.
     */
    var isMediaClickPending = false

    /**
     * When true, onActivityCreated never switches the adapter into multi-select.
     */
    var multiModeLocked = false

    /**
     * Evaluated once at construction; false when the service or its config is missing.
     */
    val isAiTheaterEnabled: Boolean =
        (pluggableSpi(AITheaterProfileService::class.java)?.profileConfig()?.isAlbumEntryEnabled() == true)

    var isMultiMode = true


    /**
     * True only for albumScene 14 together with a true Key_replace_item extra; missing extras give
     * false.
     */
    fun isEditorProReplace(): Boolean =
        albumScene == 14 && replaceItemArgsLazy.value?.getBoolean("Key_replace_item", false) == true

    /**
     * Inflates the root, keeps it as contentRoot, finds the list, and looks up the loading and
     * empty stubs; the multi-select card and fast-scroll hooks are optional.
     */
    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        recyclerView = (CommonUtils.inflate(inflater, R.layout.ju, container, false) as ViewGroup)
            .also { contentRoot = it }
            .findViewById<RecyclerView>(R.id.iqi)
        // Reuses a recycled view pool obtained for this object instead of the list's own.
        recyclerView.recycledViewPool = RecycledPools.get(this)
        loadingStub = contentRoot.findViewById(R.id.view_stub_loading)
        emptyContentStub = contentRoot.findViewById(R.id.view_stub_empty_content)

        // Example: isMultiMode true, isMultiSelect false and shouldInitMultiMode false make
        // needExpandView true, so the card is inflated; if shouldInitMultiMode is true the card is
        // skipped because onActivityCreated may switch the adapter straight into multi-select.
        val needMultiMode = (isMultiMode && !isMultiSelect)
        val needExpandView = !shouldInitMultiMode() && needMultiMode

        if (needExpandView) {
            contentRoot.findViewById<ViewStub>(R.id.view_stub_multi_select_view)?.inflate()
            multiSelectView = contentRoot.findViewById<ExpandableCardView>(R.id.o5e)?.also {
                // Visibility 0 is VISIBLE and 8 is GONE in the Android View constants; here the
                // condition was already true, so the card is shown.
                CommonUtils.setVisibility(it, if (isMultiMode && !isMultiSelect) 0 else 8)
            }
            multiSelectView?.setOnModeChangeListener(ModeChangeListener(this))
        }

        // Each of the three blocks re-tests the list type, so on a plain RecyclerView no
        // fast-scroll setup happens at all.
        recyclerView.takeIf { it is FastScrollRecyclerView }
            ?.let { (it as FastScrollRecyclerView).setFastScrollEnabled(true) }

        recyclerView.takeIf { it is FastScrollRecyclerView }
            ?.let { (it as FastScrollRecyclerView).setFastScrollListener(fastScrollListener) }

        recyclerView.takeIf { it is FastScrollRecyclerView }?.let {
            it.addOnScrollListener(FastScrollStateListener(this, 1))
        }

        return contentRoot
    }


    /**
     * Returns false for null input or a click during a pending import; otherwise returns true,
     * meaning the click was consumed.
     */
    fun onMediaItemClick(view: View?, mediaModel: MediaModel?): Boolean {
        if (mediaModel == null || view == null) return false

        if (mediaModel.needsImport()) {
            if (isMediaClickPending) return false
            // Blocks further import clicks; the import success or failure callback clears it.
            isMediaClickPending = true
            // Import path: processMedia runs with isAutoSelect true, shows progress unless
            // albumScene is 15, and passes -1 as jumpAllowed; the success callback clears the
            // guard and forwards the model to the handler.
            val tikTokModel = mediaModel as TikTokMediaModel
            processMedia(true, albumScene != 15, mediaModel, -1) {
                isMediaClickPending = false
                mediaSelectHandler?.handleSelect(tikTokModel, view)
            }
            return true
        }

        // Direct path: the handler gets the model only when it exists and the model is the
        // expected subtype; otherwise the click is consumed with no selection.
        val handler = mediaSelectHandler
        if (handler != null && mediaModel is TikTokMediaModel) {
            handler.handleSelect(mediaModel, view)
            isMediaClickPending = false
        }

        return true
    }

    /**
     * A null list is ignored; isAutoSelect decides replace versus append, and the refresh is never
     * forced from here.
     */
    override fun onMediaListLoaded(items: List<TikTokMediaModel>?, isAutoSelect: Boolean) {
        if (items == null) return
        refreshDataList(items, isAutoSelect, false)
    }

    override fun onTabSelected(videoCount: Int, imageCount: Int, totalCount: Int) {
        // The time is taken on the calling thread and written to the flow later from the shared
        // task queue.
        val startTimeMillis = System.currentTimeMillis()
        TaskDispatcher.post(TaskQueues.SHARED) {
            pageSelectedTimeFlow.value = startTimeMillis
        }
    }

    /**
     * Updates the empty state and the adapter, marks the initial load, and may launch AI-self
     * observers; a hidden tab or a large shown list defers the work instead.
     */
    fun refreshDataList(
        mediaModels: List<TikTokMediaModel>,
        isAutoSelect: Boolean,
        shouldForceRefresh: Boolean
    ) {
        LogUtils.info(
            AiContentLogger.DEFAULT,
            "ChooseAiContentFragment",
            "refreshDataList visible:$isTabVisible,size=${mediaModels.size},forceRefresh=$shouldForceRefresh"
        )

        // Closes the load stage opened by beginLoadStage(2003) in onActivityCreated, even when the
        // refresh below is deferred.
        finishLoadStage(2003)

        // A hidden tab only records the pending refresh; refreshIfPending replays it once the page
        // is selected.
        if (!isTabVisible) {
            hasPendingRefresh = true
            return
        }

        // A large list is already shown; defer the refresh until it is forced
        if (!shouldForceRefresh && mediaAdapter.dataList.size >= 15 && mediaModels.isNotEmpty()) {
            // Example: with 20 items shown and a non-empty new list, a non-forced call only sets
            // the flag; with 10 shown, or an empty new list, it goes on.
            hasPendingRefresh = true
            return
        }

        hasPendingRefresh = false

        // Content counts as present when the new list or the header items are non-empty;
        // MixedPanelSettings picks which controller call marks it.
        if (!mediaModels.isNullOrEmpty() || headerItems?.isNullOrEmpty() == false) {
            emptyStateView?.let { CommonUtils.updateVisibility(8, it) }
            if (MixedPanelSettings.isEnabled()) {
                mixedController?.setContentVisible(true)
            } else {
                mixedController?.setContentAvailable(true)
            }
        } else {
            // The layout resource is set before the setup action runs, so any inflation of the
            // stub afterwards uses the chosen layout.
            emptyContentStub?.let { stub ->
                val pair: Pair<Int, () -> Unit> =
                    if (isAiSelfCreationSupported()) R.layout.i6y to AiSelfEmptyViewSetup(this)
                    else R.layout.i6z to DefaultEmptyViewSetup(this)

                stub.setLayoutResource(pair.first)
                pair.second()
            }
            emptyStateView?.let { CommonUtils.updateVisibility(0, it) }

            if (isAiTheaterEnabled) {
                reportAiSelfEntryShow()
            }

            // Ends the open-panel performance measurement on an empty result and clears the flag
            // so it is reported once.
            if (isOpenMonitorPending) {
                PerformanceTracker.DEFAULT.end(OpenAlbumPanelPerformanceMonitor, "imageLoaded")
                isOpenMonitorPending = false
            }

            // Only after the tab has been selected: if the controller exposes a loaded state that
            // is still false, the content is marked unavailable or invisible.
            if (pageSelectedTimeFlow.value > 0L) {
                val controller = mixedController
                if (controller != null) {
                    val loadedState = controller.loadedState()
                    if (loadedState != null && !loadedState.value) {
                        if (MixedPanelSettings.isEnabled()) {
                            mixedController?.setContentVisible(false)
                        } else {
                            mixedController?.setContentAvailable(false)
                        }
                    }
                }
            }
        }

        // isAutoSelect true replaces the adapter data; false appends to it.
        if (isAutoSelect) {
            mediaAdapter.setData(mediaModels)
        } else {
            mediaAdapter.appendData(mediaModels)
        }

        // onStart requires isInitialDataLoaded before any forced or incremental reload, so the
        // first applied refresh unlocks those paths.
        incrementalRefreshManager?.let { manager ->
            if (!manager.isInitialDataLoaded) {
                manager.isInitialDataLoaded = true
                LogUtils.info(AiContentLogger.DEFAULT, "IncrementalRefreshManager", "Initial data loading completed")
            }
        }

        initialDataLoadedFlow.value = true
        LogUtils.info(
            AiContentLogger.DEFAULT,
            "ChooseAiContentFragment",
            "Data loaded: updating initialDataLoadedFlow to true"
        )

        // Each call that reaches here launches both observer coroutines in lifecycleScope, and
        // only when AI-self creation is supported.
        if (isAiSelfCreationSupported()) {
            ScopeLaunchers.launch(lifecycleScope, null, null, ObserveMediaListCoroutine(this, mediaModels, null), 3)
            ScopeLaunchers.launch(lifecycleScope, null, null, ObserveDataChangeCoroutine(this, null), 3)
        }
    }



    var hasPendingRefresh = false

    /**
     * Replays a deferred refresh only when the tab is visible and one is pending.
     */
    fun refreshIfPending() {
        if (!isTabVisible) return
        if (!hasPendingRefresh) return


        val vm = SceneViewModelProviders.of(this).get(ChooseMediaViewModel::class.java)
        // Without a scene context it returns with the pending flag still set.
        val ctx: Context = sceneContext ?: return
        if (!vm.hasMediaPermission(ctx)) {
            // Without media permission the list is forced to empty, which also shows the empty
            // state.
            refreshDataList(EmptyItems.INSTANCE, isAutoSelect = true, shouldForceRefresh = true)
            return
        }
        val latest = ListUtils.toList(vm.aiContentItems)
        // Example: 30 items shown and 30 in the view model means no refresh and the flag stays
        // set; 30 shown and 42 available forces a replace with the 42.
        if (latest.size != mediaAdapter.dataList.size) {
            refreshDataList(latest, isAutoSelect = true, shouldForceRefresh = true)
        }
    }

    override fun onMultiModeDisabled(isAutoSelect: Boolean) {
        setMultiMode(false)
    }

    /**
     * Keeps isMultiMode, isMultiSelect and the adapter mode in step; the enter-from tag is set
     * only with an activity, since the import helper is created lazily on first access.
     */
    fun setMultiMode(isMulti: Boolean) {
        isMultiMode = isMulti
        mediaAdapter?.setMultiSelectMode(isMulti)
        isMultiSelect = isMulti

        if (mActivity != null) {
            mediaPickerLazy.value.setEnterFrom(if (isMulti) "enter_from_multi" else "enter_from_single")
        }
    }

    override fun onPageSelectedChanged(isSelected: Boolean) {
        // Calls the superclass first, then replays any deferred refresh; refreshIfPending itself
        // checks isTabVisible.
        super.onPageSelectedChanged(isSelected)
        refreshIfPending()
    }

    override fun onSelectedByUser() {
        isSelectedOnce = true
        markTabAction(this, AiContentTabAction.DEFAULT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter gets the lifecycle coroutine scope, the span count and isOpenMonitorPending
        // at construction; the rest of its configuration follows through setters.
        val adapter = AiContentMediaAdapter(
            lifecycle.coroutineScope,
            SceneOwners.from(this),
            spanCount,
            AdapterConfigs.from(chooseConfig),
            5,
            isOpenMonitorPending
        )
        mediaAdapter = adapter
        adapter.selectListener = mediaSelectListener
        adapter.previewStrategy = AiContentPreviewStrategy()
        adapter.selectionState = selectionState
        val maxCount = maxSelectCount
        // A maxSelectCount of -1 leaves the adapter's own limit untouched.
        if (maxCount != -1) {
            adapter.setMaxSelectCount(maxCount, false)
        }
        mediaAdapter.albumScene = albumScene
        mediaAdapter.applyChooseConfig(chooseConfig)
        mediaAdapter.extraConfig = extraConfig
        mediaAdapter.pageSource = pageSource
        // isMultiSelectForbidden overrides isMultiSelect and forces single selection.
        mediaAdapter.setMultiSelectMode(if (isMultiSelectForbidden()) false else isMultiSelect)
        mediaAdapter.isAiContent = true
        mediaAdapter.mediaSelectHandler = mediaSelectHandler
        mediaAdapter.applySelectedState(selectedState)
        val listener = previewListener
        if (listener != null) {
            mediaAdapter.setPreviewListener(listener)
        }
        mediaAdapter.itemCallback = AiContentItemCallback(this)

        val manager: GridLayoutManager = WrapGridLayoutManager(null, spanCount)
        // The span lookup is assigned through the layout manager's field with this object, the
        // manager and 3.
        manager.LLILZIL = FullSpanSizeLookup(this, manager, 3)
        // setItemViewCacheSize(spanCount) keeps one row of off-screen views, and a null
        // itemAnimator turns off change animations.
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(spanCount)
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(GridSpacingDecoration(spanCount, itemSpacing, true))
        mediaAdapter.recyclerView = recyclerView
        recyclerView.adapter = mediaAdapter

        // Footer, header, mode, item size and display options are applied after the adapter is
        // attached to the list.
        mediaAdapter.footerConfig = footerConfig
        mediaAdapter.setHeaderItems(headerItems)
        mediaAdapter.adapterMode = adapterMode()
        mediaAdapter.setItemSize(itemWidth, itemHeight)
        mediaAdapter.displayOptions = displayOptions
        val observer = selectionObserver
        if (observer != null) {
            mediaAdapter.setSelectionObserver(observer)
        }

        // Opens the load stage that refreshDataList closes with the same code.
        beginLoadStage(2003)

        // Earlier selections are restored only in multi-select mode.
        if (isMultiSelect) {
            mediaAdapter.restoreSelection(pendingSelection)
        }

        // Switches the adapter to multi-select only when nothing locks or forces single mode, it
        // is not an editor replace, and albumScene is none of 34, 44, 57 or 60; for example
        // albumScene 34 stays single.
        if (!multiModeLocked && shouldInitMultiMode() && !AlbumModeSettings.isSingleSelectForced() && !isEditorProReplace()) {
            if (albumScene != 34 && albumScene != 44 && !isMultiSelectForbidden()) {
                if (albumScene != 57 && albumScene != 60) {
                    mediaAdapter.setMultiSelectMode(true)
                    multiSelectView?.let { CommonUtils.setVisibility(it, 8) }
                    mediaPickerLazy.value.setEnterFrom("enter_from_multi")
                }
            }
        }

        val chooseMediaViewModel = SceneViewModelProviders.of(this).get(ChooseMediaViewModel::class.java)
        // The manager receives dataLoader as it is at this moment, plus a listener that calls back
        // into this object and the shared chooser view model.
        incrementalRefreshManager = IncrementalRefreshManager(dataLoader, RefreshEventListener(this), chooseMediaViewModel)
        ScopeLaunchers.launch(lifecycleScope, null, null, ActivityCreatedCoroutine(this, null), 3)
    }


    override fun onDestroy() {
        super.onDestroy()

        // Example: a selection time of 5000 with no data loaded sends the enter_ai_image_tab
        // event; a time of 0 or loaded data sends nothing.
        val isPageSelected = pageSelectedTimeFlow.value > 0L
        val isDataLoaded = initialDataLoadedFlow.value

        if (isPageSelected && !isDataLoaded) {
            LogUtils.info(
                AiContentLogger.DEFAULT,
                "ChooseAiContentFragment",
                "onDestroy: Page selected but data not loaded, reporting special event"
            )
            // Falls back to "video_shoot_page" when the enter_from argument is missing.
            val enterFrom = mArguments?.getString("enter_from") ?: "video_shoot_page"
            val shootTabName = mArguments?.getString("shoot_tab_name")
            EventReporter.report(
                "enter_ai_image_tab",
                EventParamsBuilder().apply {
                    put("creation_id", creationId)
                    put("shoot_way", currentShootWay)
                    put("shoot_tab_name", shootTabName)
                    put("enter_from", enterFrom)
                }.params
            )
            LogUtils.info(
                AiContentLogger.DEFAULT,
                "ChooseAiContentFragment",
                "reportPageSelectedButDataNotLoaded: reported special event"
            )
        }
    }

    override fun onStart() {
        super.onStart()

        incrementalRefreshManager?.let { manager ->
            val currentTime = System.currentTimeMillis()
            // Read before the flags are reset at the end of this block, so it reflects the state
            // left by the previous start.
            val isFirstStart = manager.isFirstTimeDataLoad

            // Force a full refresh when coming back from a launched page; otherwise refresh
            // incrementally at most every 30s and not for starts closer than 2s apart
            if (!isFirstStart && manager.isInitialDataLoaded && manager.isReturningFromActivity &&
                currentTime - manager.lastStartRefreshTimestamp >= 2000L
            ) {
                manager.refreshListener.onForceRefresh()
                LogUtils.info(AiContentLogger.DEFAULT, "IncrementalRefreshManager", "Force refresh triggered: activity_return")
                LogUtils.info(AiContentLogger.DEFAULT, "IncrementalRefreshManager", "performForceRefresh: executing force refresh")
                manager.lastRefreshTimestamp = System.currentTimeMillis()
                // The return flag is cleared before the reload so one return triggers one forced
                // refresh.
                manager.isReturningFromActivity = false
                manager.dataLoader?.let { loader ->
                    AiContentDataLoader.reload(loader, ForceRefreshCallback(manager))
                }
            } else if (isFirstStart) {
                LogUtils.info(AiContentLogger.DEFAULT, "IncrementalRefreshManager", "Incremental refresh skipped: first_start")
                manager.refreshListener.onRefreshSkipped()
            } else if (manager.isInitialDataLoaded && currentTime - manager.lastStartRefreshTimestamp >= 2000L &&
                currentTime - manager.lastRefreshTimestamp >= 30000L
            ) {
                LogUtils.info(AiContentLogger.DEFAULT, "IncrementalRefreshManager", "Performing incremental refresh on start")
                manager.refreshListener.onIncrementalRefresh()
                LogUtils.info(AiContentLogger.DEFAULT, "IncrementalRefreshManager", "performIncrementalRefresh: executing incremental refresh")
                manager.lastRefreshTimestamp = System.currentTimeMillis()
                manager.dataLoader?.let { loader ->
                    AiContentDataLoader.reload(loader, IncrementalRefreshCallback(manager))
                }
            } else {
                // The reason names the first failing condition in this order.
                val reason = when {
                    !manager.isInitialDataLoaded -> "initial_data_not_loaded"
                    currentTime - manager.lastStartRefreshTimestamp < 2000L -> "too_frequent_start"
                    currentTime - manager.lastRefreshTimestamp < 30000L -> "too_frequent_refresh"
                    else -> "unknown"
                }
                LogUtils.info(AiContentLogger.DEFAULT, "IncrementalRefreshManager", "Incremental refresh skipped: $reason")
                manager.refreshListener.onRefreshSkipped()
            }

            // Runs after every branch, so the 2-second gap is measured from the last start, even a
            // skipped one.
            manager.lastStartRefreshTimestamp = currentTime
            manager.isFirstTimeDataLoad = false
            manager.isReturningFromActivity = false
        }

        // These two coroutines start on every onStart, with or without a refresh manager.
        ScopeLaunchers.launch(lifecycleScope, null, null, SetupMobEnterFlowCoroutine(this, null), 3)

        ScopeLaunchers.launch(lifecycleScope, null, null, OnStartTaskCoroutine(this, null), 3)
    }



    /**
     * An available state reports an availability show; a linked or create state reports a link
     * show with its type; any other state reports nothing.
     */
    fun reportAiSelfEntryShow() {
        val profileService = pluggableSpi(AITheaterProfileService::class.java)
        val userState = profileService?.stateRepository()?.currentState()

        if (userState is CameoAvailableState) {
            pluggableSpi(AITheaterProfileService::class.java)?.eventReporter()?.apply {
                reportAvailableShow(buildAiSelfEntranceInfo(), creationId.orEmpty())
            }
        } else {
            val currentState = pluggableSpi(AITheaterProfileService::class.java)?.stateRepository()?.currentState()
            val linkType = when (currentState) {
                is CameoLinked -> "ai_image_old_aiself"
                is CameoCreateState -> "ai_image_no_aiself"
                else -> return
            }

            pluggableSpi(AITheaterProfileService::class.java)?.eventReporter()?.apply {
                // The first argument is 1 when the chooser was opened from creation and 0
                // otherwise.
                reportLinkShow(
                    if (chooseConfig.entranceParams.isFromCreation) 1 else 0,
                    linkType,
                    currentShootWay.orEmpty(),
                    "upload_page",
                    null,
                    null
                )
            }
        }
    }

    /**
     * With the feature off this goes straight to goShootPage; otherwise an available user launches
     * creation and any other user is sent to the profile picker.
     */
    fun onAiEntryClick(enterFrom: Int) {

        if (!isAiTheaterEnabled) {
            goShootPage(enterFrom)
            return
        }


        val profileService = pluggableSpi(AITheaterProfileService::class.java)
        val userState = profileService?.stateRepository()?.currentState()

        if (userState is CameoAvailableState) {
            pluggableSpi(AITheaterProfileService::class.java)?.eventReporter()?.apply {
                reportAvailableClick(buildAiSelfEntranceInfo(), creationId.orEmpty())
            }
            val entranceInfo = buildAiSelfEntranceInfo()
            // Each launch gets a freshly generated creation id wrapped in CreativeInfo.
            val params = IAITheaterCreationLauncher.EnterParams(
                CreativeInfo(CreationIds.generate()),
                null,
                null,
                null,
                entranceInfo
            )

            val featureService: IAITheaterFeatureService? = AITheaterFeatureServiceProvider.get()
            featureService?.creationLauncher()?.launch(params, requireActivity(), false)
        } else {
            // One usage id ties the link-click event to the picker model built below.
            val usageId = AiSelfUsageIds.generate()
            val isLinked = userState is CameoLinked
            val linkType = when (userState) {
                is CameoLinked -> "ai_image_old_aiself"
                is CameoCreateState -> "ai_image_no_aiself"
                else -> null
            }

            // The click is reported only for linked or create states, but the picker opens in
            // every non-available state.
            if (linkType != null) {
                pluggableSpi(AITheaterProfileService::class.java)?.eventReporter()?.apply {
                    reportLinkClick(
                        if (chooseConfig.entranceParams.isFromCreation) 1 else 0,
                        linkType,
                        currentShootWay.orEmpty(),
                        "upload_page",
                        usageId,
                        null,
                        null,
                        null
                    )
                }
            }

            // Null when the activity extras lack shoot_way or were missing at first access.
            val albumInputEvent = replaceItemArgsLazy.value?.getString("shoot_way")
            // Any state that is not linked, including unknown ones, is labelled as having no AI
            // self.
            val aiSelfSource = if (isLinked) "ai_image_old_aiself" else "ai_image_no_aiself"

            val model = AITheaterProfileEventModel(
                usageId = usageId,
                linkSourcePageName = "upload_page",
                linkSourceType = "ai_theatre_ai_image",
                albumInputEvent = albumInputEvent,
                aiSelfSource = aiSelfSource
            )

            val pickerPageParams = ProfilePickerParams(
                showRecentlyHeader = true,
                albumAiAigcEntranceInfo = model
            )

            pluggableSpi(AITheaterProfileService::class.java)?.openProfilePicker(requireActivity(), pickerPageParams, null)
        }
    }


    /**
     * In a SAAActivity it pushes an album tab scene onto the navigation stack; in any other
     * activity it opens the //aime/tab route; with no activity nothing happens.
     */
    private fun goShootPage(shootWay: Int) {
        val activity: Activity? = mActivity

        if (activity is SAAActivity) {
            val cameraGroupScene =
                activity.sceneList().firstOrNull { it is TikTokCameraBaseGroupScene } as? TikTokCameraBaseGroupScene

            val tikTokCameraGroupBusiness =
                cameraGroupScene?.groupContext()?.let { CameraGroupBusinesses.from(it) }

            // If the camera group scene, its business or the navigation scene cannot be found, no
            // page is shown.
            if (tikTokCameraGroupBusiness != null) {
                val tabScene = AimeTabScene(tikTokCameraGroupBusiness, AimeTabEntry.ALBUM_AIME_IMAGE_TAB).apply {
                    showEnterAnimation = false
                    fromAlbumAiTab = shootWay
                }
                val navigationScene: NavigationScene? = SceneNavigation.find(this)
                if (navigationScene != null) {
                    navigationScene.LLIZLLLIL = false
                    navigationScene.LLLLLLZ(tabScene, null)

                    incrementalRefreshManager?.let { manager ->
                        manager.isReturningFromActivity = true
                        LogUtils.info(
                            AiContentLogger.DEFAULT,
                            "IncrementalRefreshManager",
                            "Marked as returning from activity"
                        )
                    }
                    tabScene.show()
                }
            }
        } else if (activity != null) {
            val enterFrom = mArguments?.getString("enter_from") ?: ""
            // The shootWay value travels in the extras as ai_self_is_from_album_ai_tab.
            val extras = Bundle().apply {
                CommonUtils.putBundleString("aime_tab_entry", "ALBUM_AIME_IMAGE_TAB", this)
                putInt("ai_self_is_from_album_ai_tab", shootWay)
            }

            SmartRouter.buildRoute(activity, "//aime/tab").apply {
                withParam("enter_from", enterFrom)
                withParam(extras)
                open()
            }
        }
    }

    /**
     * Inflates the loading stub at most once: after inflation loadingView is set, so later calls
     * return early.
     */
    override fun ensureLoadingView() {
        if (loadingView == null) {
            val stub = loadingStub
            if (stub != null) {
                stub.inflate()
                loadingView = contentRoot.findViewById(R.id.k05)
            }
        }
    }

    /**
     * Builds a new entry info on each call from a base entrance for ai_image_new_ai_self, copied
     * with the creation flag and the upload_page source.
     */
    fun buildAiSelfEntranceInfo(): AIGCEntranceInfo {

        return AIGCEntranceInfo.copyOf(
            AigcEntrances.create("ai_image_new_ai_self", AiSelfEntranceType.AI_IMAGE_NEW_AISELF, AIGC.RefPageName.UploadPage),
            null,
            null,
            chooseConfig.entranceParams.isFromCreation,
            null,
            null,
            "upload_page",
            null,
            null,
            null,
            false,
            false,
            65247
        )
    }

    /**
     * False for excluded or restricted scenes, for albumScene 57, 59 or 60, or when the experiment
     * value is false; the experiment defaults to true.
     */
    fun isAiSelfCreationSupported(): Boolean {
        return !(AlbumSceneRules.isExcludedScene(albumScene) ||
                AlbumSceneRules.isRestrictedScene(albumScene) ||
                (albumScene == 57 || albumScene == 60 || albumScene == 59) ||
                !ExperimentSettings.getInstance().getBoolean(
                    31744, "studio_album_support_ai_self_creation", true, false
                ))
    }

    fun aiSelfTaskViewModel(): AlbumAiSelfTaskViewModel {
        // The cast assumes the ref was created for AlbumAiSelfTaskViewModel, as aiSelfTaskLazy is.
        return aiSelfTaskLazy.value as AlbumAiSelfTaskViewModel
    }

    /**
     * Example: forbid_init_multi_mode true gives false; otherwise isMultiMode with the
     * default-multi setting gives true, and anything else defers to the per-scene setting for
     * albumScene.
     */
    fun shouldInitMultiMode(): Boolean {
        if (mArguments?.getBoolean("forbid_init_multi_mode", false) == true) return false
        val isMulti = if (isMultiMode && MultiSelectSettings.isMultiModeDefault()) {
            return true
        } else {
            MultiSelectSettings.isMultiModeForScene(albumScene, false)
        }
        return isMulti
    }

    fun processMedia(
        isAutoSelect: Boolean,
        showProgress: Boolean,
        mediaModel: MediaModel,
        jumpAllowed: Int,
        callback: () -> Unit
    ) {
        // Auto-select imports are tagged preview with duration 0; others are tagged select and
        // pass startTimeMillis.
        val enterFrom = if (isAutoSelect) "preview" else "select"
        val duration = if (isAutoSelect) 0L else startTimeMillis

        // albumScene != 0 is passed as the fifth argument to the import helper.
        mediaPickerLazy.value.importMedia(
            mediaModel,
            showProgress,
            duration,
            jumpAllowed,
            albumScene != 0,
            false,
            false,
            { status: Int, importDuration: Long ->
                reportImportDuration(mediaModel, enterFrom, status, 0, importDuration, currentShootWay.orEmpty())
                // On success the status is reported with error code 0 before the caller's callback
                // runs.
                callback()
            },
            { errorCode: Int, importDuration: Long ->
                reportImportDuration(mediaModel, enterFrom, jumpAllowed, errorCode, importDuration, currentShootWay.orEmpty())
                // On failure jumpAllowed fills the status slot, the guard is cleared, and the
                // caller's callback is not run.
                isMediaClickPending = false
            }
        )
    }

    companion object {

        /**
         * Sends the duration (cut to Int, so values beyond the Int range wrap) with the status,
         * scene, error code, type and media size as monitor data; a JSONException is logged
         * instead of thrown.
         */
        @JvmStatic
        fun reportImportDuration(
            model: MediaModel,
            enterMethod: String,
            enterFrom: Int,
            errorCode: Int,
            duration: Long,
            shootWay: String
        ) {
            try {
                JSONObject().apply {
                    put("duration", duration.toInt())

                    EventExtraBuilder().apply {
                        // The enterFrom argument is sent as its string form under the status key.
                        params.put("status", enterFrom.toString())
                        params.put("scene_name", shootWay)
                        params.put("errorCode", errorCode)
                        params.put("type", enterMethod)
                        params.put("width", model.width)
                        params.put("height", model.height)
                    }.build().let { statusParams ->
                        MonitorUtils.monitorDuration("aweme_video_import_duration", this, statusParams)
                    }
                }
            } catch (e: JSONException) {
                CommonUtils.logException(e)
            }
        }
    }
}
