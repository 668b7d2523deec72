/*
 * Binds one search-result feed entry to its RecyclerView holder, choosing how by the entry's card
 * type. bindItem looks up the SearchMixFeed at a position in mmItems and builds one shared params
 * object (m2o). It runs common steps for FeedItemBindable holders, then routes banner, footer,
 * spark-lite and some search-card types, plus types 8, 15 and 16, to bindFeedCard, and gives other
 * types their own branch. The adapter's mutable fields are set from outside and read during each
 * bind. Once an item is found, any Exception is reported and swallowed, and a finally block always
 * records the impression, schedules a pre-draw callback, stores itemOffset and may request more
 * items.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.ugc.aweme.commercialize.search.setting.CommerceSearchAdConfigSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.search.ecommerce.bubble.EcSearchBubbleVM
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveCollectionViewHolderAssemSupport
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.SearchGeneralLoadMoreOptExperiment
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS536S0100000_9
import kotlin.jvm.internal.AwS8S0302000_9

/**
 * Reading recyclerView or containerProvider before they are assigned throws
 * UninitializedPropertyAccessException, which bindItem's catch reports, ending that bind early.
 */
open class SearchMixFeedAdapter :
    BaseListAdapter<SearchMixFeed>(),
    ViewHolderFactory,
    FeedItemCallback,
    AsyncRenderHost,
    SearchDataSource {

    /**
     * Called at the end of every bind with the position and getBasicItemCount(), unless
     * SearchGeneralLoadMoreOptExperiment is enabled; null means no load-more request is made.
     */
    var loadMoreListener: FeedPrefetcher? = null
    /**
     * Feeds the card-show start time through SearchResultTimeHelper, is passed to user cells, and
     * is assigned onto video and photo holders.
     */
    var searchParam: SearchResultParam? = null
    /**
     * Forwarded unchanged into CardShowParams for FeedItemBindable holders; null is passed through
     * as is.
     */
    var doodleConfig: GlobalDoodleConfig? = null

    /**
     * Used only by type 11 live cards.
     */
    var clickSearchViewModel: ClickSearchViewModel? = null

    /**
     * Overwritten in finally with the position of the latest bind, so it tracks the most recent
     * item bound, not the largest; scrolling back up lowers it.
     */
    var itemOffset = 0

    /**
     * Read only for its layoutManager, in types 1 and 14, to decide whether an item ends a grid
     * row.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * Supplies the fragment for exposure reporting in the FeedItemBindable path.
     */
    lateinit var containerProvider: FragmentProvider

    /**
     * Receives firstItemIsSearchFeed only when position 0 is bound and PrimaryController is
     * enabled.
     */
    var bubbleViewModel: EcSearchBubbleVM? = null

    /**
     * When set, it is copied into every item's m2o.lcpInfo before any holder sees the params.
     */
    var extraCallback: LcpBindInfo? = null

    /**
     * Returns without binding, and without the finally steps, when mmItems is null or
     * ListProtector.get yields no item for the position.
     */
    fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val items = mmItems ?: return
        val feed = ListProtector.get(items, position) ?: return
        // Computed outside the try so the finally block can pass it to the pre-draw callback even
        // when binding throws.
        val cardType = getBasicItemViewType(position)

        try {
            ChunkIdBinder.bind(feed.chunkID, holder.itemView)
            // Built once per bind and shared by every path: FeedItemBindable.bind, card-show
            // params, bindFeedCard and the type 10, 11 and 14 branches.
            val m2o = createItemParams(position, feed)
            extraCallback?.let {
                m2o.lcpInfo = it
            }
            // Set before holder.bind reads m2o, so the holder sees the tag for this holder and
            // position.
            m2o.tag = buildTag(holder, position).toString()

            // Only FeedItemBindable holders get these steps, in order: bind, register
            // SearchSourceParams under "source_default_key", dispatch card-show params, set the
            // R.id.tm1 tag, dispatch the bind time, and report exposure.
            if (holder is FeedItemBindable) {
                // 绑定数据
                holder.bind(m2o)

                // 注册参数
                JediAbilityRegistry.register(
                    JediAbilityStores.of(holder.itemView, null),
                    SearchSourceParams(m2o.requestId, m2o.enterFrom, m2o.mobRank, true),
                    SearchSourceParams::class.java,
                    "source_default_key"
                )

                // 绑定context
                SearchContextFinder.find(holder.itemView)?.let { ability ->
                    holder.bindContext(ability)
                    // originType falls back to 0 when dynamicPatch is null, and the start time
                    // comes from the timing held for searchParam.
                    val cardShowParams = CardShowParams(
                        m2o.requestId,
                        feed.dynamicPatch?.originType ?: 0,
                        m2o.enterFrom,
                        m2o.mobRank,
                        true,
                        feed.providerDocIdStr,
                        feed.universalRank,
                        feed.insertType,
                        feed.retrieveIncrementalId(),
                        isRecyclerViewWrapped(),
                        doodleConfig,
                        SearchResultTimeHelper.timingOf(searchParam).startTime
                    )
                    // Reached only when SearchContextFinder finds an ability for the item view;
                    // otherwise bindContext and this dispatch are both skipped.
                    ability.dispatch(cardShowParams)
                }
                // Set whether or not a search context was found.
                holder.itemView.setTag(R.id.tm1, true)

                // The context is looked up again here, so the bind time is dispatched with the
                // current clock only when one exists.
                SearchContextFinder.find(holder.itemView)
                    ?.dispatch(UpdateSearchItemBindTimeAction(System.currentTimeMillis()))

                FeedExposureReporter.reportExposure(
                    containerProvider.provideFragment(),
                    cardType,
                    feed,
                    ViewLoggerHelper.hostOf(holder.itemView)
                )
            }

            // 绑定反馈类型
            if (holder is StringCallback) {
                // Any holder implementing StringCallback gets the feedback type, independent of
                // card type.
                holder.onString(feed.feedbackType)
            }

            if (holder is ClickSearchItem) {
                // ClickSearchItem holders are given the feed's rank.
                holder.select(feed.rank)
            }

            // 搜索广告 FPS 监控
            feed.aweme?.takeIf { it.isAd && !CommerceSearchAdConfigSetting.instance().disableFpsMonitorForSearchAd }?.let {
                // Reported only for ad awemes when the commerce setting does not disable FPS
                // monitoring; a null timer skips the report.
                EventLogger.timerFor("search_mix_feed_list")
                    ?.report("next_video", "search_ad")
            }

            // 气泡相关
            if (PrimaryController.isEnabled() && position == 0) {
                // Only position 0 sets this flag, so later items never change it.
                bubbleViewModel?.firstItemIsSearchFeed = isSearchFeedItem(feed)
            }

            // real biz logic
            if (ConfigResolver.isBannerType(cardType) ||
                ConfigResolver.isFooterType(cardType)
            ) {
                // These checks run in order before the type switch: banner or footer first, then
                // spark-lite, then search-card types only while SparkLiteVHReuseConfig is enabled.
                // A type matching none of them falls through to the when, and types it does not
                // list get only the common steps.
                bindFeedCard(position, holder, m2o, feed)
            } else if (SearchLynxHelper.isSparkLiteType(cardType)) {
                bindFeedCard(position, holder, m2o, feed)
            } else if (SparkLiteVHReuseConfig.isEnabled() && SearchLynxHelper.isSearchCardType(cardType)) {
                bindFeedCard(position, holder, m2o, feed)
            } else {
                when (cardType) {
                    // Video card; holders that are not SearchVideoHolder get nothing from this
                    // branch.
                    1 -> {
                        var anchor: ProductAnchorModel? = null
                        if (holder is SearchVideoHolder) {
                            // Index found by aid, falling back to position when aid or the lookup
                            // result is null; both values are passed to bindVideo.
                            val pos = feed.aweme.aid?.let {
                                getPositionByAid(it)
                            } ?: position
                            // 下一项占满整行时，当前项为行尾
                            var isLastInRow = true
                            // isLastInRow stays true only with a GridLayoutManager, an existing
                            // next item, and a span size for position + 1 that equals LLILL. For
                            // example, the final item in the list or any linear layout gives
                            // false.
                            val layoutManager = recyclerView.layoutManager
                            if (layoutManager is GridLayoutManager) {
                                val feedItems = mmItems
                                if (feedItems != null && CollectionHelper.getOrNull(position + 1, feedItems) != null) {
                                    // A null LLILZIL gives a null span size, which counts as not
                                    // being the row end.
                                    val spanSize = layoutManager.LLILZIL?.getSpanSize(position + 1)
                                    if (spanSize == null || spanSize != layoutManager.LLILL) {
                                        isLastInRow = false
                                    }
                                } else {
                                    isLastInRow = false
                                }
                            } else {
                                isLastInRow = false
                            }
                            feed.hotSpot
                            // First entry of translateSearchList, or null when searchAwemeInfo or
                            // the list is missing or empty.
                            holder.translateSearchDesc = feed.searchAwemeInfo?.translateSearchList?.firstOrNull()

                            // 混排卡片相关
                            if (ProductAnchorExperiment.isEnabled()) {
                                // Without the experiment, anchor stays null for
                                // MixCardDataFactory, the diff and the card data.
                                anchor = ProductAnchorModel(ProductAnchorView.buildBindModel(feed.aweme))
                            }
                            // The same context feeds the payload, the diff and bindVideo, so all
                            // three see one set of mix-card data.
                            val context = MixCardDataFactory.create(feed, anchor)
                            val mixCardPayload = MixCardPayloadBuilder
                                .build(context, feed, feed.aweme)

                            // 卡片行为
                            val cardAction = BindHelper.createCardAction(
                                feed.searchAwemeInfo,
                                feed.aweme
                            )

                            // authorLiveInfo's aweme may be null and is passed as is.
                            holder.bindFeedItem(
                                position,
                                SearchFeedItemDiff(
                                    feed.aweme,
                                    m2o.enterFrom,
                                    context,
                                    mixCardPayload,
                                    cardAction,
                                    anchor,
                                    feed.authorLiveInfo?.aweme,
                                    PoiAnchorFactory.buildPoiAnchor(feed.aweme, AwS536S0100000_9(holder, 1261))
                                )
                            )

                            // Always false unless the new grid layout is enabled.
                            val isWrapped = if (SearchGridLayout.isNewLayoutEnabled()) {
                                isWrappedHolder(holder)
                            } else false
                            // Runs after bindFeedItem, using the row-end flag and the aid-based
                            // index computed above.
                            SearchVideoHolder.bindVideo(
                                holder,
                                feed.aweme,
                                position, pos,
                                true,
                                isLastInRow,
                                feed.isVisualSearchCard,
                                context,
                                0,
                                isWrapped,
                                128
                            )
                            // Assigned last, after both bind calls.
                            holder.searchParam = searchParam
                        }
                    }

                    // The timing record is reset here and its duration is taken at the end, so
                    // durationMs covers posting, building SearchData, bindData and logging.
                    2 -> {
                        SearchTimingTracker.searchTimingRecord?.let {
                            it.startTime = System.currentTimeMillis()
                            it.count = 0
                        }
                        // Queued on the item view through HandlerHook, so it runs after this bind
                        // returns.
                        HandlerHook.viewPost(holder.itemView, UserCardPostRunnable)
                        val searchData = SearchData().apply {
                            users = feed.users
                            hasTopUser = feed.isHasTopUser
                            // Falls back to docId as a string when providerDocIdStr is null.
                            providerDocId = feed.providerDocIdStr ?: "${feed.docId}"
                            cardTitle = feed.cardTitle
                            searchCardInfo = feed.searchCardInfo
                        }
                        feed.isActivityCard()
                        val viewMoreVisible = feed.isShowViewMore
                        (holder as? SearchUserCellHolder)
                            ?.bindData(searchData, searchParam, viewMoreVisible, feed.isActivityCard())

                        // The comparison with true makes a missing previous item, as at position
                        // 0, log false.
                        StringBuilderUtils.logBuilder(
                            StringBuilderUtils.newBuilder()
                                .append("USER : position = ")
                                .append(position)
                                .append(" ; isActivityCard = ")
                                .append(feed.isActivityCard())
                                .append("; isPreCardActivityCard = ")
                                .append(mmItems?.let { CollectionHelper.getOrNull(position - 1, it) }?.isActivityCard() == true)
                        )
                        SearchTimingTracker.searchTimingRecord?.let {
                            // The guard skips the duration when startTime is 0.
                            if (it.startTime != 0L) {
                                it.durationMs = System.currentTimeMillis() - it.startTime
                            }
                        }
                    }

                    // Binds only when customContent is non-null; a holder of another class fails
                    // the cast, and the catch reports it.
                    5 -> {
                        feed.customContent?.let {
                            (holder as CustomContentCardHolder).bindFeed(feed)
                        }
                        StringBuilderUtils.logBuilder(
                            StringBuilderUtils.newBuilder()
                                .append("CUSTOM_VIEW : position = ")
                                .append(position)
                                .append(" ; isActivityCard = ")
                                .append(feed.isActivityCard())
                                .append("; isPreCardActivityCard = ")
                                .append(mmItems?.let { CollectionHelper.getOrNull(position - 1, it) }?.isActivityCard() == true)
                        )
                    }

                    // The unchecked cast means a mismatched holder throws and is reported.
                    6 -> {
                        val operation = feed.operationInfo.operation
                        feed.isShowViewMore
                        (holder as SearchOperationViewHolder).bind(operation)
                    }

                    8 -> {
                        bindFeedCard(position, holder, m2o, feed)
                    }

                    // Gets the full feed and shared params rather than extracted fields.
                    10 -> {
                        // 绑定数据
                        (holder as FeedActionBindable).bindAction(feed, m2o)
                    }

                    // Live card; holders that also support
                    // SearchLiveCollectionViewHolderAssemSupport additionally bind their reused
                    // container with a FeedItemPayload.
                    11 -> {
                        (holder as SearchLiveCardHolder).bindData(
                            feed,
                            m2o,
                            position,
                            clickSearchViewModel
                        )
                        if (holder is SearchLiveCollectionViewHolderAssemSupport) {
                            holder.reusedContainer.bind(
                                position,
                                FeedItemPayload(position, m2o, feed),
                                null
                            )
                        }

                        StringBuilderUtils.logBuilder(
                            StringBuilderUtils.newBuilder()
                                .append("MULTI_LIVE : position = ")
                                .append(position)
                                .append(" ; isActivityCard = ")
                                .append(feed.isActivityCard())
                                .append("; isPreCardActivityCard = ")
                                .append(mmItems?.let { CollectionHelper.getOrNull(position - 1, it) }?.isActivityCard() == true)
                        )
                    }

                    // anchor and mcb are built before the holder check, so they are computed even
                    // when the holder is not a SearchPhotoHolder.
                    14 -> {
                        val anchor = AnchorSelector.selectAnchor(feed)
                        val mcb = FeedCardDataFactory.build(
                            anchor, feed, feed.aweme
                        )

                        if (holder is SearchPhotoHolder) {
                            val pos = feed.aweme.aid?.let {
                                getPositionByAid(it)
                            } ?: position
                            // 下一项占满整行时，当前项为行尾
                            var isLastInRow = true
                            // Same row-end rule as the video branch: only a grid with an existing
                            // next item whose span size equals LLILL keeps it true.
                            val layoutManager = recyclerView.layoutManager
                            if (layoutManager is GridLayoutManager) {
                                val feedItems = mmItems
                                if (feedItems != null && CollectionHelper.getOrNull(position + 1, feedItems) != null) {
                                    val spanSize = layoutManager.LLILZIL?.getSpanSize(position + 1)
                                    if (spanSize == null || spanSize != layoutManager.LLILL) {
                                        isLastInRow = false
                                    }
                                } else {
                                    isLastInRow = false
                                }
                            } else {
                                isLastInRow = false
                            }

                            val aweme = feed.aweme
                            val forwardRunnable = AwS536S0100000_9(holder, 1262)
                            val isVisualSearchCard = feed.isVisualSearchCard
                            val poiAnchor = PoiAnchorFactory.buildPoiAnchor(
                                feed.aweme,
                                AwS536S0100000_9(holder, 1263)
                            )
                            // bindChild runs before bindHolder, mirroring bindFeedItem before
                            // bindVideo in the video branch.
                            holder.bindChild(
                                position,
                                ParentState(
                                    aweme,
                                    m2o,
                                    anchor,
                                    mcb,
                                    forwardRunnable,
                                    isVisualSearchCard,
                                    poiAnchor,
                                    144
                                )
                            )

                            val isWrapped = if (SearchGridLayout.isNewLayoutEnabled()) {
                                isWrappedHolder(holder)
                            } else false
                            // Unlike bindVideo, this also receives the selected anchor.
                            SearchPhotoHolder.bindHolder(
                                holder,
                                feed.aweme,
                                position,
                                pos,
                                isLastInRow,
                                feed.isVisualSearchCard,
                                0,
                                isWrapped,
                                anchor,
                                64
                            )
                            holder.searchParam = searchParam
                        }
                    }

                    // Types 8, 15 and 16 all share the bindFeedCard path.
                    15 -> {
                        bindFeedCard(position, holder, m2o, feed)
                    }

                    16 -> {
                        bindFeedCard(position, holder, m2o, feed)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are not rethrown, so a failed bind can leave the holder partly bound;
            // Throwables that are not Exceptions skip this catch.
            ErrorReporter.report(e, "SearchJediMixFeedAdapterException")
        } finally {
            // The impression id may be null when lobPb is absent.
            ImprRecorder.record(holder.itemView, feed.lobPb?.imprId)

            // The callback captures the adapter, position, holder, card type and feed, and runs
            // before the view's next draw.
            holder.itemView.runOnPreDraw(AwS8S0302000_9(this, position, holder, cardType, feed, 0))
            itemOffset = position
            if (!SearchGeneralLoadMoreOptExperiment.isEnabled()) {
                // Runs on every bind, including ones that threw, so load-more checks follow each
                // bound position.
                loadMoreListener?.onLoadMore(position, getBasicItemCount())
            }
        }
    }
}
