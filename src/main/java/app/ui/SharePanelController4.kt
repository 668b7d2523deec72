/*
 * Builds the contact parts of a share panel: an avatar head view, an operation layout and, for
 * long-press packages, a vertical contact list bound to a given RecyclerView. panelView holds the
 * vertical or horizontal contact strategy chosen by the latest createHeadView or bindRecyclerView,
 * and later views receive it. setShareItem must run before getLayoutPriority and isTopPriority,
 * and getShowStyle reads the same field. bindRecyclerView builds one ContactsState shared by
 * ContactPanelCallback3, the adapter, the LiveData observers and the background tasks, then starts
 * the first contact load.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lambda.ShareObserverA
import app.lambda.ShareObserverB
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.internalshare.impl.ui.refactor.ActivityStatusAccuracyClient
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelImHeadViewModel
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelPreloadSortedListViewModel
import com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.jvm.internal.AwS576S0100000_14

class SharePanelController4(
    ctx: Activity,
    val panelTag: String?,
    val panelType: String
) : SharePanelPlugin {

    /**
     * Replaced on every createHeadView and bindRecyclerView call. createPanelView passes whatever
     * is stored at that moment, which is null if neither has run yet.
     */
    var panelView: SharePanelView2? = null
    var shareItem: ProductListState2? = null
    /**
     * Set by createHeadView; getWidgetView returns it and scrollToTop reads it, so both see null
     * before the first head view is built.
     */
    var headView: SharePanelImHeadView? = null

    /**
     * In debug builds only a HostActivity context starts the init coroutine, and any other context
     * starts nothing. Otherwise layouts are preloaded and a preload coroutine runs on an
     * IO-dispatcher scope.
     */
    init {
        if (DebugFlag2.isDebug) {
            if (ctx is HostActivity) {
                CoroutineLauncher6.launch(
                    ctx.lifecycleScope,
                    DispatcherProvider.getInstance().dispatcher,
                    block = PanelInitCoroutine(ctx, null)
                )
            }
        } else {
            val p = ctx
            
            
            // Preload layouts
            LayoutPreloader4.preload(p, R.layout.cs9, 2)
            LayoutPreloader4.preload(p, R.layout.cuw, 1)
            LayoutPreloader4.preload(p, R.layout.cpi, 6)
            LayoutPreloader4.preload(p, R.layout.cuy, 1)
            
            CoroutineLauncher6.launch(
                scope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher),
                block = PanelPreloadCoroutine(null)
            )
        }
    }

    override fun createHeadView(
        ctx: ThemedContext?,
        item: ProductListState2,
        callback: ShareViewActions,
        lifecycleOwner: Fragment,
    ): View? {
        // A null context returns before the perf timer starts, so no SHARE_PANEL duration is begun
        // for it.
        if (ctx == null) return null
        DurationPerfMon.start(DurationPerfKey.SHARE_PANEL, true)
        val packageIn = item.sharePackage
        // The vertical strategy needs both a VERTICAL orientation and a supported package; an
        // unsupported package gets the horizontal one even when the orientation is VERTICAL.
        panelView = if (getPanelOrientation(packageIn, panelType) == Orientation4.VERTICAL &&
            PanelUtils2.isSupportedPackage(packageIn)
        ) {
            VerticalContactStrategy(ctx, item.layoutConfig, callback)
        } else {
            HorizontalContactStrategy(ctx, item.layoutConfig, callback)
        }
        // "aigc_avatar" gives AiAvatarSaveView, "social_avatar" gives SocialAvatarStickerView3 and
        // any other type the plain SharePanelImHeadView. also() stores the view in headView before
        // setUp runs.
        val avatarView = when (item.sharePackage.itemType) {
            "aigc_avatar" -> AiAvatarSaveView(ctx)
            "social_avatar" -> SocialAvatarStickerView3(ctx)
            else -> SharePanelImHeadView(ctx)
        }.also { headView = it }
        avatarView.setShareUIDynamicConfig(item.pageSize)
        // getShowStyle reads shareItem rather than this item argument, so the style depends on
        // setShareItem; a null panelTag is passed as an empty string.
        avatarView.setUp(item.sharePackage, item.items, lifecycleOwner, getShowStyle(), panelView, callback, panelTag ?: "")
        ImCommonApiHolder.apiLazy.value.init()
        ViewListenerBinder.bind(avatarView, ShareTimingCallback())
        return headView
    }

    override fun createPanelView(
        ctx: ThemedContext?,
        item: ProductListState2,
        lifecycleOwner: Fragment,
    ): View? {
        // A null context gives no view; otherwise the layout is bound to the strategy currently in
        // panelView.
        return ctx?.let {
            SharePanelOperationLayout(it, false).apply {
                bind(item, lifecycleOwner, panelView)
            }
        }
    }

    override fun getLayoutPriority(): LayoutPriority {
        // shareItem!! throws NullPointerException when setShareItem has not run. For a supported
        // package, "share_panel" and "long_press" get computed priorities; any other panelType, or
        // an unsupported package, gives TOP.
        return if (PanelUtils2.isSupportedPackage(shareItem!!.sharePackage)) {
            when (panelType) {
                "share_panel" ->
                    getSharePanelPriority(shareItem!!.sharePackage)
                "long_press" ->
                    getLongPressPosition(shareItem!!.sharePackage)
                else -> LayoutPriority.TOP
            }
        } else {
            LayoutPriority.TOP
        }
    }

    override fun getWidgetView(): View? {
        return headView
    }

    /**
     * An unsupported package, including the case where no share item has been set, is reported as
     * HORIZONTAL.
     */
    override fun getShowStyle(): Orientation4 {
        val packageIn = shareItem?.sharePackage
        val type = panelType
        return if (PanelUtils2.isSupportedPackage(packageIn)) {
            getPanelOrientation(packageIn, type)
        } else {
            Orientation4.HORIZONTAL
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun setShareItem(item: ProductListState2) {
        shareItem = item
    }

    override fun onPanelResume() {}
    override fun onVisibilityChanged(visible: Boolean) {}
    override fun onPanelHidden() {}

    override fun onPanelLayout(
        parent: Fragment,
        item: ProductListState2,
        callback: ShareViewActions,
        headContainer: ViewGroup?,
        footerContainer: ViewGroup?,
    ) {}

    override fun bindRecyclerView(
        ctx: Context?,
        recyclerView: RecyclerView?,
        item: ProductListState2,
        callback: ShareViewActions,
        lifecycle: Fragment,
    ) {
        // Nothing is bound for a null context, for packages not from long press, or for a null
        // recyclerView, since the type check fails on null.
        if (ctx == null) return
        
        // Skip unless from long press
        if (!ShareLongPressChecker.isFromLongPress(item.sharePackage)) return
        
        // Validate RecyclerView
        if (recyclerView !is RecyclerView) return

        val packageIn = item.sharePackage
        
        // Select strategy based on orientation
        panelView = if (getPanelOrientation(packageIn, panelType) == Orientation4.VERTICAL &&
            PanelUtils2.isSupportedPackage(packageIn)
        ) {
            VerticalContactStrategy(ctx, item.layoutConfig, callback)
        } else {
            HorizontalContactStrategy(ctx, item.layoutConfig, callback)
        }
        
        // Disable item animations when the flag is on
        if (ShareFlags.isEnabled()) {
            recyclerView.setItemAnimator(null)
        }

        // A fresh state for each bind; the steps below fill its fields in order, and the callback,
        // adapter, observers and background tasks all read from it.
        val contactsState = ContactsState(recyclerView, packageIn, item, lifecycle)

        contactsState.tag = panelTag ?: ""
        contactsState.strategy = panelView

        // Get filter flags
        val filterGroupChat = packageIn.extras.getBoolean("key_filter_group_chat")
        val filterNoCamera = packageIn.extras.getBoolean("key_filter_no_camera_permission")

        // Create ViewModel
        val panelViewModel = SharePanelViewModelFactory.createSharePanelViewModel(
            sharePackage = packageIn,
            panelCallback = ContactPanelCallback3(contactsState),
            selectedContacts = EmptyList2.INSTANCE,
            filterGroupChat = filterGroupChat,
            filterNoCamera = filterNoCamera,
            context = contactsState,
            lifecycleOwner = lifecycle,
            listener = null,
            isLongPress = true,
            panelData = item,
        ).apply {
            this.fragment = lifecycle
            this.eventListener = callback
            this.lastError = packageIn.extras.getString("key_default_select_id")
            this.lastQuery = packageIn.extras.getString("screenshot_image_path")
        }

        // Create ImHeadViewModel
        contactsState.imHeadViewModel = ViewModelProvider(lifecycle, 
            ShareImHeadViewModelFactory(packageIn, item.items, panelView, panelViewModel)
        ).get(SharePanelImHeadViewModel::class.java)
        // ViewModelProvider hands back any instance already stored for this fragment, and the
        // factory, with the new panelViewModel, runs only on first creation. The job binding and
        // resetSelection run on every bind either way.
        contactsState.imHeadViewModel?.apply {
            CoroutineScopeFactory2.bindJob(scopeJob, null)
            resetSelection()
        }

        // Setup RecyclerView
        contactsState.activeStatus = ShareManagerHolder.getManager()!!.getStatusState(
            ActiveStatusSource.LONG_PRESS_PANEL, false
        )
        
        (recyclerView.layoutParams as ViewGroup.MarginLayoutParams).also {
            // 8dp on both sides, converted to pixels; applyLayoutParams then sets the changed
            // params back on the list.
            it.leftMargin = DimensionUtils2.pxToInt(DpConverter2.dpToPx(8))
            it.rightMargin = DimensionUtils2.pxToInt(DpConverter2.dpToPx(8))
            ViewUtils5.applyLayoutParams(contactsState.recyclerView, it)
        }
        
        recyclerView.setBackgroundResource(R.drawable.ccp)
        RtlUtils4.setPaddingRtl(recyclerView, 0, DimensionUtils2.pxToInt(DpConverter2.dpToPx(4)), 0)

        // Set up head view callback
        contactsState.imHeadViewModel?.let { imHead ->
            val panelVM = imHead.panelViewModel
            // headCallback is set only when there is a current item and its limit tip is shown;
            // otherwise the adapter below gets whatever value it already held.
            if (panelVM != null) {
                val currentItem = panelVM.getCurrentItem()
                if (currentItem != null && panelVM.isLimitTipShown(currentItem)) {
                    contactsState.headCallback = currentItem
                }
            }
            
            // Create adapter
            panelVM?.also { viewModel ->
                contactsState.adapter = ShareContactAdapter2(
                    viewModel, 
                    contactsState.headCallback, 
                    contactsState.strategy, 
                    contactsState.activeStatus, 
                    true
                )
            }
        }

        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed. If no panel view model
        // existed above, no adapter was created here and the state's existing adapter value is
        // used.
        recyclerView.setLayoutManager(LinearLayoutManager(contactsState.context, 1, false))
        recyclerView.setAdapter(contactsState.adapter)
        
        // Setup event logging
        EventLogger5.create("share_panel_im", false).attach(recyclerView)

        // Perf opt task
        val topActivity = ActivityStack2.getTop()?.getActivity()?.findActivity()
        // The upvote list view model and the perf task only apply when the top activity resolves
        // to a HostActivity.
        if (topActivity is HostActivity) {
            contactsState.headCallback2 = UpvoteServiceProxy
                .repository.getUpvoteListViewModel(topActivity)
            
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher),
                block = InternalSharePerfOptTask(AwS541S0100000_14(contactsState, 2650), null)
            )
        }

        // Activity status client
        if (contactsState.listener == null &&
            ActivityStatusConfigHolder.isAccuracyEnabled()) {
            // Runs only when the state has no listener yet and accuracy is enabled. The manager is
            // refreshed before the client is built, and the observer is attached to the fragment's
            // lifecycle, which may be null.
            ShareManagerHolder.getManager()!!.refresh()
            contactsState.listener = AccuracyClientFactory.INSTANCE
                .create(
                    ActivityStatusSource.LONG_PRESS_PANEL,
                    recyclerView,
                    lifecycle,
                    contactsState.context,
                    lifecycle.getView()
                )
            lifecycle.getLifecycle()
                ?.addObserver(ActivityStatusAccuracyClient(contactsState))
        }

        // Observe ViewModel LiveData
        contactsState.imHeadViewModel?.also { vm ->
            // Observe CTA visibility
            vm.ctaVisibleLiveData.observe(contactsState.fragment, ShareObserverA(contactsState, vm, 12))
            // Each stream is observed with contactsState.fragment as owner, so LiveData removes
            // these observers when that owner is destroyed.
            vm.contextLiveData.observe(contactsState.fragment, ShareObserverA(contactsState, vm, 13))
            vm.contactsReportLiveData.observe(contactsState.fragment, ShareObserverB(contactsState, 98))
            
            // The share-complete alias stream is only observed when isAwemeSharePanel holds for
            // the package.
            if (ShareAwemeUtils.isAwemeSharePanel(vm.sharePackage)) {
                vm.shareCompleteAliasLiveData.observe(contactsState.fragment, ShareObserverB(contactsState, 99))
            }
            
            vm.contactListLiveData.observe(contactsState.fragment, ShareObserverA(contactsState, vm, 14))
            vm.selectionChangeLiveData.observe(contactsState.fragment, ShareObserverB(contactsState, 100))
            vm.panelStateLiveData.observe(contactsState.fragment, ShareObserverA(contactsState, vm, 15))
            vm.listUpdateLiveData.observe(contactsState.fragment, ShareObserverA(contactsState, vm, 16))
            vm.limitReachedLiveData.observe(contactsState.fragment, ShareObserverB(contactsState, 101))
            vm.refreshLiveData.observe(contactsState.fragment, ShareObserverB(contactsState, 95))
            vm.contactClickLiveData.observe(contactsState.fragment, ShareObserverB(contactsState, 96))
            vm.resultLiveData.observe(contactsState.fragment, ShareObserverB(contactsState, 97))
        }

        // Load contacts from preload or refresh
        if (PerfTracingFlags.isTracingEnabled() &&
            lifecycle is SkeletonSharePanelFragment) {
            // The preload path runs only with tracing on and a SkeletonSharePanelFragment. If that
            // fragment has no activity, no contacts are loaded at all, because the refresh below
            // is skipped under the same condition.
            val activity = lifecycle.activity
            if (activity != null) {
                ViewModelProviders.of(activity)
                    .get(SharePanelPreloadSortedListViewModel::class.java)
                    .loadContacts(
                        packageIn.extras.getString("panel_source") ?: "",
                        AwS576S0100000_14(contactsState, 540)
                    )
            }
        }
        
        contactsState.imHeadViewModel?.also { vm ->
            if (!PerfTracingFlags.isTracingEnabled() ||
                lifecycle !is SkeletonSharePanelFragment) {
                // The exact negation of the preload condition, so at most one load path runs per
                // bind.
                vm.panelViewModel.refresh()
            }
        }
    }

    override fun isDismissible(): Boolean {
        return true
    }

    override fun scrollToTop() {
        headView?.let { headV ->
            if (headV.getItemCount() > 0) {
                val layoutManager = headV.getRvSharePanelAvatarFromXml().getLayoutManager()
                // Any other layout manager type yields null, and null != 0 is true, so the list
                // still scrolls. So does -1, which is returned when no item is fully visible. An
                // empty list is never scrolled.
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                
                // Scroll back unless the first item is already fully visible
                if (linearLayoutManager?.findFirstCompletelyVisibleItemPosition() != 0) {
                    val rv = headV.getRvSharePanelAvatarFromXml()
                    rv?.scrollToPosition(0)
                }
            }
        }
    }

    override fun isTopPriority(): Boolean {
        // Calls getLayoutPriority, so it also needs setShareItem to have run first.
        return getLayoutPriority() == LayoutPriority.TOP
    }
}
