package app.ui

import Y.ARunnableS114S0100000_29
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.assem.ability.ECMixMallLifecycleAbility
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.assem.ability.EcMixMallDiversionAbility
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.Pair
import kotlin.jvm.internal.AFwS266S0000000_29
import kotlin.jvm.internal.AwS556S0100000_29

class ShopMallMixView(context: Context, attr: AttributeSet?) :
    FeedBody(context, attr, 0), RefreshListener8 {

    var hybridListView: MixMallNestedRecyclerView? = null
    var hybridListViewHeader: MixMallRecyclerView? = null
    var hybridListViewRefresh: RefreshLayout3? = null

    val refreshLayout: RefreshLayout3 = findViewById(R.id.je3)
    var loadingStateListeners: CopyOnWriteArrayList<LoadingStateListener2>? = null
    var isInitialized = false
    var loadDoneNotified = false
    var refreshPending = false

    private var loadCallback: ViewLifecycleHook? = null

    override val headerImage: View?
        get() = findViewById(R.id.j4n)

    override val bodyImage: View?
        get() = findViewById(R.id.bxd)

    override val containerImage: View?
        get() = findViewById(R.id.eh0)

    override val bodyView: ViewGroup?
        get() = getHybridListViewRefreshFromXml()

    override val headerView: MixMallRecyclerView?
        get() = getHybridListViewHeaderFromXml()

    override val bodyList: MixMallNestedRecyclerView?
        get() = getHybridListViewFromXml()

    override val layoutId: Int
        get() = R.layout.aye

    fun getHybridListViewFromXml(): MixMallNestedRecyclerView? {
        if (hybridListView == null) {
            hybridListView = findViewById(R.id.je1)
        }
        return hybridListView
    }

    fun getHybridListViewHeaderFromXml(): MixMallRecyclerView? {
        if (hybridListViewHeader == null) {
            hybridListViewHeader = findViewById(R.id.je2)
        }
        return hybridListViewHeader
    }

    fun getHybridListViewRefreshFromXml(): RefreshLayout3? {
        if (hybridListViewRefresh == null) {
            hybridListViewRefresh = findViewById(R.id.je3)
        }
        return hybridListViewRefresh
    }

    fun setHybridListViewFromXml(recyclerView: MixMallNestedRecyclerView?) {
        this.hybridListView = recyclerView
    }

    fun setHybridListViewHeaderFromXml(recyclerView: MixMallRecyclerView?) {
        this.hybridListViewHeader = recyclerView
    }

    fun setHybridListViewRefreshFromXml(recyclerView: RefreshLayout3?) {
        this.hybridListViewRefresh = recyclerView
    }

    init {
        refreshLayout.setOnRefreshListener(this)
    }

    override fun onLoadMoreState(ct: LoadMoreState5) {
        val appDep = (if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.ensureLoaded()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator9.ensureLoaded()
            ServiceLocator9.registry.getService(IApplicationDependencyService::class.java)
        }) as IApplicationDependencyService
        if (appDep.isDebug) PerfLogger.logPerf("MixMall", "onLoadMoreStateChanged: ${ct.name}")
        when (ct) {
            is LoadMoreStartEvent -> {}
            is LoadMoreSuccess -> reportFetchEvent(true, "", ct.request, getController())
            is LoadMoreErrorEvent -> {
                dispatchAndClearCallbacks(false)
                reportFetchEvent(false, ct.errorMessage, ct.request, getController())
            }
            else -> {}
        }
    }

    override fun onPageState(cl: FetchKind) {
        val appDep = (if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.ensureLoaded()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator9.ensureLoaded()
            ServiceLocator9.registry.getService(IApplicationDependencyService::class.java)
        }) as IApplicationDependencyService
        if (appDep.isDebug) PerfLogger.logPerf("mmk_vc", "onPageStateChanged: ${cl.key}")

        when (cl) {
            is RenderState3 -> {
                MainThreadExecutor.runDelayed(0L, AwS556S0100000_29(this, 79))
                openDiversion()
                updateDiversionState(true)
                refreshLayout.setRefreshing(false)
                dispatchAndClearCallbacks(true)
                getController()?.session?.vmMap?.let { MapLookup.find("shop_mix_mall_vm", it) }?.let { vm ->
                    if (vm is ShopMallMixViewModel) {
                        vm.setState(AFwS266S0000000_29.`get$arr$`(116))
                    }
                }
                MixMallServices.getMixMallService(getController()?.serviceRegistry ?: return)
                    ?.setSchema("refreshEnd")
            }
            is ErrorState22 -> {
                val appDep2 = (if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator9.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val service =
                        ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                    ServiceLoadMonitor.report(
                        elapsedRealtime,
                        1,
                        IApplicationDependencyService::class.java.name,
                        service?.javaClass?.name,
                        service != null
                    )
                    service
                } else {
                    ServiceLocator9.ensureLoaded()
                    ServiceLocator9.registry.getService(IApplicationDependencyService::class.java)
                }) as IApplicationDependencyService
                if (appDep2.isDebug) PerfLogger.logPerf("MixMall", "error type: ${cl.errorType}")
                refreshLayout.setRefreshing(false)
                dispatchAndClearCallbacks(false)
                when (cl.errorType) {
                    CardErrorType2.REFRESH_ERROR -> {
                        getController()?.session?.vmMap?.let { MapLookup.find("shop_mix_mall_vm", it) }?.let { vm ->
                            if (vm is ShopMallMixViewModel) {
                                vm.onLoadError(this)
                            }
                        }
                        notifyLoadDone()
                    }
                    CardErrorType2.CARD_RENDER_ERROR -> {
                        getController()?.session?.vmMap?.let { MapLookup.find("shop_mix_mall_vm", it) }?.let { vm ->
                            if (vm is ShopMallMixViewModel) {
                                vm.onLoadError(this)
                            }
                        }
                        notifyLoadDone()
                    }
                    else -> {}
                }
            }
            is LoadingState39 -> {
                getController()?.session?.vmMap?.let { MapLookup.find("shop_mix_mall_vm", it) }?.let { vm ->
                    if (vm is ShopMallMixViewModel) {
                        if (vm.getState().loadDataStatus !is Success4) {
                            vm.setState(AFwS266S0000000_29.`get$arr$`(115))
                        }
                    }
                }
                MixMallServices.getMixMallService(getController()?.serviceRegistry ?: return)
                    ?.updateTabState("refreshStart", false)
            }
            is ShowFetchState -> {
                refreshLayout.setRefreshing(false)
                dispatchAndClearCallbacks(true)
                getController()?.session?.pageStructure?.putParam("is_use_cache", "0", DataSource6.NATIVE, emptyMap())
                MainThreadExecutor.runDelayed(0L, AwS556S0100000_29(this, 80))
            }
            is OverState -> {
                MainThreadExecutor.runDelayed(0L, AwS556S0100000_29(this, 81))
                updateDiversionState(false)
                getController()?.session?.vmMap?.let { MapLookup.find("shop_mix_mall_vm", it) }?.let { vm ->
                    if (vm is ShopMallMixViewModel) {
                        vm.setState(AFwS266S0000000_29.`get$arr$`(116))
                    }
                }
                LatencyMonitor.mark("ec_mix_mall_open")
                if (MixMallBlockConverter.blockOptLazy.value.enable) {
                    val blockConfigs = MixMallBlockConverter.blockConfigsLazy.value
                    BlockRunnableState.started.compareAndSet(false, true)
                    TaskRunner.run(ARunnableS114S0100000_29(blockConfigs, 159))
                }
                MixMallJatoHelper.applyJatoReset(MixMallConfig.jatoLazy.value)
            }
            is ShowCacheState -> {
                getController()?.session?.vmMap?.let { MapLookup.find("shop_mix_mall_vm", it) }?.let { vm ->
                    if (vm is ShopMallMixViewModel) {
                        val globalContext = vm.globalContext
                        val loadMetrics = vm.loadMetrics
                        if (PreloadConfig.isV2Enabled()) {
                            MixMallPreloadSettings.getConfig()?.preloadScene?.afterCacheRender?.let { afterCacheRender ->
                                PreloadConfig.preloadCards(
                                    PreloadScene.AFTER_CACHE,
                                    afterCacheRender,
                                    globalContext,
                                    loadMetrics
                                )
                            }
                        } else {
                            PreloadConfig.bindContext(globalContext)
                            PreloadConfig.prepare()
                            if (PreloadConfig.cardPreloadEnabled.value) {
                                PreloadConfig.preloadByConfig(
                                    PreloadConfig.currentConfig(),
                                    PreloadScene.AFTER_CACHE,
                                    loadMetrics,
                                    globalContext
                                )
                            }
                            if (PreloadConfig.resourcePreloadEnabled.value) {
                                PreloadConfig.preloadResources(
                                    PreloadConfig.currentConfig(),
                                    PreloadScene.AFTER_CACHE,
                                    loadMetrics
                                )
                            }
                        }
                    }
                }
                refreshLayout.setRefreshing(false)
                MainThreadExecutor.runDelayed(0L, AwS556S0100000_29(this, 82))
                getController()?.session?.vmMap?.let { MapLookup.find("shop_mix_mall_vm", it) }?.let { vm ->
                    if (vm is ShopMallMixViewModel) {
                        vm.setState(AFwS266S0000000_29.`get$arr$`(116))
                    }
                }
            }
            else -> {}
        }
    }

    fun dispatchAndClearCallbacks(success: Boolean) {
        loadingStateListeners?.forEach { it.onStateChanged(success) }
        loadingStateListeners?.clear()
        refreshPending = false
    }

    override fun requestLoad(
        trigger: String?,
        reason: String?,
        params: Map<String, Any?>?,
        listener: BooleanCallbackAdapter9
    ) {
        if (loadingStateListeners == null) {
            loadingStateListeners = CopyOnWriteArrayList()
        }
        loadingStateListeners?.addIfAbsent(listener)

        val controller = getController()
        val scheduler = controller?.dataService
        val selectedTabContent = scheduler?.currentState()?.getTabContent()
        val selectedTab: MixMallTab? = selectedTabContent?.let { ListProtector.get(it.tabItems, it.lastIndex) }
        val tabId = if (TextUtils.isEmpty(trigger)) selectedTab?.tabKey ?: "0" else trigger
        val selectdTabIndex = selectedTab?.selectedIndex ?: -1
        val tabName = selectedTab?.title ?: ""
        val controller1 = getController()
        val trackMap =
            controller1?.serviceRegistry?.getService(TabTrackParamsProvider::class.java)
                ?.getTabTrackParams(selectedTabContent?.lastIndex ?: -1)

        val trackParams = MapBuilder.of(Pair("feed_tab_index", selectedTabContent?.lastIndex))

        val controller2 = getController()
        controller2?.dataService?.handleIntent(
            RefreshRequest2(
                context,
                MixMallRequest(
                    trigger = tabId ?: "0",
                    selectedTabIndex = selectdTabIndex,
                    selectedTabName = tabName,
                    loadType = "fetch",
                    fetchInfo = reason,
                    extras = params,
                    requestParam = trackMap,
                    trackParams = trackParams,
                    timestamp = System.currentTimeMillis(),
                    tabSkipSmooth = false,
                )
            ),
        )
    }

    override fun requestRefresh(
        loadType: Int,
        scene: String?,
        fetchInfo: String?,
        extras: Map<String, Any?>?,
        tabId: String?,
        tabSkipSmooth: Boolean,
        listener: LoadingStateListener2?
    ) {
        if (listener != null) {
            if (loadingStateListeners == null) {
                loadingStateListeners = CopyOnWriteArrayList()
            }
            loadingStateListeners?.addIfAbsent(listener)
        }
        // A refresh is only accepted once the page has settled and no other refresh is pending.
        val canRefresh =
            getController()?.viewModel?.stateFlow?.value?.let {
                it == ShowFetchState ||
                    it == OverState ||
                    it == RenderState3 ||
                    it is ErrorState22
            } == true
        if (!canRefresh) {
            PerfLogger.logSkipped()
            return
        }
        if (refreshPending) {
            PerfLogger.logSkipped()
            return
        }
        refreshPending = true
        when (loadType) {
            0 -> loadData(
                scene,
                fetchInfo,
                extras,
                isError = false,
                cacheCleared = false,
                tabId = tabId,
                tabSkipSmooth = tabSkipSmooth
            )
            1 -> {
                refreshLayout.setRefreshing(true)
                loadData(
                    scene,
                    fetchInfo,
                    extras,
                    isError = true,
                    cacheCleared = false,
                    tabId = tabId,
                    tabSkipSmooth = tabSkipSmooth
                )
            }
            2 -> {
                refreshLayout.setRefreshing(true)
                loadData(
                    scene,
                    fetchInfo,
                    extras,
                    isError = true,
                    cacheCleared = true,
                    tabId = tabId,
                    tabSkipSmooth = tabSkipSmooth
                )
            }
        }
    }

    fun loadData(
        scene: String?,
        fetchInfo: String?,
        extras: Map<String, Any?>?,
        isError: Boolean?,
        cacheCleared: Boolean?,
        tabId: String?,
        tabSkipSmooth: Boolean
    ) {
        if (isError == true) {
            val tabController =
                getController()?.serviceRegistry?.getService(
                    TabController::class.java
                )
            tabController?.showError(if (cacheCleared == true) 1 else 0, "top")
        }

        val controller = getController()
        val scheduler = controller?.dataService
        val selectedTabContent = scheduler?.currentState()?.getTabContent()
        val selectdTabKey =
            tabId ?: selectedTabContent?.tabItems?.let {
                CollectionHelper.getItem<MixMallTab>(selectedTabContent.lastIndex, it)
            }?.tabKey
                ?: "0"

        val controller1 = getController()
        val trackMap =
            controller1?.serviceRegistry?.getService(TabTrackParamsProvider::class.java)
                ?.getTabTrackParams(selectedTabContent?.lastIndex ?: -1)

        val trackParams = MapBuilder.of(Pair("feed_tab_index", selectedTabContent?.lastIndex ?: 0))

        pluggableSpi(IMallLandingPerfTracker::class.java)?.trackLanding(
            null,
            MallTabState.mallTabConfig?.launchFlag
        )
        val controller2 = getController()
        controller2?.dataService?.handleIntent(
            LoadMoreRequest2(
                context,
                MixMallRequest(
                    trigger = selectdTabKey,
                    loadType = scene,
                    fetchInfo = fetchInfo,
                    extras = extras,
                    requestParam = trackMap,
                    trackParams = trackParams,
                    tabSkipSmooth = tabSkipSmooth
                )
            )
        )
    }

    fun notifyLoadDone() {
        if (!loadDoneNotified) {
            loadDoneNotified = true
            loadCallback?.onExit()
        }
    }

    fun setLoadCallback(callback: ViewLifecycleHook?) {
        this.loadCallback = callback
    }

    fun applyPageStyle() {
        val loadMetrics = getController()?.session?.loadMetrics
        initRuntimeCard(loadMetrics)
        val statusBarStyle = getController()?.dataService?.currentState()?.style?.statusBarStyle
        val statusBarStyleStr = when (statusBarStyle) {
            1 -> "dark"
            2 -> "light"
            else -> "adaptive"
        }
        getController()?.session?.vmMap?.let { MapLookup.find("shop_mix_mall_vm", it) }?.let { vm ->
            if (vm is ShopMallMixViewModel) {
                vm.setState { copy(styleDark = statusBarStyleStr) }
            }
        }
        if (!isInitialized) {
            isInitialized = true
            getController()?.viewModel?.onPageShown()
            loadCallback?.onEnter()
        }
    }

    fun initRuntimeCard(loadMetrics: LoadMetrics?) {
        val appDep = (if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.ensureLoaded()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
            service
        } else {
            ServiceLocator9.ensureLoaded()
            ServiceLocator9.registry.getService(IApplicationDependencyService::class.java)
        }) as IApplicationDependencyService
        if (appDep.isDebug) PerfLogger.logPerf("MixMall", "ShopMallMixView.trigger initRuntimeCard xxxx ")
        val pageData = getController()?.dataService?.currentState()
        val cache = pageData?.cachedState
        val diversionRef =
            TuxDialogHelper.resolveActivity(context)?.let { activity ->
                AbilityRegistry.getAbility(
                    AbilityScope.forActivity(activity, null),
                    EcMixMallDiversionAbility::class.java,
                    null
                )
            }
        diversionRef?.showDiversion(
            context,
            cache?.itemInfo?.lynx?.schema,
            cache?.toPayloadMap(),
            pageData?.title,
            this
        )
    }

    fun updateDiversionState(isVisibility: Boolean) {
        val diversionRef =
            TuxDialogHelper.resolveActivity(context)?.let { activity ->
                AbilityRegistry.getAbility(
                    AbilityScope.forActivity(activity, null),
                    EcMixMallDiversionAbility::class.java,
                    null
                )
            }
        diversionRef?.setDiversionVisible(isVisibility)
        if (!isVisibility) {
            TuxDialogHelper.resolveActivity(context)?.let { activity ->
                AbilityRegistry.getAbility(
                    AbilityScope.forActivity(activity, null),
                    ECMixMallLifecycleAbility::class.java,
                    null
                )
            }?.onPageExit()
        }
    }

    fun openDiversion() {
        val currentState = getController()?.dataService?.currentState()?.diversionCard
        val key = currentState?.itemKey
        val diversionRef =
            TuxDialogHelper.resolveActivity(context)?.let { activity ->
                AbilityRegistry.getAbility(
                    AbilityScope.forActivity(activity, null),
                    EcMixMallDiversionAbility::class.java,
                    null
                )
            }
        diversionRef?.bindPageData(
            this,
            currentState?.itemInfo?.lynx?.schema,
            key,
            currentState?.toPayloadMap()
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val controller = getController()
            controller?.eventCenter?.postEvent("ec_mix_mall_motion_event_action_down", null, null, false)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onRefresh() = loadData("fetch", "pull", null, true, false, null, false)

    override fun findItemView(itemId: String?, viewName: String?, tabKey: String?): QuadViews {
        val listView = bodyList
        val result: QuadViews
        if (StringUtils.hasText(tabKey)) {
            val selectedTabContent =
                getController()?.dataService?.currentState()?.getTabContent()
                    ?: return QuadViews(null, null, null, null)
            val currentSelectedIndex =
                ListProtector.get(
                    selectedTabContent.tabItems,
                    selectedTabContent.lastIndex
                ).tabKey
            if (tabKey != currentSelectedIndex) {
                return QuadViews(null, null, null, null)
            }
            val targetTabHybridViewMap = listView!!.getChildRecyclerViews()
            val targetTabId = targetTabHybridViewMap[tabKey]?.get()
            if (targetTabId != null) {
                result =
                    findViewHolderTarget(
                        targetTabId,
                        itemId,
                        viewName
                    )
            } else {
                return QuadViews(null, null, null, null)
            }
        } else {
            result =
                findViewHolderTarget(
                    headerView!!,
                    itemId,
                    viewName
                )
            if (result.anchorView != null) {
                return result
            }
            return findViewHolderTarget(
                listView!!,
                itemId,
                viewName
            )
        }
        return result
    }

    companion object {
        // Searches the attached holders for the item and, if a view name is given, for that child view.
        fun findViewHolderTarget(
            recyclerView: RecyclerView,
            itemId: String?,
            viewName: String?
        ): QuadViews {
            val childCount = recyclerView.childCount
            for (i in 0 until childCount) {
                val child = recyclerView.getChildAt(i)
                val holder = recyclerView.getChildViewHolder(child)
                if (holder is MixMallViewHolder) {
                    val item = holder.item
                    if (item?.getItemId() == itemId && holder is ViewFinder10) {
                        if (!viewName.isNullOrEmpty()) {
                            val targetView = holder.findViewByName(viewName)
                            return QuadViews(recyclerView, child, targetView, targetView)
                        }
                        return QuadViews(recyclerView, child, null, child)
                    }
                }
            }
            return QuadViews(recyclerView, null, null, null)
        }

        fun reportFetchEvent(
            isSuccess: Boolean,
            errorMsg: String?,
            request: MixMallRequest,
            controller: MixContext?
        ) {
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(FastMainDispatchers.defaultPool),
                body = TrackRdLoadMoreContinuation(
                    controller,
                    request.timestamp ?: 0L,
                    System.currentTimeMillis(),
                    if (MixMallRequest.debugEnabled) 1 else 0,
                    request,
                    isSuccess,
                    errorMsg,
                    null
                )
            )
        }
    }
}
