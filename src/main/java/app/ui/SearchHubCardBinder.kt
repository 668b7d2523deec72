package app.ui

import Y.ARunnableS94S0100000_9
import Y.AObserverS128S0300000_9
import Y.AObserverS196S0100000_9
import Y.AObserverS70S0400000_9
import Y.AUListenerS244S0100000_9
import android.animation.ValueAnimator
import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.EntityCardTitle
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.model.SearchHubEntityCard
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.viewmodel.SearchHubHeaderVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.viewmodel.SearchHubVM
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS288S0300000_9
import kotlin.jvm.internal.AwS403S0200000_9
import kotlin.jvm.internal.AwS437S0200000_9
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS536S0100000_9
import kotlin.jvm.internal.AwS571S0100000_9

object SearchHubCardBinder {

    @JvmField
    var topOffset: Int = 0

    @JvmField
    val entityMarginPx: Int = DimenUtils3.toPx(DpConverter.toDp(8))

    @JvmStatic
    fun isEntitySwitch(param: SearchResultParam?): Boolean {
        return param?.enterMethod == "entity_switch" && param?.filterOption == null
    }

    // Animates the group's top margin back to zero.
    @JvmStatic
    fun animateTopMarginToZero(group: ViewGroup) {
        val params = group.layoutParams as? ViewGroup.MarginLayoutParams
        val animator = ValueAnimator.ofInt(params?.topMargin ?: 0, 0)
        animator.interpolator = AnimInterpolators.defaultInterpolator()
        animator.duration = 250L
        animator.addUpdateListener(AUListenerS244S0100000_9(group, 5))
        animator.start()
    }

    @JvmStatic
    fun bindEntityCard(
        fragment: SearchJediMixFeedFragment,
        recyclerView: RecyclerView,
        entityCard: SearchHubEntityCard?,
    ) {
        val topCardInfo: EntityCardTitle = entityCard?.topCardInfo ?: return
        val headerVmClass = SearchHubHeaderVM::class
        val vmScope: Any = DefaultVMScope
        val keyFactory = AwS536S0100000_9(headerVmClass, 1198)
        val argumentsAcceptor = AFwS231S0000000_9.`get$arr$`(387)
        val headerVmLazy = if (vmScope == ParentVMScope) {
            AssemVMLazy(
                VMKeys.keyOf(fragment, headerVmClass), keyFactory, DefaultStateInitializer(),
                ParentStoreOwnerProvider(fragment, true), ParentLifecycleOwnerProvider(fragment, true),
                AwS536S0100000_9(fragment, 1199),
                ScopeOwnerProvider(fragment, true), ScopeHostProvider(fragment, true),
                ScopeFactoryProvider(fragment, true), argumentsAcceptor
            )
        } else if (vmScope is HierarchyVMScope) {
            HierarchyVMLazyFactory.create(
                fragment, vmScope, VMKeys.keyOf(fragment, headerVmClass), keyFactory,
                AwS536S0100000_9(fragment, 1200), argumentsAcceptor, null, null, null
            )
        } else {
            if (vmScope != vmScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                VMKeys.keyOf(fragment, headerVmClass), keyFactory, DefaultStateInitializer(),
                VMKeys.storeOwnerOf(fragment), VMKeys.lifecycleOwnerOf(fragment),
                AwS536S0100000_9(fragment, 1201),
                ScopeOwnerProvider(fragment, false), ScopeHostProvider(fragment, false),
                ScopeFactoryProvider(fragment, false), argumentsAcceptor
            )
        }
        val headerVm = headerVmLazy.value
        val currentTopCardInfo = entityCard.topCardInfo
        if (currentTopCardInfo != null) {
            EntityHeaderCache.clear()
            headerVm.setStateImmediate(AwS571S0100000_9(currentTopCardInfo, 445))
        }

        val rootView = fragment.view?.findViewById<View>(R.id.hue) as? ViewGroup
            ?: return

        val containerDyp = rootView.findViewById<View>(R.id.hq_)
        val containerGroup = containerDyp as? ViewGroup
        val patch = if (containerGroup != null && containerGroup.childCount == 0) {
            topCardInfo.dynamicPatch
        } else {
            null
        }

        val hubActivity = if (patch != null) fragment.activity else null
        val hubVm = hubActivity?.let { HubViewModelProviders.of(fragment, it).get(SearchHubVM::class.java) }

        if (patch != null && hubActivity != null && hubVm != null) {
            val hubHeaderVmClass = SearchHubHeaderVM::class
            val hubKeyFactory = AwS528S0100000_1(hubHeaderVmClass, 272)
            val hubArgumentsAcceptor = AFwS231S0000000_9.`get$arr$`(386)
            val hubHeaderVmLazy = if (vmScope == ParentVMScope) {
                AssemVMLazy(
                    VMKeys.keyOf(fragment, hubHeaderVmClass), hubKeyFactory, DefaultStateInitializer(),
                    ParentStoreOwnerProvider(fragment, true), ParentLifecycleOwnerProvider(fragment, true),
                    AwS536S0100000_9(fragment, 1193),
                    ScopeOwnerProvider(fragment, true), ScopeHostProvider(fragment, true),
                    ScopeFactoryProvider(fragment, true), hubArgumentsAcceptor
                )
            } else if (vmScope is HierarchyVMScope) {
                HierarchyVMLazyFactory.create(
                    fragment, vmScope, VMKeys.keyOf(fragment, hubHeaderVmClass), hubKeyFactory,
                    AwS536S0100000_9(fragment, 1194), hubArgumentsAcceptor, null, null, null
                )
            } else {
                if (vmScope != vmScope) {
                    throw IllegalArgumentException("Do not support this scope here.")
                }
                AssemVMLazy(
                    VMKeys.keyOf(fragment, hubHeaderVmClass), hubKeyFactory, DefaultStateInitializer(),
                    VMKeys.storeOwnerOf(fragment), VMKeys.lifecycleOwnerOf(fragment),
                    AwS536S0100000_9(fragment, 1195),
                    ScopeOwnerProvider(fragment, false), ScopeHostProvider(fragment, false),
                    ScopeFactoryProvider(fragment, false), hubArgumentsAcceptor
                )
            }
            val hueVM = hubHeaderVmLazy.value as SearchHubHeaderVM
            topOffset = -1

            val container = rootView.findViewById<View>(R.id.hq_) as FrameLayout

            val startTimestamp = SystemClock.elapsedRealtime()

            val lifecycleOwner: LifecycleOwner

            val context = fragment.context
            if (context != null) {
                val schema = patch.schema

                // Render with the lynx kit view when enabled for entity cards, else with a spark container.
                if (LynxSceneConfig.enabledScenes().contains("entity")) {
                    val loaderHolder = LynxCardHolderFactory.create(fragment, container, null)
                    val loadEndTimestamp = SystemClock.elapsedRealtime()

                    val tracker = loaderHolder.itemView as EntityItemView

                    var bindCallback: PreloadedBindCallback? = null
                    val usePreloaded: Boolean
                    if (!SearchPreLayoutManager.canReuse(null, schema) &&
                        !EntityPatchFilter.isFirstAttemptFlow(schema) &&
                        !EntityCardGate.isEnabled() ||
                        !SearchPreLayoutManager.hasWorkingRequest(fragment, schema)
                    ) {
                        usePreloaded = false
                    } else {
                        usePreloaded = true
                        val k = SearchPreLayoutManager.normalizeKey(schema, false)
                        val requests = SearchPreLayoutManager.requestsFor(fragment)
                        if (requests != null) {
                            val matchedRequest = requests[k] as PreloadRequest?
                            if (matchedRequest != null) {
                                val view = matchedRequest.liteView
                                if (view != null) {
                                    hubVm.sceneHandler = view
                                }
                            }
                        }
                        bindCallback = PreloadedBindCallback(PreloadedViewBinder(fragment, tracker))
                    }

                    EntityCardRenderer.bind(
                        tracker,
                        patch,
                        buildEntityParams(hubVm, isDefault = true),
                        usePreloaded,
                        SparkContainerListener(hubVm, 8),
                        bindCallback,
                        null,
                        null,
                    )
                    val vmTimestamp = hubVm.timestamp
                    val searchCtx = SearchContextHolder.of(container).stateStore().currentState() as SearchContext

                    val reqId = searchCtx.pageSession

                    if (EntityCardGate.isEnabled()) {
                        hubVm.dynamicPatch = patch
                        hubVm.searchDuration = vmTimestamp
                        hubVm.searchPageKey = reqId
                    }

                    val renderStart = SystemClock.elapsedRealtime()
                    container.addView(tracker)
                    lifecycleOwner = ViewLifecycleOwner(tracker)

                    EntityLoadTracker.record(
                        loadEndTimestamp - startTimestamp,
                        renderStart - loadEndTimestamp,
                        true,
                        startTimestamp,
                        renderStart,
                        fragment,
                        schema
                    )

                    val subscription = StateSubscriptions.selectSubscribe(
                        fragment, hueVM, HubCardTypeA.INSTANCE, SubscribeConfigs.unique(),
                        AwS437S0200000_9(hubVm, container, 10), 4
                    )
                    LifecycleDisposer.doOnDestroy(lifecycleOwner, AwS536S0100000_9(subscription, 1196))

                    if (EntityCardGate.isEnabled()) {
                        hubVm.entityData.observe(lifecycleOwner, AObserverS128S0300000_9(container, hubVm, hueVM, 0))
                    }
                } else {
                    val liteView: Activity? = fragment.context?.let { getActivityFromContext(it) }
                    val shouldHandle = when {
                        SafConfig.isEnabled() -> liteView is SafActivity
                        liteView is SafActivity -> liteView.enableSAF
                        else -> false
                    }
                    var parentScene: SceneHost5? = null
                    if (shouldHandle) {
                        var currentFragment: Fragment? = fragment
                        while (currentFragment != null) {
                            if (currentFragment is SceneHost5) {
                                parentScene = currentFragment
                                break
                            }
                            currentFragment = currentFragment.parentFragment
                        }
                    }

                    val sparkLoader = BaseLoader(
                        fragment,
                        ViewHelper2.wrapContext(context, parentScene),
                        fragment,
                        SearchPageType2.SEARCH_HUB,
                        16,
                    ).apply {
                        attachProvider(SearchContextHolder.ofFragment(fragment))
                        fragment.activity?.let { activity ->
                            addListener(ActivityLoadListener(fragment, false, activity))
                            addListener(FragmentLoadListener(fragment, activity))
                        }
                    }

                    val loadTimestamp = SystemClock.elapsedRealtime()
                    sparkLoader.load(
                        patch,
                        buildEntityParams(hubVm, isDefault = true),
                        (SafSettings.lazyValue.value as String).length > 0,
                        true,
                        false,
                        null
                    )
                    val loadEndTimestamp2 = SystemClock.elapsedRealtime()

                    container.addView(sparkLoader.sparkView)
                    lifecycleOwner = sparkLoader.sparkView?.let { ViewLifecycleOwner(it) } ?: fragment

                    EntityLoadTracker.record(
                        loadTimestamp - startTimestamp,
                        loadEndTimestamp2 - loadTimestamp,
                        false,
                        startTimestamp,
                        loadEndTimestamp2,
                        fragment,
                        schema
                    )

                    val sparkCtx: SparkContext? = sparkLoader.sparkView?.sparkContext
                    val subscription = StateSubscriptions.selectSubscribe(
                        fragment, hueVM, HubCardTypeB.INSTANCE, SubscribeConfigs.unique(),
                        AwS288S0300000_9(sparkLoader, hubVm, sparkCtx, 4), 4
                    )
                    LifecycleDisposer.doOnDestroy(lifecycleOwner, AwS536S0100000_9(subscription, 1197))
                }
            } else {
                lifecycleOwner = fragment
            }

            hubVm.cardData.observe(lifecycleOwner, AObserverS70S0400000_9(recyclerView, rootView, hubVm, hueVM, 0))
            hubVm.patchData.observe(lifecycleOwner, AObserverS70S0400000_9(rootView, patch, recyclerView, hubVm, 1))
            hubVm.enabledAlias.observe(lifecycleOwner, AObserverS196S0100000_9(rootView, 94))

            val scrollingContainer = fragment.view?.findViewById<View>(R.id.scb) as? ViewGroup
            val firstScrollView: View? = if (scrollingContainer != null && scrollingContainer.childCount > 0) {
                scrollingContainer.getChildAt(0)
            } else {
                null
            }

            val previousHeight = IntHolder().apply {
                element = rootView.height
            }

            val layoutListener = HeaderLayoutListener(rootView, previousHeight, firstScrollView, fragment, recyclerView, hubVm)
            LifecycleDisposer.doOnDestroy(lifecycleOwner, AwS403S0200000_9(rootView, layoutListener, 61))
            LayoutListeners.add(rootView, layoutListener)
            ViewOffsets.setMarginTop(0, rootView)

            val scrollListener = HeaderScrollListener(rootView, hubVm, patch)
            LifecycleDisposer.doOnDestroy(lifecycleOwner, AwS403S0200000_9(recyclerView, scrollListener, 62))
            recyclerView.addOnScrollListener(scrollListener)
        }

        topOffset = rootView.height - entityMarginPx
        val abilityOffset = ScopeAbilities.get(
            FragmentScopes.scopeOf(fragment, null),
            SearchTopFragmentAbility::class.java,
            null
        )?.getCurrentIndex() ?: 0

        val offset = if (topOffset >= 0) topOffset else 0
        ViewOffsets.setPaddingTop(offset + abilityOffset, recyclerView)
    }

    @JvmStatic
    fun resetEntityCard(
        fragment: Fragment,
        recyclerView: RecyclerView,
        card: SearchHubEntityCard?,
        resetMarginOnEmpty: Boolean,
    ) {
        val topCardInfo: EntityCardTitle? = card?.topCardInfo
        val entityContainer = fragment.view?.findViewById<View>(R.id.hq_) as? ViewGroup ?: return

        if (topCardInfo != null && EntityCardUtils.hasDynamicPatch(card)) {
            ViewVisibility.setVisibility(View.VISIBLE, entityContainer)
            val paramKey = (SearchContextHolder.of(recyclerView).stateStore().currentState() as SearchContext).pageKey
            val data = ResultStateStore.recordFor(paramKey)

            val feed: SearchMixFeed? = card?.searchMixFeed
            data.run {
                if (this != DefaultResultHolder) {
                    bottomFeed = feed
                }
            }

            HandlerHook.viewPost(recyclerView, ARunnableS94S0100000_9(recyclerView, 94))
            StringBuilderPool.release(
                StringBuilderPool.acquire()
                    .append("call scroll to position 0, current ")
                    .append(recyclerView.computeVerticalScrollOffset())
            )
            return
        }

        ViewVisibility.setVisibility(View.GONE, entityContainer)
        val pageKey = (SearchContextHolder.of(recyclerView).stateStore().currentState() as SearchContext).pageKey
        val tracker = ResultStateStore.recordFor(pageKey)
        tracker.run {
            if (this != DefaultResultHolder) {
                bottomFeed = null
            }
        }

        if (resetMarginOnEmpty) {
            ViewOffsets.setPaddingTop(0, recyclerView)
            recyclerView.scrollToPosition(0)
        }

        val hubActivity = fragment.activity ?: return
        val vm = HubViewModelProviders.of(fragment, hubActivity).get(SearchHubVM::class.java)
        if (vm != null && EntityCardGate.isEnabled()) {
            vm.dynamicPatch = null
            vm.searchDuration = 0L
            vm.searchPageKey = ""
        }
    }

    @JvmStatic
    fun buildEntityParams(
        hubVM: SearchHubVM,
        isDefault: Boolean,
    ): MutableMap<String, Any> {
        val entityId = hubVM.timestamp
        val isValidId = entityId.toString()

        val params = LinkedHashMap<String, Any>()
        params["entity_id"] = isValidId
        if (isDefault) {
            params["lynxBindTime"] = System.currentTimeMillis().toString()
        }
        if (BooleanGateC.isEnabled()) {
            params["is_first_screen"] = "1"
        }
        params["universalRank"] = 0
        return params
    }

    @JvmStatic
    fun applyContainAlpha(fragment: Fragment, disableAlign: Boolean) {
        val patchEnabled = EntityCardGate.isEnabled()
        if (!patchEnabled) return

        val rootView = (fragment.view?.findViewById<View>(R.id.hue) as? ViewGroup) ?: return
        if (disableAlign) {
            ViewVisibility.setVisibility(View.VISIBLE, rootView)
        }
        val isEnabledAlias = rootView is ContainAlphaGroup

        if (isEnabledAlias) {
            (rootView as? ContainAlphaGroup)?.setContainAlphaForStreamPatch(disableAlign)
        }
    }

    @JvmStatic
    fun updateEntityPatchData(
        patch: DynamicPatch,
        hubVm: SearchHubVM,
        view: View,
    ) {
        val paramView = SearchContextHolder.of(view)
            .stateStore()
            .currentState() as SearchContext

        val pageKey = paramView.pageSession
        val searchId = hubVm.timestamp

        // Skip when the same patch was already bound for this entity and page.
        if (EntityCardGate.isEnabled() &&
            hubVm.dynamicPatch == patch &&
            hubVm.searchDuration == searchId &&
            hubVm.searchPageKey == pageKey
        ) return

        hubVm.sceneHandler?.let { lynxView ->
            val paramsMap = buildEntityParams(hubVm, isDefault = false)
            val hybridContext = lynxView.hybridContext

            lynxView.updateData(
                PatchDataBuilder2.buildPatchData(
                    patch,
                    paramsMap,
                    hybridContext
                )
            )
        }

        val latestEntityId = hubVm.timestamp
        if (EntityCardGate.isEnabled()) {
            hubVm.dynamicPatch = patch
            hubVm.searchDuration = latestEntityId
            hubVm.searchPageKey = pageKey
        }
    }
}
