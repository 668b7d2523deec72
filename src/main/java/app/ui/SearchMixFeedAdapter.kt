/*
 * Adapter for a RecyclerView of SearchMixFeed items held in the base class's mmItems. It builds
 * video and photo view holders and finds the adapter position of the first item of several kinds,
 * adding the count from headerCountProvider. It also rewrites and preloads the schema strings
 * stored on each item's dynamicPatch. appendSchemaParams changes patch.schema in place and marks
 * each rewritten schema, and preloadSchemas reads whatever schema is stored when it runs. The
 * lateinit fields, notably fragment and recyclerView, must be assigned before any method that
 * reads them, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.ui

import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.feed.model.setSubAweme
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.ecommerce.bubble.EcSearchBubbleVM
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.ng.viewmodel.SearchAwemePoolViewModelNG
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM
import com.ss.android.ugc.aweme.search.performance.chunk.core.model.PatchConfig
import com.ss.android.ugc.tiktok.lite.R

/**
 * 搜索综合 Feed 列表适配器
 */
open class SearchMixFeedAdapter : BaseListAdapter3<SearchMixFeed>(),
    ViewHolderFactory3,
    FeedItemCallback,
    AsyncRenderHost,
    SearchDataSource {

    /**
     * Read by preloadSchemas for the render context, the lifecycle scope and the preload calls, so
     * it must be set before that method runs.
     */
    lateinit var fragment: Fragment
    var fragmentProvider: FragmentProvider3? = null
    lateinit var sceneHost: SceneHost5
    var searchParam: SearchResultParam? = null
    /**
     * Supplies the context for DynamicPatchRenderer.preload and is type-checked by
     * isRecyclerViewWrapped. Both fail if it was never assigned.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var feedRepository: AdapterBinder<SearchMixFeed>
    lateinit var itemClickCallback: NyCallback
    lateinit var videoCallback: FeedPrefetchConfig
    /**
     * Optional source of the header count. headerCount calls it on every read, so a changed header
     * count shows up without any reset here.
     */
    var headerCountProvider: (() -> Int)? = null
    lateinit var adapterDelegate: ViewHolderPoolManager
    lateinit var feedContract: SearchFeedContract
    var extraCallback: LcpBindInfo? = null
    var jediFragment: SearchJediMixFeedFragment? = null

    lateinit var loadMoreListener: FeedPrefetcher
    lateinit var assemblerMap: FeedViewTypeBinder<AssemCellContainer<*, *>, LiveMessageMarker>
    lateinit var awemePoolVM: SearchAwemePoolViewModelNG

    var asyncBinder: AsyncRenderController? = null
    lateinit var itemPositionCache: SparseIntArray

    var clickSearchViewModel: ClickSearchViewModel? = null

    var lastKeyword: String? = null
    var patchConfig: PatchConfig? = null

    var preLayoutKeys: List<String>? = null
    lateinit var predictVMLazy: DeferredValue2<*>
    lateinit var bubbleViewModel: EcSearchBubbleVM
    lateinit var topAbilityLazy: DeferredValue2<SearchTopFragmentAbility>
    lateinit var lazySearchConfig: DeferredValue2<*>

    lateinit var layoutSpec: DeferredValue2<*>
    var visualSearchSharedVM: VisualSearchDetailSharedVM? = null
    var globalDoodleConfig: GlobalDoodleConfig? = null

    var cachedHeaderCount = 0
    var isAdapterVisible = false
    var preLayoutEnabled = false
    var pendingCount: Int? = null

    var bindCount: Int = 0

    /**
     * Starts at INITIAL_INDEX, which is 0.
     */
    var itemOffset: Int = INITIAL_INDEX
    val originalRank: Int = 0
    var currentRank: Int = 0
    /**
     * Falls back to 0 when no provider is set. For example, a provider that returns 2 turns list
     * index 3 into adapter position 5 in the find methods below.
     */
    val headerCount: Int
        get() = headerCountProvider?.invoke() ?: 0

    /**
     * Both branches build the same holder and differ only in the ViewStub flag passed to
     * SearchVideoHolder. The result is null when no fragment is found for the parent, when that
     * fragment has no activity, or when the constructor throws, because runCatching swallows the
     * exception.
     */
    override fun createVideoHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return if (SearchScrollingSlowMethodsOpt.isSearchScrollingSlowMethodsOptEnabled()) {
            val searchFragment = FragmentLocator.findFragment(parent) ?: return null
            if (searchFragment.activity == null) return null
            val view = createItemView(parent)
            // "visual_search" is used only when the located fragment is a VisualSearchFragment;
            // every other fragment gets "general_search".
            val source = if (searchFragment !is VisualSearchFragment) "general_search" else "visual_search"
            runCatching {
                SearchVideoHolder(view, this, searchFragment, source, SearchVideoHolder.VIEWSTUB_DELAY_INFLATE_BORADCAST)
            }.getOrNull()
        } else {
            val fragment = FragmentLocator.findFragment(parent) ?: return null
            if (fragment.activity != null) {
                val view = createItemView(parent)
                val source = if (fragment !is VisualSearchFragment) "general_search" else "visual_search"
                runCatching {
                    SearchVideoHolder(view, this, fragment, source, SearchVideoHolder.VIEWSTUB_DELAY_INFLATE_NOT_BORADCAST)
                }.getOrNull()
            } else null
        }
    }

    /**
     * Inflation and construction both run inside runCatching, so any exception yields a null
     * holder instead of a crash. The layout is picked by the overdraw flag.
     */
    override fun createDefaultHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return runCatching {
            val view = SearchViewInflater.inflateView(
                if (SearchUiConfig.isOverdrawOptimizationEnabled()) R.layout.f6w else R.layout.f6v, parent
            )
            val fragment = FragmentLocator.findFragment(parent)
            SearchPhotoHolder(
                view, itemClickCallback, assemblerMap,
                fragment, DelayedRunnable(fragment, 1260)
            ).also { holder ->
                holder.containerStatusProvider = fragmentProvider
                // containerStatusProvider is assigned even when fragmentProvider is null, but the
                // status container only receives a provider when one exists.
                fragmentProvider?.let { holder.getStatusContainer()?.setContainerStatusProvider(it) }
            }
        }.getOrNull()
    }

    /**
     * The return inside forEachIndexed is a non-local return from this function, so the first
     * match is returned at once as index plus headerCount. For example, with items [x, match] and
     * one header the result is 2. With no match or a null list, the result is NO_POSITION with no
     * offset added.
     */
    final override fun findFirstMatchingPosition(): Int {
        var firstMatchingItemPosition = RecyclerView.NO_POSITION
        mmItems?.forEachIndexed { index, feed ->
            if (isSearchFeedItem(feed)) {
                if (firstMatchingItemPosition == RecyclerView.NO_POSITION) firstMatchingItemPosition = index
                return firstMatchingItemPosition + headerCount
            }
        }
        return firstMatchingItemPosition
    }

    /**
     * Uses the same early-return pattern as findFirstMatchingPosition, matching items whose
     * dynamicPatch originType is 74 or 40. A null patch never matches.
     */
    final override fun findFirstCardPosition(): Int {
        var firstCardItemPosition = RecyclerView.NO_POSITION
        mmItems?.forEachIndexed { index, feed ->
            if (firstCardItemPosition == RecyclerView.NO_POSITION && (feed.dynamicPatch?.originType == 74 || feed.dynamicPatch?.originType == 40)) {
                firstCardItemPosition = index
                return firstCardItemPosition + headerCount
            }
        }
        return firstCardItemPosition
    }

    /** 查找首个 originType==72 的位置（含头部偏移） */
    final override fun findFirstType72Position(): Int {
        var firstPos = RecyclerView.NO_POSITION
        mmItems?.forEachIndexed { index, feed ->
            if (firstPos != RecyclerView.NO_POSITION) return@forEachIndexed
            val patch = feed.dynamicPatch
            if (patch?.originType == 72) {
                firstPos = index
                return@forEachIndexed
            }
        }
        return if (firstPos == RecyclerView.NO_POSITION) firstPos else firstPos + headerCount
    }

    /** 查找首个 schema 为热点词条类型的位置（含头部偏移） */
    fun findFirstSchemaPosition(): Int {
        var foundIndex = RecyclerView.NO_POSITION
        mmItems?.forEachIndexed { index, feed ->
            if (foundIndex != RecyclerView.NO_POSITION) return@forEachIndexed
            val schema = feed?.dynamicPatch?.schema
            if (SearchLynxHelper.isHotspotCard(schema)) foundIndex = index
        }
        return if (foundIndex == RecyclerView.NO_POSITION) foundIndex else foundIndex + headerCount
    }

    /**
     * Returns true as soon as one item's id source is a DynamicPatchCardData, or when
     * ConfigResolver3 resolves something for it. Items that are not HasIdSource pass null to the
     * resolver. A null list gives false through the == true comparison.
     */
    fun containsResolvableFeed(): Boolean {
        return mmItems?.any {
            val feed = it as? HasIdSource
            if (feed?.getIdSource() is DynamicPatchCardData) return@any true
            ConfigResolver3.resolve(SearchServiceLocator.get().liveService, feed?.getIdSource()) != null
        } == true
    }

    /** 非主线程清空数据时上报异常 */
    final override fun clearData() {
        // Only reports and never blocks: the data is cleared on any thread. The new
        // IllegalAccessException is passed to the report without being thrown.
        if (ClearDataThreadCheck.isEnabled() && Looper.myLooper() != Looper.getMainLooper()) {
            SearchExceptionMonitor.report(
                MonitorCategory.COMMON, MonitorModule.CONTAINER, IllegalAccessException(),
                "SearchJediMixFeedAdapter.clearData", SearchSessionInfo.current(), SearchSessionInfo.current(), "search"
            )
        }
        super.clearData()
    }

    /**
     * Adds nothing to the base count, so the header rows counted by headerCount are not included
     * here.
     */
    final override fun getItemCount(): Int {
        val realCount = super.getItemCount()
        return realCount
    }

    // ========== 预加载 ==========

    fun preloadSchemas() {
        // The cast throws if the search context value is null or is not a PreloadSettings, so this
        // method needs that context to be populated first.
        val currentVM = FragmentViewModelProvider.getCurrent().searchContext.value as PreloadSettings
        val playMode = currentVM.predictType

        // The whole list goes to onBindPredict only when both the feature flag is on and
        // predictType is 4.
        if (PatchFeatureConfig.get().enablePredictLynxRuntimeWhenValid && playMode == 4) {
            mmItems?.let { DynamicPatchRenderer.onBindPredict(fragment, it) }
        }

        // Items without a dynamicPatch or a schema are skipped.
        mmItems?.forEachIndexed { index, feed ->
            val patch = feed.dynamicPatch ?: return@forEachIndexed
            val schema = patch.schema ?: return@forEachIndexed

            if (AbTestFlag.value() == 1) {
                val ctx = SAFHelper.createContext(fragment, fragment?.context?.resolveActivity())
                DynamicPatchRenderer.prefetchSchema(ctx, schema)
            }

            // The schema is added to seenSchemas before the when below checks it. So when playMode
            // is 0, the first branch can never fire for that schema in this pass.
            if (playMode == 0) {
                DynamicPatchRecorder.seenSchemas.value.add(schema)
            }

            // The view type is looked up by the raw list index, without the header offset.
            val type = getBasicItemViewType(index)
            val shouldPreload =
                type == 15 || SearchLynxHelper.isSearchCardType(type) ||
                        ConfigResolver2.isFeedTypeA(type) || ConfigResolver2.isFeedTypeB(type) || type == 16

            if (!shouldPreload) return@forEachIndexed

            when {
                // Every return in this when (not return@forEachIndexed) leaves preloadSchemas
                // itself. Items after the first one that reaches one of these branches are not
                // visited in this call.
                DynamicPatchRenderer.isPreLayoutAfterRequest(schema) && schema !in DynamicPatchRecorder.seenSchemas.value -> {
                    // Common pre-layout parameters are built only when
                    // enablePraLayoutWithCommonParams is 1; otherwise preload receives null.
                    val preLayoutParams = if (PredictConfig2.config().enablePraLayoutWithCommonParams == 1)
                        buildPreLayoutParams(index, feed) else null
                    DynamicPatchRenderer.preload(
                        context = recyclerView.context, fragment = fragment,
                        schema = schema, rawData = feed.dynamicPatch?.rawData, isEntityEnabled = true,
                        preLayoutParams = preLayoutParams, rawDataMode = RawDataMode.FINAL_RAW_DATA
                    )
                    return
                }

                DynamicPatchRenderer.isInPreLayoutList(schema) || DynamicPatchRenderer.isInPreFabricList(schema) -> {
                    return
                }

                EntityPatchFilter.shouldFilter(schema) -> return

                LynxSsrGate.isEnabled() && feed.lynxSSRInfo != null -> {
                    return
                }

                else -> {
                    // The config uses the fragment's lifecycleScope only when FeatureGate19 is on.
                    // Otherwise coroutineScope stays unset and the launches below fall back to
                    // EmptyCoroutineScope.
                    val config = PreloadConfig()
                    if (FeatureGate19.isEnabled()) config.coroutineScope = fragment.lifecycleScope
                    val finalSchema = buildString {
                        val uriBuilder = UriProtector.parse(schema).buildUpon()
                        uriBuilder.appendQueryParameter("enable_memory_cache", "1")
                        append(uriBuilder.toString())
                    }
                    config.schemaUrl = finalSchema
                    val params = SchemaParams(UriProtector.parse(finalSchema), config)
                    // The load state is built from the original schema, not from finalSchema.
                    params.loadState = ClippedDataHandlerA(schema)
                    config.hybridParams = params
                    // If neither preload flag is set, the config is built but nothing is launched.
                    // The PredictConfig2 check chooses between a coroutine job and a direct
                    // template preload.
                    when {
                        PreloadFlags.isPreloadA() -> {
                            if (PredictConfig2.isEnabled()) {
                                CoroutineLauncher4.launch(config.coroutineScope ?: EmptyCoroutineScope) { PreloadGeckoFileJob(config, null).apply { run() } }
                            } else {
                                TemplatePreloader.preloadTemplateFlagged(config, null, isBoth = true)
                            }
                        }

                        PreloadFlags.isPreloadB() -> {
                            if (PredictConfig2.isEnabled()) {
                                CoroutineLauncher4.launch(config.coroutineScope ?: EmptyCoroutineScope) { SearchJediMixFeedPreloadGeckoCoroutine(config, null).apply { run() } }
                            } else {
                                TemplatePreloadStarter.startPreload(
                                    config.getUrl(), config, SchemaParamParser.parse(schema), 5
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when there are no extra params and the business-container flag is off.
     * Otherwise each item that passes the filters gets its schema rebuilt.
     */
    fun appendSchemaParams() {
        val extraParams: Map<String, Any?> = SearchPreloadParams.get()
        val isBizContainerEnabled = BoolConfig1407.isEnabled()
        if (extraParams.isEmpty() && !isBizContainerEnabled) return
        mmItems?.forEach {
            val patch = it.dynamicPatch ?: return@forEach
            val schema = patch.schema ?: return@forEach
            if (PatchFilter.shouldSkip(it.dynamicPatch)) return@forEach
            if (SchemaWhitelist.isExcluded(schema)) return@forEach
            // The marker makes repeated calls harmless: an already rewritten schema is skipped.
            if (schema.indexOf("__schema_processed__") != -1) return@forEach
            val uri = UriProtector.parse(schema)
            // A missing channel becomes an empty string before the whitelist check.
            val channel = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri, "channel"
            ).orEmpty()
            if (!StrategyWhitelist.isWhitelisted(channel)) return@forEach
            val builder = uri.buildUpon()

            if (extraParams.isNotEmpty()) {
                // Only the map under "search_general" is used. Its entries are appended only for
                // keys the URI does not already have, so existing values are never overwritten.
                val contextSet = extraParams["search_general"] as? Map<*, *>
                val disableDefaultParams = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri, "disable_default_params"
                )
                // The value disable_default_params=1 in the schema turns off the default-param
                // merge for that item.
                val shouldDisable = disableDefaultParams != null && CastIntegerProtector.parseInt(disableDefaultParams) == 1
                if (!shouldDisable && !contextSet.isNullOrEmpty()) {
                    contextSet.forEach { (key, value) ->
                        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                uri, key.toString()
                            ) == null
                        ) {
                            builder.appendQueryParameter(key.toString(), value.toString())
                        }
                    }
                }
            }

            // target_handler=search_general is added only when disable_biz_container is not 1 and
            // the URI has no target_handler yet.
            if (isBizContainerEnabled) {
                val disableBiz = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri, "disable_biz_container"
                )
                val normalizedName = SearchLynxHelper.normalizeCardName(schema)
                val isDisabled = disableBiz != null && CastIntegerProtector.parseInt(disableBiz) == 1
                val shouldEnable =
                    (EntityTypeConfig.types.contains(normalizedName) || BoolConfig1407.isEnabled()) &&
                            !isDisabled && UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        uri, "target_handler"
                    ) == null
                if (shouldEnable) builder.appendQueryParameter("target_handler", "search_general")
            }

            builder.appendQueryParameter("__schema_processed__", "1")
            patch.schema = builder.toString()
        }
    }

    /**
     * Clears the sub-aweme on the item's own aweme, on each aweme in its patch list, and on each
     * user's full aweme list, skipping null entries at every level.
     */
    fun clearSubAwemes() {
        mmItems?.forEach {
            it.aweme?.setSubAweme(null)
            it.dynamicPatch?.awemeList?.forEach { aweme -> aweme?.setSubAweme(null) }
            it.users?.forEach { user -> user?.fullAwemeList?.forEach { aweme -> aweme?.setSubAweme(null) } }
        }
    }

    /**
     * The gate is checked first, so topAbilityLazy.value is not read while the gate is off. A null
     * ability counts as disabled.
     */
    fun isTopAbilityEnabled(): Boolean {
        val booleanValue: Boolean = TopAbilityGate.enabled.value
        if (!booleanValue) return false
        val value: SearchTopFragmentAbility? = topAbilityLazy.value
        return value != null && value.isAbilityEnabled()
    }

    fun isRecyclerViewWrapped(): Boolean = recyclerView is CustomView25

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Chooses the layout by the overdraw flag. It inflates through the pre-inflate helper when
         * enabled, and otherwise inflates directly without attaching to the parent.
         */
        fun createItemView(parent: ViewGroup): View {
            val layoutId = when {
                SearchUiConfig.isOverdrawOptimizationEnabled() -> R.layout.f95
                else -> R.layout.f94
            }
            return if (ChunkConfig4.get().enableVideoLayoutPreInflate) {
                SearchViewInflater.inflateView(layoutId, parent)
            } else {
                ViewUtils5.inflate(ViewUtils5.getInflater(parent.context), layoutId, parent, false)
            }
        }

        /**
         * Decides which items findFirstMatchingPosition treats as a match, entirely through the
         * helper.
         */
        fun isSearchFeedItem(feed: SearchMixFeed): Boolean {
            return SearchLynxHelper.isOriginType9Feed(feed)
        }
    }
}
