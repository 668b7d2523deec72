/*
 * Adapts the search result list to card protocols: each general search protocol gets a numeric
 * view type and a Card, and list items are mapped to those types for creating and binding view
 * holders. An item's view type comes from unwrapping wrapped data, then from a dynamic patch path
 * or the protocol factory, with the base adapter as fallback. Binding pushes show parameters into
 * the item's context ability and state store before the holder gets the item. Holder creation can
 * draw on per-protocol holder caches, and the insert methods keep the adapter list, the feed
 * merger and the list ops in step.
 */
package app.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardViewHolder
import com.ss.android.ugc.aweme.search.arch.v2.services.bindAdapter
import com.ss.android.ugc.aweme.search.arch.v2.services.bindRecyclerView
import com.ss.android.ugc.aweme.search.arch.v2.services.createCardListener
import com.ss.android.ugc.aweme.search.arch.v2.services.registerPageServices
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.viewholder.SearchAccurateOffsetGridLayoutManager
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.tiktok.lite.R

open class SearchCardAdapter(pageHost: SearchPageHost,
                             fragment: Fragment,
                             val recyclerView: RecyclerView, manager: SearchAccurateOffsetGridLayoutManager,
                             fragmentProvider: FragmentProvider3, callback: NyCallback,
                             prefetchConfig: FeedPrefetchConfig, feedContract: SearchFeedContract) : SearchMixFeedAdapter(recyclerView, fragmentProvider, callback, prefetchConfig, fragment, feedContract) {
    /**
     * Runs before the properties below are assigned, because Kotlin initializes in declaration
     * order; the getListOps lambda is only stored here and must not be invoked before
     * listHolderLazy has been assigned.
     */
    init {
        // Page services are only registered for regular hosts
        if (host !is CustomView25) {
            registerPageServices(fragment, fragment, pageHost) { getListOps() }
            bindAdapter(fragment, this, manager)
            bindRecyclerView(fragment, recyclerView, manager)
        }
    }

    val listHolderLazy = lazy {
        searchContext().listOps() as MixFeedListOps<MixFeedModel, SearchResponse>
    }
    val viewModelLazy = lazy {
        SearchCacheViewModel.of(fragment, this, manager)
    }
    /**
     * Protocols for general search in factory order; each one becomes one Card and, through the
     * map below, one view type.
     */
    val protocols: List<ISearchCardProtocol<IncrementalIdSource>> = CardProtocolFactory.factoryFor(SearchCardType.GENERAL_SEARCH)
    /**
     * Keys are the protocol instances from factoryFor, while getBasicItemViewType looks up
     * protocols returned by createProtocol, so lookups depend on those matching by equals and
     * hashCode.
     */
    val protocolTypeLazy = lazy {
        HashMap<ISearchCardProtocol<IncrementalIdSource>, Int>().apply {
            protocols.forEach { protocol ->
                put(protocol, MixFeedMapper.resolveCardType(protocol.javaClass.name))
            }
        }
    }
    val cardsLazy = lazy {
        protocols.mapTo(ArrayList()) {
            Card(it, searchContext().listOps(), searchContext().cardConfig())
        }
    }

    /**
     * Built at construction, so reading cardsLazy here creates every Card, and calls
     * searchContext(), as soon as the adapter is created.
     */
    val cardHelper: AwemeCardListener = createCardListener(fragment, cardsLazy.value)
    /**
     * Reverse index from view type to Card; a card whose protocol has no view type is left out,
     * and if two protocols resolve to the same type, the later card overwrites the earlier one.
     */
    val viewTypeMap = lazy {
        HashMap<Int, Card>().apply {
            cardsLazy.value.forEach { card ->
                card.getProtocol()?.let { protocol ->
                    protocolTypeLazy.value[protocol]?.let { viewType -> put(viewType, card) }
                }
            }
        }
    }
    val holderFactoryLazy = lazy {
        SearchViewHolderFactory(this)
    }

    fun getListOps(): MixFeedListOps<MixFeedModel, SearchResponse>? = listHolderLazy.value

    /**
     * Gives -1 for a view type that has no Card, such as a type that came from the base adapter.
     */
    final override fun getItemCountForType(itemViewType: Int): Int = viewTypeMap.value[itemViewType]?.itemCount ?: -1

    /**
     * Resolution order: unwrap WrappedCardData, then the patch path when patches are enabled, then
     * the protocol factory. A null at the last step, or a position outside mmItems, falls back to
     * the base adapter.
     */
    override fun getBasicItemViewType(position: Int): Int {
        return mmItems?.getOrNull(position)?.let { data0 ->
            // Wrapped items are resolved to the card data they carry
            val source = (data0 as? WrappedCardData)?.unwrap()
            val data = source as? IncrementalIdSource ?: data0
            // A dynamic patch gets a type resolved from its schema only when view holder reuse is
            // enabled for that schema; otherwise all such patches share the fixed type below.
            val viewType = if (PatchFeatureFlag.isPatchEnabled() && data is DynamicPatchCardData) {
                val dynamicPatch: DynamicPatch = data.patch.value
                if (SparkLiteVHReuseConfig.isEnabledFor(dynamicPatch.schema)) {
                    MixFeedMapper.resolveCardType(dynamicPatch.schema)
                } else
                    15
            } else
                CardProtocolFactory.createProtocol(
                        data = data,
                        entity = SearchCardType.GENERAL_SEARCH,
                        contextId = SearchContextHolder.contextId(),
                        optimize = false
                )?.run { protocolTypeLazy.value[this] }
            // This return leaves getBasicItemViewType directly from inside the let block, so the
            // super call below runs only when no type was found.
            if (viewType != null) {
                return viewType
            }
            super.getBasicItemViewType(position)
        } ?: super.getBasicItemViewType(position)
    }

    /**
     * Base recycling runs first, then search card holders get their own onRecycled hook.
     */
    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is SearchCardViewHolder) {
            logd("AssemList_SearchCardVH", "onViewRecycled: $holder")
            holder.onRecycled()
        }
    }

    override fun onBindViewHolder2(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder2(holder, position)
        if (holder is SearchCardViewHolder) {
            val data0 = mmItems?.getOrNull(position)
            val data: IncrementalIdSource
            if (data0 != null) {
                val source = (data0 as? WrappedCardData)?.unwrap()
                // As in getBasicItemViewType, the holder binds the unwrapped card data, while
                // params, rank, insert type and id are read from the list item itself.
                data = source as? IncrementalIdSource ?: data0
                val keyOwner = holder.getKeyOwner()
                val params = buildItemMobParam(position, data0)
                // Show params reach the card only when a search context ability can be found from
                // the holder's view; otherwise this step is skipped without error.
                val ability: ISearchContextAbility? = fromView(holder.itemView)
                ability?.run {
                    setCardParams(CardShowParams(
                            entranceInfo = params.entranceInfo,
                            searchId = params.searchId,
                            position = params.position,
                            isSearchResult = true,
                            queryId = data0.getProviderDocIdStr(),
                            cardRank = data0.universalRank,
                            insertType = data0.insertType,
                            cardId = data0.retrieveIncrementalId(),
                            showOptimiseActivation = host is CustomView25
                    ))
                }
                holder.itemView.setTag(R.id.tm1, true)
                // Params are stored under the SearchItemMobParamSource class and the fixed sub
                // key, and only for holders that have a key owner.
                if (keyOwner != null) {
                    AbilityStateStore.putSource(keyOwner = keyOwner,
                            state = SearchItemMobParamSource(params),
                            key_type = SearchItemMobParamSource::class.java,
                            key_subId = "source_default_key")
                }
            } else {
                // A position with no item is still bound, using an empty IncrementalIdHolder as
                // its data.
                data = IncrementalIdHolder()
            }
            // This is true only when the new-layout flag is on, the layout manager is a
            // GridLayoutManager and spanSizeLookup.LJ returns 0 for this holder's binding
            // position; in every other case it is false.
            val shouldReportPreciseVerticalPadding = when {
                ExperimentFlag5.isNewLayoutEnabled() && recyclerView.layoutManager is GridLayoutManager -> {
                    with(recyclerView.layoutManager as GridLayoutManager) {
                        spanSizeLookup.LJ(holder.bindingAdapterPosition, spanCount) == 0
                    }
                }
                else -> false
            }
            holder.bindCard(position, data, clickSearchViewModel, shouldReportPreciseVerticalPadding)
        }
    }

    /**
     * When the lowest flag bit is set, a holder is first looked for in the delegate's cache for
     * the protocol class of this view type. localHit is 1 when a pooled holder is taken and 0 when
     * the cache has to create one, and the elapsed time is reported in both cases.
     */
    override fun onCreateViewHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        if ((ExperimentFlagReader.flags() and 1) == 1) {
            val delegate = adapterDelegate
            viewTypeMap.value[viewType]
                    ?.getProtocol()
                    ?.javaClass
                    ?.let { protocolClass ->
                        delegate.holderCaches[protocolClass]?.let { cache ->
                            val simpleName = protocolClass.simpleName
                            val registerS3Time = System.currentTimeMillis()
                            var localHit = 1
                            val holder = cache.poll() ?: run {
                                localHit = 0
                                cache.create()
                            }
                            val endRegisterS3Time = System.currentTimeMillis()
                            // The report tag includes the page UUID when one is set, e.g.
                            // "abc_viewholder", and is just "viewholder" otherwise.
                            SearchCacheMonitor.reportSearchCache(
                                localHit,
                                if (delegate.searchPage.pageUuid.isNotEmpty()) "${delegate.searchPage.pageUuid}_viewholder" else "viewholder",
                                endRegisterS3Time - registerS3Time,
                                simpleName
                            )
                            // A null holder from the cache falls through to the normal creation
                            // path below.
                            if (holder != null) {
                                return holder
                            }
                        }
                    }
        }
        // Types with a Card are created by that Card; all other types go to the base adapter.
        return viewTypeMap.value[viewType]?.createViewHolder(null, parent) ?: super.onCreateViewHolder(viewType, parent)
    }

    /**
     * A holder is created only when the pool has a protocol of exactly this class, that protocol
     * has a view type, and the Card for that type holds a protocol of the same class; a failure at
     * any of these steps returns null.
     */
    final override fun createTypedHolder(parent: ViewGroup, protocolClass: Class<*>): RecyclerView.ViewHolder? {
        return CardProtocolPool.allProtocols().firstOrNull {
            it.javaClass == protocolClass
        }?.let { protocol ->
            protocolTypeLazy.value[protocol]?.let { viewType ->
                val card = viewTypeMap.value[viewType]
                if (card != null && card.getProtocol()?.javaClass == protocolClass) {
                    card.createViewHolder(null, parent)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Inserts any card data at an adapter position; index may equal the list size, which appends.
     * Data that is not a SearchMixFeed is wrapped in IncrementalIdMixFeed so both lists get a
     * SearchMixFeed.
     */
    fun insertCardAt(data: IncrementalIdSource, index: Int, insertType: InsertType): Boolean {
        if ((mmItems == null) || (index < 0 || index > mmItems!!.size)) {
            return false
        }
        val preItem = mmItems?.getOrNull(index - 1)
        val postItem = mmItems?.getOrNull(index)
        val insertItem = data as? SearchMixFeed ?: IncrementalIdMixFeed(data)
        mmItems?.let { ListProtector.add(it, index, insertItem) }
        // The merger receives the following item's universalRank as the global position, or the
        // adapter index when inserting at the end.
        val localPos = postItem?.universalRank ?: index
        SearchFeedMerger.applyInsert(model = insertItem, globalPos = localPos, insertType = insertType)
        val idxPre = getListOps()?.currentItems()?.indexOf(preItem)
        val idxPost = getListOps()?.currentItems()?.indexOf(postItem)

        // The list ops position is found from the neighbours: just after preItem if the list ops
        // hold it, otherwise postItem's index there, otherwise the adapter index when there are no
        // list ops. E.g. inserting at 0 when the old first item sits at ops index 3 gives opsIndex
        // 3.
        val opsIndex = if ((idxPre == null) || (idxPre == -1)) {
            idxPost ?: index
        } else {
            idxPre + 1
        }

        // With no list ops the upper limit becomes -1, so every opsIndex is rejected; a postItem
        // that is missing from the list ops gives -1, which is rejected too.
        if ((opsIndex > (getListOps()?.currentItems()?.size ?: -1)) || opsIndex < 0) {
            return false
        }


        // The list ops get both positions and both neighbours, and the adapter is then notified at
        // the adapter index.
        getListOps()?.insertItem(absolutePos = index, opsIndex = opsIndex, data = insertItem, preItem = preItem, postItem = postItem)
        notifyItemInserted(index)

        return true
    }

    /**
     * Follows the same steps as insertCardAt, for data that is already a SearchMixFeed and so is
     * inserted without wrapping.
     */
    fun insertMixFeedAt(data: SearchMixFeed, index: Int, insertType: InsertType): Boolean {
        if ((mmItems == null) || (index < 0 || index > mmItems!!.size)) {
            return false
        }
        val preItem = mmItems?.getOrNull(index - 1)
        val postItem = mmItems?.getOrNull(index)

        mmItems?.let { ListProtector.add(it, index, data) }

        val localPos = postItem?.universalRank ?: index
        SearchFeedMerger.applyInsert(model = data, globalPos = localPos, insertType = insertType)


        val idxPre = getListOps()?.currentItems()?.indexOf(preItem)
        val idxPost = getListOps()?.currentItems()?.indexOf(postItem)

        val opsIndex = if ((idxPre == null) || (idxPre == -1)) {
            idxPost ?: index
        } else {
            idxPre + 1
        }

        if ((opsIndex > (getListOps()?.currentItems()?.size ?: -1)) || opsIndex < 0) {
            return false
        }


        getListOps()?.insertItem(absolutePos = index, opsIndex = opsIndex, data = data, preItem = preItem, postItem = postItem)
        notifyItemInserted(index)

        return true
    }

    /**
     * cardHelper gets the event first; the base adapter handles it only when onAwemeBound returns
     * false.
     */
    final override fun onAwemeEvent(position: Long, requestId: Long, aweme: Aweme?, enterFrom: String?, initPlay: Boolean) {
        if (cardHelper.onAwemeBound(aweme, initPlay, position, requestId))
            return
        super.onAwemeEvent(position, requestId, aweme, enterFrom, initPlay)
    }
}
