/*
 * Adapts a visual-search result grid, turning SearchMixFeed items into video rows, photo rows and
 * dynamic card rows. setData replaces the list through a diff, then rewrites each card schema once
 * with extra query parameters, warms hybrid templates and preloads images. onCreateViewHolder and
 * onBindViewHolder2 both branch on the view type from getBasicItemViewType, and binding builds an
 * ItemMobParam through buildSearchParams and fillContextParams. Lazy fields resolve the shared
 * view model, context wrapper, host fragment and search context ability on first read and reuse
 * them afterwards. Errors in creating or binding a holder become a null holder or an ErrorReporter
 * call, so one bad item doesn't stop the list.
 */
package app.ui

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.forest.model.RequestParams
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.config.EcomGeneralShowCaseCardConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.common.utils.SearchLocationCacheData
import com.ss.android.ugc.aweme.search.ecommerce.IEcomGeneralSearchService
import com.ss.android.ugc.aweme.search.pages.result.common.scrolling.firstscreen.assem.FirstScreenHelperAbility
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.VisualSearchGeneralTabFragmentInitAdapterLayoutManager1
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.forestx.RequestParamsX
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONException

/**
 * Every constructor argument goes to SearchCardAdapter, and fragmentProvider and dataHelper are
 * also kept below under the declared types ContainerStatusProvider and ResultDataHelper.
 */
class SearchVideoConfig(
    dataSource: VisualSearchTabDataSource,
    val recyclerView: RecyclerView,
    module: VisualSearchGeneralTabFragmentInitAdapterLayoutManager1,
    val fragment: Fragment?,
    val tabIndex: Int,
    fragmentProvider: FragmentProvider?,
    val feedPrefetchConfig: FeedPrefetchConfig?,
    dataHelper: SearchDataCallback,
    feedContract: SearchFeedContract,
) : SearchCardAdapter(dataSource, fragment, recyclerView, module, fragmentProvider, dataHelper, feedPrefetchConfig, feedContract) {

    /**
     * Copies the current search context into m2o. onBindViewHolder2 calls it only for
     * FeedItemBindable holders, after buildSearchParams has filled the rest. With no resolved
     * context, searchMethod becomes "", channelName falls back to "smart_search_title", and the
     * other fields are set to null.
     */
    fun fillContextParams(m2o: ItemMobParam) {
        val ltq = searchContextLazy.value?.searchContextResult
        val liy = ltq?.current
        m2o.searchMethod = liy?.keyword ?: ""
        m2o.groupId = liy?.groupId
        m2o.reqEnterFrom = liy?.reqEnterFrom
        m2o.reqEnterMethod = liy?.reqEnterMethod
        m2o.searchFrom = liy?.searchFrom
        m2o.contextId = liy?.contextId
        m2o.sourceTag = liy?.sourceTag
        m2o.searchSource = liy?.searchSource
        // The same fallback channel name is used for "enter_from_channel" in bindExtraParams, so
        // both log paths agree when the context is missing.
        m2o.channelName = searchContextLazy.value?.searchContextResult?.current?.channelName ?: "smart_search_title"
    }

    val fragmentProvider: ContainerStatusProvider? = fragmentProvider

    val dataHelper: ResultDataHelper = dataHelper

    /**
     * Gets the new list, with each item cast to Aweme, from setDataAfterLoadMore. setData also
     * feeds it unless the chunk update optimization is on.
     */
    val listDataListener = ListDataListener<SearchMixFeed>(this)

    /**
     * A tabIndex of -1 selects the ForVSReview factory, and any other index selects the regular
     * one. The view model is resolved on the first read in bindExtraParams and reused after that.
     */
    val sharedViewModelLazy: Lazy<VisualSearchDetailSharedVM?> = lazy {
        if (tabIndex == -1) {
            LazyViewModel.createLazyViewModelForVSReview(fragment).value
        } else {
            LazyViewModel.createLazyViewModelForVS(fragment).value
        }
    }

    /**
     * Null when the RecyclerView context is not a SearchContextWrapper. The holder factories then
     * fall back to the parent ViewGroup's context.
     */
    val contextLazy: Lazy<SearchContextWrapper?> = lazy {
        runCatching {
            recyclerView.context as? SearchContextWrapper
        }.getOrNull()
    }

    val hostFragmentLazy: Lazy<Fragment?> = lazy {
        runCatching {
            fragment
        }.getOrNull()
    }

    /**
     * Depends on hostFragment and is null when there is no fragment or when the lookup throws.
     * Kotlin's lazy also caches a null result, so a failed lookup is not retried.
     */
    val searchContextLazy: Lazy<ISearchContextAbility?> = lazy {
        runCatching {
            hostFragment?.let {
                AbilityResolver.locateAbility(FragmentAbilityHost.get(it, null), ISearchContextAbility::class.java, null)
            }
        }.getOrNull()
    }

    val context: SearchContextWrapper? by contextLazy

    val hostFragment: Fragment? by hostFragmentLazy

    /**
     * Caps the shared pool at 10 spare video holders (type 1) and 5 spare photo holders (type 14),
     * the two grid item types getBasicItemViewType maps plain feeds to.
     */
    init {
        recyclerView.apply {
            recycledViewPool.setMaxRecycledViews(1, 10)
            recycledViewPool.setMaxRecycledViews(14, 5)
        }
        // The feature setting must hold a Number, or the constructor throws before the prefetcher
        // is created.
        val recyclerViewPoolId = (FeatureSetting.lazyValue.value as Number).toInt()
        feedPrefetchConfig?.let {
            // Without a prefetch config atEmoteList is left unset, and setData and the bind's
            // finally block then skip it.
            atEmoteList = FeedPrefetcher(recyclerViewPoolId, it)
        }
    }

    /**
     * Returns null when the parent has no tagged fragment or the fragment has no activity.
     * Inflation runs outside runCatching, so an inflate error propagates, and only a failing
     * holder constructor becomes null.
     */
    override fun createVideoHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        val fragment = ViewTagHelper.findFragment(viewGroup) ?: return null
        if (fragment.activity == null) return null
        val view = SearchViewInflater.inflate(context ?: viewGroup.context, R.layout.f94, viewGroup, false)
        val callback = SearchVideoParams(this)
        val createHolder = { SearchVideoHolder(view, callback, this, fragment) }
        return runCatching {
            createHolder()
        }.getOrNull()
    }

    /**
     * Unlike the video path, the whole body is guarded and the fragment may be null here. The
     * status provider is set on the holder and, when present, on the photo view as well.
     */
    override fun createPhotoHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return runCatching {
            val context = context ?: viewGroup.context
            val view = SearchViewInflater.inflate(context, R.layout.f6v, viewGroup, false)
            val fragment = ViewTagHelper.findFragment(viewGroup)
            val holder = SearchPhotoHolder(view, PhotoCallback(this), adaptiveMode, fragment, { fragment })
            val statusProvider = fragmentProvider
            holder.containerStatusProvider = statusProvider
            if (statusProvider != null) {
                holder.getOrInflatePhotoView()?.setContainerStatusProvider(statusProvider)
            }
            holder
        }.getOrNull()
    }

    /**
     * True only for 0 <= index < size, and false when no list is set. With 3 items, index 2 is
     * true and index 3 is false.
     */
    override fun hasItemAt(index: Int): Boolean {
        if (index < 0) return false
        val items = mmItems
        return if (items != null) {
            index < items.size
        } else {
            false
        }
    }

    override fun getFeedAt(index: Int): SearchMixFeed? = mmItems?.getOrNull(index)

    /**
     * Replaces the matching item in place and refreshes just that row. A feed not found (index -1)
     * or a null feed leaves the list untouched, and a failure while storing or notifying is
     * reported, not thrown.
     */
    override fun updateFeed(feed: SearchMixFeed?) {
        if (feed == null) return
        val index = mmItems.indexOfFeed(feed)
        if (index >= 0) {
            runCatching {
                mmItems?.let { it[index] = feed }
                notifyItemChanged(index)
            }.exceptionOrNull()?.let(ErrorReporter::report)
        }
    }

    /**
     * Positions past the end and missing feeds give -1. Feed type 65280 gives 14 when its aweme is
     * in photo mode and 1 otherwise. Feed type 65514 takes its type from the dynamic patch, and
     * other feed types defer to the superclass. For example, with 5 items position 5 returns -1. A
     * 65280 feed with a photo-mode aweme returns 14.
     */
    override fun getBasicItemViewType(position: Int): Int {
        val items = mmItems
        return if (items != null && position >= items.size) {
            -1
        } else {
            val feed = mmItems?.let { ListProtector.get(it, position) }
            if (feed != null) {
                val isPhotoItem = mmItems?.let { ListProtector.get(it, position) }?.aweme?.let { it.isPhotoMode() } == true
                when (feed.feedType) {
                    65280 -> {
                        if (isPhotoItem) {
                            14
                        } else {
                            1
                        }
                    }

                    65514 -> SearchPatchUtils.getPatchViewType(feed.dynamicPatch)

                    else -> super.getBasicItemViewType(position)
                }
            } else {
                -1
            }
        }
    }

    /**
     * The order matters. The list swap and diff dispatch come first, then the one-time schema
     * rewrite, then hybrid preloading, which reads the rewritten schemas, and last the image
     * preloading.
     */
    override fun setData(list: List<SearchMixFeed>?) {
        if (!ChunkConfig.isEnabled().enableUpdateAwemeOptimize) {
            listDataListener.update(list) { it as? Aweme }
        }
        if (UpdateOptimizeFlag.isEnabled()) {
            UpdateUtils.listCounter = 1
        }
        // A null list becomes an empty list and hides the footer. A non-null list is copied, so
        // later changes by the caller don't reach the adapter.
        val mListData = list?.let { ArrayList(it) } ?: ArrayList<SearchMixFeed>().also { setShowFooter(false) }
        val feedList = mmItems ?: emptyList()
        val generateDiff = DiffCalculator.calculate(ListDiffCallbackHelper(ArrayList(feedList), mListData), true)
        // mmItems is assigned before the diff is dispatched, so binds caused by the notifications
        // read the new items.
        mmItems = mListData
        generateDiff.dispatchTo(SearchCardAdapterNotifier(this))
        atEmoteList?.apply {
            // Marks the prefetcher's last visible index as unset after the list is replaced.
            oldLastVisibleIndex = Integer.MIN_VALUE
        }
        val extraParams = SearchExtraParams.getParams()
        val enableBizCard = BoolConfig.isEnabled()

        // The rewrite pass runs only when there are extra parameters to add or the biz card option
        // is on.
        if (extraParams.isNotEmpty() || enableBizCard) {
            mmItems?.forEach { feed ->
                val dp = feed.dynamicPatch ?: return@forEach
                val schema = dp.schema ?: return@forEach
                // The marker parameter keeps a schema from being rewritten twice.
                if (schema.indexOf("__schema_processed__") != -1) return@forEach

                // Items whose channel query parameter fails the whitelist keep their schema and
                // get no marker, so the next setData checks them again.
                val uri = UriProtector.parse(schema)
                val channel = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "channel") ?: ""
                if (!StrategyWhitelist.isWhitelisted(channel)) return@forEach

                val builder = uri.buildUpon()
                // Parameters come from the "search_general" map and are skipped when
                // disable_default_params parses to 1. Keys already in the schema are kept, so for
                // a schema holding a=1 and params {a:2, b:3}, only b=3 is appended.
                if (extraParams.isNotEmpty()) {
                    val disableParams = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "disable_default_params")
                    val paramsDisabled = disableParams != null && CastIntegerProtector.parseInt(disableParams) == 1
                    val params = extraParams["search_general"] as? Map<*, *>
                    if (!paramsDisabled && params != null) {
                        params.forEach { (key, value) ->
                            val k = key.toString()
                            val v = value.toString()
                            if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, k) == null) {
                                builder.appendQueryParameter(k, v)
                            }
                        }
                    }
                }

                // Adds target_handler=search_general unless disable_biz_container parses to 1 or
                // the schema already names a handler.
                if (enableBizCard) {
                    val disableBiz = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "disable_biz_container")
                    val cardName = MixFeedMapper.normalizeCardName(schema)
                    val bizDisabled = disableBiz != null && CastIntegerProtector.parseInt(disableBiz) == 1
                    if (((cardName in EntityTypeConfig.get()) || BoolConfig.isEnabled()) &&
                        !bizDisabled &&
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "target_handler") == null
                    ) {
                        builder.appendQueryParameter("target_handler", "search_general")
                    }
                }

                // The marker is appended even when nothing else was added, so every whitelisted
                // schema is rewritten at most once.
                builder.appendQueryParameter("__schema_processed__", "1")
                dp.schema = builder.toString()
            }
        }

        // This second pass covers every item with a schema. It runs the optional schema prefetch
        // first, then hybrid preloading, which is only for type 15 and search card types.
        mmItems?.forEachIndexed { index, feed ->
            val schema = feed.dynamicPatch?.schema ?: return@forEachIndexed
            // With the flag at 1, the schema is prefetched with a SAF context built from the host
            // fragment and its activity.
            if (FeatureFlag.value() == 1) {
                val hostFrag = hostFragment
                val context = hostFragment?.context?.let { ActivityResolver.findActivity(it) }
                val context1 = SAFHelper.getSafContext(hostFrag, context)
                DynamicPatchRenderer.prefetchSchema(context1, schema)
            }
            val viewType = getBasicItemViewType(index)
            if (viewType != 15 && !MixFeedMapper.isSearchCardType(viewType)) return@forEachIndexed
            val context = HybridContext().apply {
                if (LifecycleScopeFlag.isEnabled()) {
                    coroutineScope = fragment?.lifecycleScope
                }
            }
            // enable_memory_cache=1 goes only into the URL used by this preload context. The feed
            // keeps its schema, and the load state handler gets the unmodified schema.
            val hybridUri = UriProtector.parse(schema).buildUpon().apply {
                appendQueryParameter("enable_memory_cache", "1")
            }
            val schemaUrl = hybridUri.toString()
            context.schemaUrl = schemaUrl
            val params = HybridBundleParams(
                UriProtector.parse(schemaUrl),
                context
            ).apply { loadState = SchemaLoadHandler(schema) }
            context.hybridParams = params
            // Spark preload takes precedence over Spark Lite, and with neither flag set nothing is
            // preloaded. In the predict branches the task is launched on the fragment's lifecycle
            // scope, or on EmptyCoroutineScope when LifecycleScopeFlag is off or there is no
            // fragment.
            if (SparkFlags.isPreloadEnabled()) {
                if (PredictConfig.isPredictEnabled()) {
                    val scope = context.coroutineScope
                    CoroutineLauncher.launch(
                        scope ?: EmptyCoroutineScope.INSTANCE,
                        null, null, SparkPreloadTask(context, null), 3
                    )
                } else {
                    SparkPreloader.startPreload(context, null, null, true, null, 52)
                }
            } else if (SparkFlags.isSparkLiteEnabled()) {
                if (PredictConfig.isPredictEnabled()) {
                    val scope = context.coroutineScope
                    CoroutineLauncher.launch(
                        scope ?: EmptyCoroutineScope.INSTANCE,
                        null, null, SparkLitePreloadTask(context, null), 3
                    )
                } else {
                    TemplatePreloadStarter.startPreload(context.resolvePreloadUrl(), context, SchemaParamParser.parse(schema), 5)
                }
            }
        }
        // Preloads the first URL of each dynamic patch's preloadImages, and images with no URL are
        // skipped.
        if (!ResourceGroupFlags.isDisabled()) {
            if (ByteArrayFlags.enabled) {
                val provider = GeckoGlobals.provider
                mmItems?.forEach { feed ->
                    feed.dynamicPatch?.preloadImages?.forEach { image ->
                        val url = image.urlList?.getOrNull(0) ?: return@forEach
                        val requestParams = RequestParamsX(ResourceType.LYNX_IMAGE).apply {
                            source = "search-image-optimization"
                        }
                        ForestRequestHelper.requestTemplate(provider, url, requestParams)
                    }
                }
            } else {
                // The label is a fixed prefix plus a random UUID, so each setData call prefetches
                // into a new resource group.
                val json: JSONArray = LiveSheetCache.cache
                val resourceService = LiveSheetCache.getResourceService(null, false)
                // Without a forest instance setData returns here. Since this is its last step,
                // only the image prefetch is lost.
                val forest = resourceService?.forest ?: return
                val label = buildString {
                    append("search-image-optimization")
                    append(UuidUtil.randomUuid())
                }
                val group = ResourceGroup(forest, label, false, 4)
                mmItems?.forEach { feed ->
                    feed.dynamicPatch?.preloadImages?.forEach { image ->
                        val url = image.urlList?.getOrNull(0) ?: return@forEach
                        val requestParams = RequestParams(ResourceType.LYNX_IMAGE).apply {
                            enableMemoryCache = true
                        }
                        group.prefetch(url, requestParams, false, null)
                    }
                }
            }
        }
    }

    /**
     * Unlike setData, the listener is always updated here before the superclass appends the page.
     */
    override fun setDataAfterLoadMore(list: List<SearchMixFeed>?) {
        listDataListener.update(list) { it as? Aweme }
        super.setDataAfterLoadMore(list)
    }

    /**
     * Builds the mob params, tags the card and then dispatches on view type. Spark-lite types
     * return early after bindExtraParams. Every exception is reported under one tag, and the
     * finally block still tells the prefetcher about this position.
     */
    override fun onBindViewHolder2(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // A position outside the list throws, and the catch below reports it.
            val feed = mmItems?.get(position) ?: return
            val itemViewType = getBasicItemViewType(position)
            val m2o = buildSearchParams(position, feed)
            // Only FeedItemBindable holders get the search context added before the mob param is
            // attached.
            if (holder is FeedItemBindable) {
                fillContextParams(m2o)
                holder.bindMobParam(m2o)
            }
            SearchCardBinder.bindCardTag(mmItems, holder.itemView, position)
            if (MixFeedMapper.isSparkLiteType(itemViewType)) {
                bindExtraParams(position, holder, m2o, feed)
                return
            }
            if (holder is SearchCardHolder) {
                holder.setFeedbackType(feed.feedbackType)
            }
            if (holder is CardHolderView) {
                holder.select(feed.rank)
            }
            if (MixFeedMapper.isSparkLiteType(itemViewType)) {
                bindExtraParams(position, holder, m2o, feed)
            } else if (SparkLiteVHReuseConfig.isEnabled() && MixFeedMapper.isSearchCardType(itemViewType)) {
                bindExtraParams(position, holder, m2o, feed)
            } else if (itemViewType == 1) { // video
                if (holder !is SearchVideoHolder) return
                val videoHolder = holder as SearchVideoHolder
                val layoutManager = recyclerView.layoutManager
                // True when the next item exists and spans every column. With spanCount 2 and a
                // next item of span 2, this gives true. Any layout manager that is not a grid
                // gives false.
                val isLastColumnFullWidth = if (layoutManager is GridLayoutManager) {
                    val items = mmItems
                    items != null && items.getOrNull(position + 1) != null &&
                        layoutManager.spanSizeLookup?.getSpanSize(position + 1) == layoutManager.spanCount
                } else {
                    false
                }
                feed.hotSpot
                // An empty translateSearchList gives a null description, and the bind goes on.
                val d = feed.searchAwemeInfo?.translateSearchList?.getOrNull(0)
                videoHolder.translateSearchDesc = d
                // The anchor match is computed only when the flag is on, and the same anchor
                // object goes to both the feed view model and the item data.
                val anchor = if (SearchVideoAnchorFlag.isEnabled()) {
                    FeedMatchContext(AnchorMatcher.match(feed.aweme))
                } else {
                    null
                }
                val feedVm = create(feed, anchor)
                val extra = UpdateBuilder.build(feedVm, feed, feed.aweme)
                val aweme = feed.aweme
                val pageName = m2o.pageName
                videoHolder.bindItem(position, VideoItemData(aweme, pageName, feedVm, extra, anchor))
                SearchVideoHolder.bindVideo(
                    videoHolder,
                    feed.aweme,
                    position,
                    position,
                    true,
                    isLastColumnFullWidth,
                    true,
                    feedVm,
                    feed.smartSearchFeedTypeVal,
                    false,
                    256
                )
            } else if (itemViewType == 8) {
                bindExtraParams(position, holder, m2o, feed)
            } else if (itemViewType == 14) { // photo
                // The value from extractText is used both to look up the cached model and as the
                // index passed to bindPhoto.
                val awemeIndex = extractText(feed)
                val visualManager = ViewCacheUtils.findCachedModel(awemeIndex, feed, feed.aweme)
                if (holder !is SearchPhotoHolder) return
                val photoHolder = holder as SearchPhotoHolder

                val layoutManager = recyclerView.layoutManager
                val isLastColumnFullWidth = if (layoutManager is GridLayoutManager) {
                    val items = mmItems
                    items != null && items.getOrNull(position + 1) != null &&
                        layoutManager.spanSizeLookup?.getSpanSize(position + 1) == layoutManager.spanCount
                } else {
                    false
                }
                // The photo bind has its own catch, which reports under the same tag, so a photo
                // failure ends here without reaching the outer handler.
                try {
                    val aweme = feed.aweme
                    val extLabel = { holder }
                    feed.smartSearchFeedTypeVal
                    photoHolder.bindItem(
                        position,
                        PhotoItemData(aweme, m2o, awemeIndex, visualManager, extLabel, true, null, 272)
                    )
                    SearchPhotoHolder.bindPhoto(
                        photoHolder,
                        feed.aweme,
                        position,
                        position,
                        isLastColumnFullWidth,
                        true,
                        feed.smartSearchFeedTypeVal,
                        false,
                        awemeIndex,
                        128
                    )
                } catch (e: Exception) {
                    ErrorReporter.report(e, "SmartSearchVisualResultAdapterException")
                }
            } else if (itemViewType == 15) {
                bindExtraParams(position, holder, m2o, feed)
            } else {
                super.onBindViewHolder2(holder, position)
            }
        } catch (e: Exception) {
            ErrorReporter.report(e, "SmartSearchVisualResultAdapterException")
        } finally {
            // Runs after every bind attempt, including early returns and caught errors, with the
            // current basic item count.
            atEmoteList?.apply {
                val itemCount = basicItemCount
                onItemBound(position, itemCount)
            }
        }
    }

    /**
     * A parser registered for the type comes first, and when it returns a holder none of the
     * branches below run. That includes the creation timing, which is only recorded for card
     * holders made by this method.
     */
    override fun onCreateViewHolder(type: Int, viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        @Suppress("UNCHECKED_CAST")
        (cardParserMapLazy.value as HashMap<Int, SearchCardParser>)[type]?.createHolder(context, viewGroup)?.let { holder ->
            return holder
        }
        if (MixFeedMapper.isSparkLiteType(type) || MixFeedMapper.isSearchCardType(type) || type == 15) {
            // The start time is stamped before the card holder is created, so the creation time
            // can be measured from it.
            CardCreateTracker.isCreating = true
            CardCreateTracker.createStartTime = System.currentTimeMillis()
        }
        if (MixFeedMapper.isSparkLiteType(type)) {
            return SearchPatchUtils.createCardTracker(ViewTagHelper.findFragment(recyclerView), viewGroup, context)
        }
        if (SparkLiteVHReuseConfig.isEnabled() && MixFeedMapper.isSearchCardType(type)) {
            return SearchPatchUtils.createCardTracker(ViewTagHelper.findFragment(recyclerView), viewGroup, context)
        }
        // Types 1 and 14 come from bindHeader. Types 8 and 15 use the same card tracker as the
        // spark-lite and search card types, and anything else goes to the superclass.
        return when (type) {
            1 -> bindHeader.createVideoItemHolder()
            8 -> SearchPatchUtils.createCardTracker(ViewTagHelper.findFragment(recyclerView), viewGroup, context)
            14 -> bindHeader.createFooterHolder()
            15 -> SearchPatchUtils.createCardTracker(ViewTagHelper.findFragment(recyclerView), viewGroup, context)
            else -> super.onCreateViewHolder(type, viewGroup)
        }
    }

    /**
     * Reads the tab result for tabIndex, marks it consumed and copies its fields. With no result,
     * channel and tab type are "normal" and searchId and keyword are "". A missing logPb becomes
     * an empty LogPbBean, so imprId falls back to "".
     */
    override fun buildSearchParams(position: Int, feed: SearchMixFeed): ItemMobParam {
        val tabResult = SearchOuterContext.getTabResult(tabIndex)
        val tabSearchId: String?
        val tabKeyword: String?
        val tabTypeValue: String?
        val tabChannel: String?
        if (tabResult != null) {
            tabSearchId = tabResult.tabInfo.searchId
            tabKeyword = tabResult.tabInfo.keyword
            // The values are read before and after this call, and it runs on every build for this
            // tab.
            tabResult.markConsumed()
            tabTypeValue = tabResult.tabInfo.tabType
            tabChannel = tabResult.tabInfo.channel
        } else {
            tabChannel = "normal"
            tabTypeValue = "normal"
            tabSearchId = ""
            tabKeyword = ""
        }
        var logPb = feed.lobPb
        if (logPb == null) {
            logPb = LogPbBean()
        }
        val impressionId = logPb.imprId ?: ""
        val logPbKey = LogPbParser.instance.toKey(impressionId)
        val instanceId = TabIdProvider.get(8)
        val tabId = TraceIdHolder.get(8)
        val layoutManager = recyclerView.layoutManager
        // The span count comes from the grid, and DimensionResolver supplies it for any other
        // layout manager.
        val spanCount = if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount
        } else {
            DimensionResolver.resolveDimension(null)
        }
        // A negative rank falls back to the adapter position. For example, rank -1 at position 4
        // gives rankIndex 4, while rank 2 gives 2 whatever the position.
        val universalRank = if (feed.rank >= 0) {
            feed.rank
        } else {
            position
        }
        return ItemMobParam().apply {
            this.pageName = "visual_search"
            this.flagEnabled = true
            this.searchId = tabSearchId
            this.imprId = impressionId
            this.logPbKey = logPbKey
            this.logPb = logPb
            this.rankIndex = universalRank
            this.universalRank = feed.universalRank
            this.insertTypeValue = feed.insertType?.value
            this.keyword = tabKeyword
            this.sourceType = 8
            this.tabKey = instanceId
            this.engagementKey = tabId
            setChannel(tabChannel)
            // A tab result whose tabType is null still reports "normal".
            this.tabType = tabTypeValue ?: "normal"
            this.spanCount = spanCount
            val targetRecycler = recyclerView
            // isFromCard is true only when this RecyclerView is a CustomView.
            this.isFromCard = targetRecycler is CustomView
            // Card fields default to "" when the card info lacks them, and nothing is set when
            // there is no card info.
            feed.searchCardInfo?.let { cardInfo ->
                this.alasrc = cardInfo.alasrc ?: ""
                this.docId = cardInfo.docId ?: ""
                this.searchCardInfo = cardInfo
            }
            this.incrementalId = feed.retrieveIncrementalId()
        }
    }

    /**
     * Reacts only to ACTION_DOWN and only when the context resolves to an activity. The child
     * under the touch point, which may be null, is handed to SafSourceHelper together with the
     * host fragment.
     */
    override fun onRecyclerTouch(recyclerView: RecyclerView, event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            ActivityResolver.findActivity(recyclerView.context)?.let { activity ->
                val target = recyclerView.findChildViewUnder(event.x, event.y)
                SafSourceHelper.getSourceView(target, hostFragment, activity)
            }
        }
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder2(holder, position)
    }

    /**
     * The argument order differs: onCreateViewHolder takes the type first and the parent second.
     */
    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return onCreateViewHolder(viewType, parent)
    }

    /**
     * Collects the parameters for a dynamic card into an ordered map. The base fields come first,
     * then logging context, patch fields, ecom and location extras. A LynxSearchCardHolder gets
     * the map, and every holder gets the mob param.
     */
    @Throws(JSONException::class)
    fun bindExtraParams(position: Int, holder: RecyclerView.ViewHolder, m2o: ItemMobParam, feed: SearchMixFeed) {
        val dynamicPatch = feed.dynamicPatch
        val searchContext = searchContextLazy.value?.searchContextResult?.current
        val cardContext = SearchCardContext.from(holder.itemView)
        val map: HashMap<String, Any?> = LinkedHashMap()
        map["enterFrom"] = "visual_search"
        map["current_uid"] = (AccountProxy.get() as AccountUserService).curUserId
        map["searchId"] = m2o.searchId
        map["keyword"] = m2o.keyword
        map["logPb"] = m2o.logPbKey
        val model = EcomGeneralShowCaseCardConfig.getShowcaseModel()
        // The version falls back to a fixed default string when no showcase model is available.
        map["ecom_api_version"] = model?.apiVersion ?: "1;1;1"
        map["rank"] = m2o.rankIndex
        map["universalRank"] = m2o.universalRank ?: -1
        val fragment = hostFragment
        // has_shop_tab is 1 only when the host fragment resolves the root ability and it reports a
        // shop tab, and 0 otherwise, including with no fragment.
        val hasShopTab = if (fragment != null &&
            AbilityResolver.locateAbility(
                FragmentAbilityHost.get(fragment, null),
                IVisualSearchRootFragmentAbility::class.java,
                null
            )?.hasShopTab() == true
        ) {
            1
        } else {
            0
        }
        map["has_shop_tab"] = hasShopTab
        map["image_uri"] = sharedViewModelLazy.value?.getImageInfo()?.imageUri ?: ""
        map["search_method"] = searchContext?.keyword ?: ""
        val enterFrom = detailSharedVM?.enterModel?.contextModel?.enterFrom ?: ""
        val enterFromSecond = sharedViewModelLazy.value?.enterModel?.apiRequestModel?.enterFromSecond ?: ""
        val extraLogParams = mutableMapOf(
            "search_entrance" to enterFrom,
            "search_entrance_second" to enterFromSecond,
            "enter_from_channel" to (searchContext?.channelName ?: "smart_search_title"),
            "enter_method" to (searchContext?.keyword ?: "")
        )
        // The group and request-entry keys are added only when present, so missing values are left
        // out of extraLogParams, not stored as nulls.
        if (searchContext != null) {
            searchContext.groupId?.let { extraLogParams["enter_group_id"] = it }
            searchContext.reqEnterFrom?.let { extraLogParams["req_search_enter_from"] = it }
            searchContext.reqEnterMethod?.let { extraLogParams["req_search_enter_method"] = it }
        }
        map["extraLogParams"] = extraLogParams
        map["aweme_list"] = feed.dynamicPatch?.awemeListRaw ?: ""
        if (EcomRedesignConfig.value() != 0) {
            map["ecom_search_redesign_products_card"] = EcomRedesignConfig.value()
        }
        feed.dynamicPatch?.extraInfo?.let { map["extra_info"] = it }
        map["cards_sound_control_type"] = SoundControlConfig.value()
        map["tns_ban_type"] = m2o.tnsBanType
        map["tab_map"] = feed.dynamicPatch?.tabMapRaw ?: ""
        val isVertical = VerticalChecker.check(feed.dynamicPatch?.awemeList)
        map["isVertical"] = isVertical ?: ""
        // True when the item just before this one is an activity card. At position 0 there is no
        // previous item, so the flag stays false.
        var isPreCardActivityCard = false
        val items = mmItems
        if (items != null) {
            val previous = items.getOrNull(position - 1)
            if (previous != null && ActivityCardHelper.isActivityCard(previous)) {
                isPreCardActivityCard = true
            }
        }
        map["isPreCardActivityCard"] = isPreCardActivityCard
        // The session id is stored under both key spellings.
        cardContext?.searchSessionModel?.searchSessionId?.let { sessionId ->
            map["search_session_id"] = sessionId
            map["searchSessionId"] = sessionId
        }
        map["isDoubleColumn"] = true
        // is_first_screen falls back to "0" when the first-screen ability can't be resolved.
        if (FirstScreenConfig.isEnabled()) {
            val ability = AbilityResolver.locateAbility(
                FragmentAbilityHost.getForView(holder.itemView, null),
                FirstScreenHelperAbility::class.java,
                null
            )
            map["is_first_screen"] = ability?.isFirstScreen(feed.docId.toString(), null) ?: "0"
        }
        EndToEndSessionHolder.getSessionId()?.let { map["endToEndSearchSessionId"] = it }
        // When an ecom provider exists, feed.dynamicPatch must be non-null, or the !! throws and
        // onBindViewHolder2 reports the error. A null result keeps the empty map.
        var ecomParams: Map<String, Any?> = LinkedHashMap()
        val service = EcomServiceProvider.get()
        if (service != null) {
            val provider = service.getTopLiveProductViewProvider()
            if (provider != null) {
                val params = provider.getEcomParams(feed.dynamicPatch!!.schema, null, ecomParams)
                if (params != null) {
                    ecomParams = params
                }
            }
        }
        // Merged after the earlier keys, so an ecom parameter with the same name replaces the
        // value set above.
        map.putAll(ecomParams)
        // Location is added only when the config is on and the patch carries nearByAuth, and each
        // coordinate only when present. A card without a dynamic patch throws here when the config
        // is on.
        if (NearbyConfig.isEnabled() && dynamicPatch!!.nearByAuth != null) {
            SearchLocationCacheData.getDecryptedLocation()?.let { pair ->
                pair.first?.let { map["decrypted_lat"] = it }
                pair.second?.let { map["decrypted_lng"] = it }
            }
        }
        // Mall and product cards get the page context hash, or "" when there is no fragment.
        if (CommerceCardHelper.isMallCard(feed) || CommerceCardHelper.isProductCard(feed)) {
            val pageContextHashCode = this.fragment?.let { CommerceCardHelper.getPageContextHash(it).toString() } ?: ""
            map["pageContextHashCode"] = pageContextHashCode
        }
        if (feed.dynamicPatch?.originType != null) {
            map["originType"] = feed.dynamicPatch!!.originType
        }
        if (feed.dynamicPatch?.tokenType != null) {
            map["tokenType"] = feed.dynamicPatch!!.tokenType
        }
        if (feed.dynamicPatch?.needGeneralSearchVideos != null) {
            map["needGeneralSearchVideos"] = feed.dynamicPatch!!.needGeneralSearchVideos
        }
        // The hidden-engagement flag is passed as 1 or 0, not as a boolean.
        map["is_hide_engagement_data"] = if (EngagementConfig.isHidden()) 1 else 0
        // Ecom card schemas are prefetched through the pluggable service, keyed by the search id.
        // Nothing happens when the service is absent.
        if (MixFeedMapper.isEcomCard(feed)) {
            feed.dynamicPatch?.schema?.let { schema ->
                pluggableSpi(IEcomGeneralSearchService::class.java)?.prefetchEcomSchema(schema, m2o.searchId)
            }
        }
        // Requires fragmentProvider to be set when the holder is a Lynx card, since it is
        // dereferenced with !!.
        if (holder is LynxSearchCardHolder) {
            holder.bindLynxCard(
                fragmentProvider!!.getContainerStatus(),
                dynamicPatch,
                map,
                fragmentProvider,
                feed.lynxSSRInfo,
                null,
                false,
                false
            )
            val next = position + 1
            if (getBasicItemViewType(next) != 1 && getBasicItemViewType(next) == 5) {
                getBasicItemViewType(position + 2)
            }
        }
        // Every holder type that gets here has the mob param attached to its itemView, whatever
        // its class.
        ViewMobHelper.bindMobParam(holder.itemView, m2o)
    }

    /**
     * The adapter reports "visualsearch", while the mob params from buildSearchParams carry
     * pageName "visual_search".
     */
    override fun getPageName(): String = "visualsearch"
}
