package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.emoji.common.emojipagev2.optimizeemojirebinding.SystemSmallEmojiGridAdapterWithoutViewPager
import com.ss.android.ugc.aweme.emoji.emojiPageV2.EmojiPanelBottomPaddingVM
import com.ss.android.ugc.aweme.im.saas.host.api.performance.IFpsMonitorHelper
import com.ss.android.ugc.aweme.im.service.service.IMPerformanceService
import com.ss.android.ugc.aweme.im.sticker.impl.ui.StickerGridAdapter
import com.ss.android.ugc.aweme.util.PopularStickerListManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS529S0100000_2
import kotlin.jvm.internal.AwS537S0100000_10
import kotlin.jvm.internal.AwS572S0100000_10
import kotlinx.coroutines.Job
import lambdas.RunnableLambda
import lambdas.ViewListenerLambda

internal class StickerPanelView5(
    private val lifecycleOwner: LifecycleOwner,
    private val container: ViewGroup,
    private val panelHost: PopupVisibilityListener,
    panelConfig: StickerPanelType,
    private val callbacks: GridPageParams,
    private val backgroundColorAttr: Int,
    private val adapterListener: StickerPanelListener,
    private val coroutineScope: LifecycleCoroutineScope?,
    private val primaryId: Int?,
    private val secondaryId: Int?,
) : StickerPanelHolder(lifecycleOwner, container, panelHost, panelConfig, callbacks, backgroundColorAttr, adapterListener) {

    private var panelConfig: StickerSetType = panelConfig

    private val hiddenTypes: List<Int>? = null

    private var refreshJob: Job? = null
    override fun findContainer(): ViewGroup = container
    private val bottomPadding: Space = rootView.findViewById(R.id.f9f)

    private var lifecycleJob: Job? = null
    private val popHelper: StickerCallback5 = StickerCallback5(
        null,
        StickerPopCallback(this)
    )

    private val popularListManager: DeferredValue2<PopularStickerListManager> =
        LazyFactory2.createLazy(AwS537S0100000_10(this, 2185))

    private val loadMoreListener: AwS537S0100000_10 = AwS537S0100000_10(this, 2184)

    @Volatile
    private var stickersRepository: StickerSetDataSource? = null

    val stickersRepository2: StickerSetDataSource
        get() = stickersRepository ?: synchronized(this) {
            stickersRepository ?: ServiceLocator36.provideStickersRepository().also {
                stickersRepository = it
            }
        }

    private fun updateLoadingView() {
        val typeId = panelConfig.typeId
        if (typeId != 7 && typeId != 9) {
            ViewUtils5.setStatusVisible(editText, View.GONE)
            ViewUtils5.setLoadingVisible(loadingView, View.GONE)
        } else {
            updateStatus(LoadState.LOADING)
        }
    }

    fun showEmptyState() {
        val data = adapter?.data
        if (data == null || data.size != countLeadingEntrances()) {
            return
        }
        val visibility = recyclerAdapterView.visibility
        recyclerAdapterView.visibility = View.GONE
        AttachInfoRecomputeHelper.animate(visibility, View.GONE, recyclerAdapterView)
        editText.topMargin = DpConverter2.toPx(46)
        ViewUtils5.setMessageMargin(editText.findViewById<TuxTextView>(R.id.message_tv), DpConverter2.toPx(-12))
        val items = hiddenTypes
        if (LoginUtils.isLoggedIn() && (items == null || !items.contains(StickerType.VIDEO_STICKER_STATIC.type)) && (items == null || !items.contains(StickerType.VIDEO_STICKER_ANIMATED.type))) {
            editText.status = StatusModel().apply {
                type = 0
                drawable = DrawableUtils3.getDrawable(rootView.context, R.drawable.brb)
                message = rootView.context.getString(R.string.sxl)
                onClick = AwS572S0100000_10(this@StickerPanelView5, 481)
            }
        } else {
            editText.status = StatusModel().apply {
                type = 0
                iconBuilder = IconDrawableBuilder().apply {
                    resId = R.raw.icon_2pt_sticker
                    attrRes = R.attr.a0z
                }
                message = rootView.context.getString(R.string.sxa)
            }
        }
        ViewUtils5.setStatusVisible(editText, View.VISIBLE)
        ViewUtils5.setLoadingVisible(loadingView, View.GONE)
    }

    fun reportPerformance(adapter: RecyclerState) {
        if (adapter.itemCount > 0) {
            val cate = when (panelConfig.typeId) {
                7 -> "fav_sticker"
                9 -> "sticker_set"
                2 -> "navi"
                5 -> "system_emoji"
                10 -> "aimoji_setsticker"
                else -> ""
            }
            try {
                val performanceService: IMPerformanceService? = ServiceLocator.getService(false).performanceService
                performanceService?.durationMonitor()?.track(EmojiPanelOpenTrace(), EmojiTypeArgs(cate))
            } catch (e: Exception) {
                // Tracking failures are ignored.
            }
            val fpsMonitor: IFpsMonitorHelper? = FpsMonitorHolder.fpsMonitor.value
            fpsMonitor?.stop()
        }
    }

    fun restartLoadJob() {
        refreshJob?.cancel(null)
        refreshJob = coroutineScope?.let {
            CoroutineLauncher6.launch(it, CoroutineDispatchers.loadDispatcher, null, LoadStickersAction(this, null), 2)
        }
    }

    fun countLeadingEntrances(): Int {
        val list = (adapter)?.data
        if (list == null) {
            return 0
        }
        var left = 0
        for (i in list) {
            if (i.stickerTypeId == StickerType.ENTRANCE.type) {
                left++
            } else {
                return left
            }
        }
        return adapter?.data?.size ?: 0
    }

    fun createAdapter(): EmojiGridAdapter<MixedStickerItem>? = when (panelConfig.typeId) {
        5 -> SystemSmallEmojiGridAdapterWithoutViewPager(lifecycleOwner, recyclerAdapterView, panelHost, callbacks, AwS572S0100000_10(this, 478))
        2, 7, 9, 10 -> StickerGridAdapter(lifecycleOwner, rootView.context, panelConfig.typeId, primaryId, secondaryId, AwS572S0100000_10(this, 479))
        else -> null
    }

    fun bindAdapter(bindRv: Boolean): View {
        adapter = createAdapter()?.also {
            it.footer = adapterListener
            if (panelConfig is StarStickerType && LoginUtils.isLoggedIn()) {
                it.showFooter = true
            }
            recyclerAdapterView.adapter = it
            if (bindRv) {
                it.bindRecyclerView(recyclerAdapterView)
            }
        }
        val context: Context = rootView.context
        ThemeAttrResolver2.resolveColor(backgroundColorAttr, context)?.let {
            rootView.setBackgroundColor(it)
        }
        if (panelConfig.typeId == 5) {
            ViewUtils5.setIconVisible(View.VISIBLE, iconView)
            ViewUtils5.setIconClickListener(iconView, ViewListenerLambda(this, 157))
            iconView.drawable?.isAutoMirrored = true
            val fragment = ViewTagHelper.findFragment(container)
            if (fragment != null) {
                val hostLifecycleOwner = HostFragmentLifecycleOwner(fragment)
                val scope: Any = FragmentVMScope
                val vmClass = EmojiPanelBottomPaddingVM::class
                val keyFactory = AwS528S0100000_1(vmClass, 673)
                val extraArgs = AFwS232S0000000_10.`get$arr$`(722)
                val viewModelLazy: AssemVMLazy<EmojiPanelBottomPaddingVM> = when {
                    scope == ActivityVMScope -> AssemVMLazy(
                        VMLazyUtils.viewModelClass(fragment, vmClass),
                        keyFactory,
                        VMArgumentsHolder(),
                        FragmentOwnerProducer(fragment, true),
                        FragmentStoreProducer(fragment, true),
                        AwS537S0100000_10(fragment, 2181),
                        FragmentHostProducer(fragment, true),
                        FragmentContextProducer(fragment, true),
                        FragmentLifecycleProducer(fragment, true),
                        extraArgs,
                    )
                    scope is ParentVMScope -> {
                        val factoryProducer = AwS537S0100000_10(fragment, 2182)
                        ParentScopeVMLazy.create(fragment, scope, VMLazyUtils.viewModelClass(fragment, vmClass), keyFactory, factoryProducer, extraArgs, null, null, null)
                    }
                    else -> {
                        if (scope != FragmentVMScope) {
                            throw IllegalArgumentException("Do not support this scope here.")
                        }
                        AssemVMLazy(
                            VMLazyUtils.viewModelClass(fragment, vmClass),
                            keyFactory,
                            VMArgumentsHolder(),
                            VMLazyUtils.ownerProducer(fragment),
                            VMLazyUtils.storeProducer(fragment),
                            AwS537S0100000_10(fragment, 2183),
                            FragmentHostProducer(fragment, false),
                            FragmentContextProducer(fragment, false),
                            FragmentLifecycleProducer(fragment, false),
                            extraArgs,
                        )
                    }
                }
                lifecycleJob = CoroutineLauncher6.launch(hostLifecycleOwner.lifecycleScope, null, null, InitDeleteBtnCollector(viewModelLazy, this, null), 3)
            }
        } else {
            ViewUtils5.setIconVisible(View.GONE, iconView)
            lifecycleJob?.cancel(null)
        }
        if (!bindRv) {
            updateLoadingView()
        }
        val fragment = ViewTagHelper.findFragment(container) ?: return rootView
        val fragmentLifecycleOwner = FragmentLifecycleOwner(fragment)
        val scope: Any = FragmentVMScope
        val vmClass = EmojiPanelBottomPaddingVM::class
        val keyFactory = AwS529S0100000_2(vmClass, 1552)
        val extraArgs = AFwS232S0000000_10.`get$arr$`(721)
        val viewModelLazy: AssemVMLazy<EmojiPanelBottomPaddingVM> = when {
            scope == ActivityVMScope -> AssemVMLazy(
                VMLazyUtils.viewModelClass(fragment, vmClass),
                keyFactory,
                VMArgumentsHolder(),
                FragmentOwnerProducer(fragment, true),
                FragmentStoreProducer(fragment, true),
                AwS537S0100000_10(fragment, 2178),
                FragmentHostProducer(fragment, true),
                FragmentContextProducer(fragment, true),
                FragmentLifecycleProducer(fragment, true),
                extraArgs,
            )
            scope is ParentVMScope -> {
                val factoryProducer = AwS537S0100000_10(fragment, 2179)
                ParentScopeVMLazy.create(fragment, scope, VMLazyUtils.viewModelClass(fragment, vmClass), keyFactory, factoryProducer, extraArgs, null, null, null)
            }
            else -> {
                if (scope != FragmentVMScope) {
                    throw IllegalArgumentException("Do not support this scope here.")
                }
                AssemVMLazy(
                    VMLazyUtils.viewModelClass(fragment, vmClass),
                    keyFactory,
                    VMArgumentsHolder(),
                    VMLazyUtils.ownerProducer(fragment),
                    VMLazyUtils.storeProducer(fragment),
                    AwS537S0100000_10(fragment, 2180),
                    FragmentHostProducer(fragment, false),
                    FragmentContextProducer(fragment, false),
                    FragmentLifecycleProducer(fragment, false),
                    extraArgs,
                )
            }
        }
        CoroutineLauncher6.launch(fragmentLifecycleOwner.lifecycleScope, null, null, InitDeleteBtnCollectorAlt(viewModelLazy, this, null), 3)
        return rootView
    }

    fun removeSticker(position: Int, stickerId: Long?) {
        adapter?.data?.let { data ->
            val st = data.getOrNull(position)
            if (st != null && st.isFromFavourite == true && stickerId != null) {
                val manager = popularListManager.value
                val targetStickerId = stickerId
                val popularStickers = manager.popularStickers
                if (popularStickers != null) {
                    val index = popularStickers.indexOfFirst {
                        (it.setSticker?.stickerId == targetStickerId) || (it.videoSticker?.videoStickerId == targetStickerId)
                    }
                    if (index >= 0) {
                        val s = manager.popularStickers
                        if (s != null && ListProtector.remove(s, index) != null) {
                            CoroutineLauncher6.launch(manager.coroutineScope, null, null, PopularCleanupAction(manager, null), 3)
                        }
                    }
                }
            }
        }
        adapter?.data?.let { ListProtector.remove(it, position) }
        adapter?.notifyItemRemoved(position)
        HandlerHook.viewPost(recyclerAdapterView, RunnableLambda(this, 173))
    }

    fun updateData(r: List<MixedStickerItem>?) {
        val tmp = if (r == null) {
            ArrayList<MixedStickerItem>()
        } else {
            ArrayList<MixedStickerItem>(r)
        }
        this.adapter?.data = tmp
        if (panelConfig is StarStickerType) {
            val favouriteResult = stickersRepository2.favouriteStickersFlow?.value as? SuccessResult11
            if (favouriteResult != null && favouriteResult.hasMore) {
                adapter?.setLoadMoreListener(loadMoreListener)
                adapter?.data?.let { bindPopHelper(it) }
            } else {
                adapter?.setLoadMoreListener(null)
                adapter?.showFooter = false
                adapter?.data?.let { bindPopHelper(it) }
                restartLoadJob()
            }
        } else {
            adapter?.data?.let { bindPopHelper(it) }
        }
    }

    fun updateStatus(s: LoadState?) {
        when (s) {
            LoadState.LOADING, null -> {
                ViewUtils5.setStatusVisible(editText, View.GONE)
                loadingView.startAnimation()
                ViewUtils5.setLoadingVisible(loadingView, View.VISIBLE)
            }

            LoadState.ERROR -> {
                editText.topMargin = DpConverter2.toPx(64)
                ViewUtils5.setMessageMargin(editText.findViewById<TuxTextView>(R.id.message_tv), DpConverter2.toPx(-8))
                editText.status = StatusModel().apply {
                    type = 0
                    iconBuilder = IconDrawableBuilder().apply {
                        resId = R.raw.icon_large_refresh
                        attrRes = R.attr.a0u
                    }
                    iconWidth = DimensionUtils2.toPx(DpConverter2.toPx(48))
                    iconHeight = DimensionUtils2.toPx(DpConverter2.toPx(48))
                    message = rootView.context.getString(R.string.sxk)
                    onClick = AwS572S0100000_10(this@StickerPanelView5, 480)
                }
                ViewUtils5.setStatusVisible(editText, View.VISIBLE)
                ViewUtils5.setLoadingVisible(loadingView, View.GONE)
            }

            else -> {
                ViewUtils5.setLoadingVisible(loadingView, View.GONE)
                if (panelConfig.typeId == 7 && ((panelConfig.items.size == 1 && ListProtector.get(panelConfig.items, 0).stickerTypeId == StickerType.ENTRANCE.type) || panelConfig.items.isEmpty())) {
                    // A favourites panel holding only the entrance item, or nothing, keeps its status view.
                } else {
                    ViewUtils5.setStatusVisible(editText, View.GONE)
                }
            }
        }
    }

    fun setPanelConfig(config: StickerSetType) {
        panelConfig = config
        updateLoadingView()
    }

    fun bindPopHelper(r: List<MixedStickerItem>?) {
        if (panelConfig.typeId == 2 || panelConfig.typeId == 7 || panelConfig.typeId == 10 || panelConfig.typeId == 9) {
            popHelper.bind(recyclerAdapterView, panelHost, r, panelConfig.typeId, null)
            recyclerAdapterView.popHelper = popHelper
        }
    }

}
