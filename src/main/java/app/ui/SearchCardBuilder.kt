/*
 * Turns an ordered list of search result items into display cards, each wrapped in a
 * PovItemWrapper. buildCardList walks the items in order and skips any that the caller's predicate
 * rejects. For each remaining item it merges media and summary text from the blocks the item
 * points to, either through buildBlockResult or through an inline copy of the same logic, and then
 * picks exactly one card type from a when chain. That chain checks placeholder state, the layout
 * cache, concat eligibility, dynamic patches and the item's numeric type. A running normalIndex
 * and a set of fold ids carry across items within one call, so item order changes the output.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1LoadMoreStruct
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixCardProfile

/**
 * 卡片构建器。
 */
object SearchCardBuilder {

    /**
     * 处理 ConcatFusion 数据聚合，内部调用 [buildSummary] 生成 summary 文本。
     */
    internal fun buildBlockResult(
        allItems: List<ResultItem>,
        item: ResultItem,
        index: Int,
        isPage: Boolean,
        allAwemeList: List<Aweme>?,
    ): ConcatFusionBlockData {
        // The size falls back to 0 when there is no flat video list.
        val flattenAwemeListSize = allAwemeList?.size ?: 0
        // Both offsets stay null unless, in page mode, a merged block sits directly next to this
        // item. Null leaves spacing to the card's default.
        var startOffset: Float? = null
        var endOffset: Float? = null

        val surroundedVideo = allAwemeList?.getOrNullAt(item.surroundedVideoIndex.unboxInt())
        // The summary is computed once before merging, so copyFromConcat and the returned data
        // share the same text. It is null whenever the FusionBlocks flag is off.
        val summaryText = buildSummary(allItems, item)

        // Merging happens only when the block-id list is non-null and non-empty. Otherwise the
        // fallback copy receives null media lists.
        val fusionBlock = item.pointToOtherBlockIdList?.takeIf { it.isNotEmpty() }?.let { points ->
            val blockIds = points.map { it.toInt() }
            // The item's own media come first, followed by each referenced block's media in list
            // order.
            val videos = ArrayList(item.subVideos.orEmpty())
            val images = ArrayList(item.subImages.orEmpty())

            // The list index is kept alongside each matching item, so adjacency to this item can
            // be tested. Every item whose blockId matches contributes, including several items
            // that share an id.
            allItems
                .mapIndexedNotNull { id, it ->
                    if (blockIds.containsId(it.blockId)) id to it else null
                }.forEach { (cur, it) ->
                    videos.addAll(it.subVideos.orEmpty())
                    images.addAll(it.subImages.orEmpty())
                    // In page mode only, a referenced block right after this item zeroes
                    // endOffset, and one right before it zeroes startOffset. Example: index 3 with
                    // a referenced block at 4 gives endOffset 0f and startOffset null.
                    if (isPage) {
                        when (cur) {
                            index + 1 -> endOffset = 0f
                            index - 1 -> startOffset = 0f
                        }
                    }
                }
            item.copyFromConcat(videos, images, summaryText, flattenAwemeListSize, surroundedVideo)
        } ?: item.copyFromConcat(null, null, summaryText, flattenAwemeListSize, surroundedVideo)

        // All intermediate values are returned, so buildCardList reuses them instead of
        // recomputing them.
        return ConcatFusionBlockData(
            fusionBlock = fusionBlock,
            startOffset = startOffset,
            endOffset = endOffset,
            summaryText = summaryText,
            flattenAwemeListSize = flattenAwemeListSize,
            surroundedVideo = surroundedVideo
        )
    }

    /** 拼接类型 1、2、3 卡片的 summary 文本。 */
    internal fun buildSummaryText(items: List<ResultItem>?): String {
        // Only types 1, 2 and 3 contribute. An item with no summaries adds its processedSummary,
        // and an item with summaries adds each entry instead. Entries are joined by a single
        // newline with no leading separator. Example: a type 1 item with summaries ["a","b"]
        // followed by a type 3 item with only processedSummary "c" gives "a\nb\nc". A null list
        // gives "".
        val answerText = StringBuilder()
        items?.forEach { item ->
            if (item.type?.toInt() == 1 || item.type?.toInt() == 2 || item.type?.toInt() == 3) {
                if (item.summaries.isNullOrEmpty() && !item.processedSummary.isNullOrEmpty()) {
                    if (answerText.isNotEmpty()) answerText.append("\n")
                    answerText.append(item.processedSummary)
                } else {
                    item.summaries?.forEach { snippet ->
                        if (answerText.isNotEmpty()) answerText.append("\n")
                        answerText.append(snippet)
                    }
                }
            }
        }
        return answerText.toString()
    }

    /** 根据 FusionBlocks 开关构建 ConcatCard 的 summary 文本。 */
    internal fun buildSummary(allItems: List<ResultItem>, item: ResultItem): String? {
        // With the FusionBlocks flag off, no summary text is produced at all, not even the item's
        // own.
        if (!FusionBlocksFlag.isEnabled()) return null

        // A null or empty text-block id list falls through to the item's own processedSummary.
        return item.pointToOtherTextBlockIdList?.let { points ->
            points.map { it.toInt() }
                .takeIf { it.isNotEmpty() }
                ?.let { rids ->
                    val text = StringBuilder()
                    // The text starts with the item's own summary, and each referenced block's
                    // summary follows.
                    text.append(item.processedSummary)
                    allItems
                        .filter { rids.containsId(it.blockId) }
                        .forEach { res ->
                            if (text.isNotEmpty()) text.append("\n\n")
                            text.append(res.processedSummary)
                        }
                    text.toString()
                }
        } ?: item.processedSummary
    }

    /**
     * 核心卡片构建循环，将结果项转换为卡片列表。
     */
    @Suppress("NAME_SHADOWING", "CyclomaticComplexMethod", "LongMethod")
    fun buildCardList(
        allItems: List<ResultItem>?,
        keepLayoutIndex: Boolean,
        isPage: Boolean,
        recommendSearchTabIsSearch: Boolean,
        abAllAwemeList: List<Aweme>?,
        sugItems: List<Any>?,
        answerSearchId: String,
        configMap: Map<String, Any>,
        feedbackInfo: FeedbackInfo?,
        top1LoadMoreStruct: Top1LoadMoreStruct?,
        onConcatBound: ((layoutNum: Int, isSmall: Boolean) -> Unit)?,
        socCardCommonInfo: SearchMixCardProfile?,
        landingPageTextProvider: LandingPageTextProvider?,
        pageWidth: Long,
        shouldSkip: (id: Int, item: ResultItem) -> Boolean,
    ): List<PovItemWrapper> {
        // Starts at 1 and advances by sub-video counts in the concat-candidate and type 3
        // branches. A card's index therefore reflects how many videos earlier cards consumed.
        var normalIndex = 1
        // The insertion-ordered set removes duplicates, so a fold header that repeats an earlier
        // id does not raise foldingIdSize. Example: ids "a", "b", "a" give sizes 1, 2, 2.
        val foldingIds = linkedSetOf<String>()
        // A null item list yields an empty card list through orEmpty at the end.
        return allItems?.mapIndexedNotNull { id, item ->
            if (shouldSkip(id, item)) return@mapIndexedNotNull null

            // With FusionBlockToMap on, merging is done by buildBlockResult. Otherwise this is
            // null, and each fallback below recomputes the same value inline.
            val concatFusionBlockData =
                if (FusionBlockToMapFlag.isEnabled()) {
                    buildBlockResult(allItems, item, id, isPage, abAllAwemeList)
                } else {
                    null
                }

            val flattenAwemeListSize = concatFusionBlockData?.flattenAwemeListSize
                ?: abAllAwemeList?.size ?: 0
            // Looks up the surrounding video by the item's index into the flat list, as
            // buildBlockResult does.
            val surroundedVideo = concatFusionBlockData?.surroundedVideo
                ?: abAllAwemeList?.getOrNullAt(item.surroundedVideoIndex.unboxInt())

            // When buildBlockResult ran but its summary was null, buildSummary runs again and
            // gives the same result.
            val summaryText = concatFusionBlockData?.summaryText
                ?: buildSummary(allItems, item)

            // These are vars because the inline merge below may zero them, mirroring
            // buildBlockResult.
            var startOffset = concatFusionBlockData?.startOffset
            var endOffset = concatFusionBlockData?.endOffset

            // The inline path repeats buildBlockResult's merge, using this item's list position id
            // as the neighbour reference.
            val cardData: ResultItem? = concatFusionBlockData?.fusionBlock
                ?: item.pointToOtherBlockIdList?.let { points ->
                    points.map { it.toInt() }
                        .takeIf { it.isNotEmpty() }
                        ?.let { rids ->
                            val videos = ArrayList(item.subVideos.orEmpty())
                            val images = ArrayList(item.subImages.orEmpty())

                            allItems
                                .mapIndexedNotNull { removeItems, resItem ->
                                    if (rids.containsId(resItem.blockId)) removeItems to resItem else null
                                }.forEach { (cur, subItem) ->
                                    videos.addAll(subItem.subVideos.orEmpty())
                                    images.addAll(subItem.subImages.orEmpty())
                                    if (isPage) {
                                        when (cur) {
                                            id + 1 -> endOffset = 0f
                                            id - 1 -> startOffset = 0f
                                        }
                                    }
                                }
                            item.copyFromConcat(videos, images, summaryText, flattenAwemeListSize, surroundedVideo)
                        }
                } ?: item.copyFromConcat(
                null, null, summaryText, flattenAwemeListSize, surroundedVideo
            )

            // Page mode uses detailLayoutName and other modes use layoutName. The chosen name
            // drives both the Top1CardCache lookup and the numeric layout parse.
            val detailLayoutName = if (isPage) item.detailLayoutName else item.layoutName
            val target = Top1CardCache.findTop1CardCount(detailLayoutName)
            val isSupportedLayoutName = !detailLayoutName.isNullOrEmpty()

            // 布局绑定监控上报：0 表示找到对应卡片数，1 表示未找到
            if (isSupportedLayoutName && NormalFlag.isEnableNormalFlag && BindMonitorFlag.isEnabled && !isPage) {
                // missFlag is 0 when the cache knows a card count for the layout, and 1 otherwise.
                val missFlag = if (target != null) 0 else 1
                val cardName = Top1CardCache.findTop1CardName(detailLayoutName) ?: ""
                // feed_type must be a String. A missing key, a value that is not a String, or a
                // parse failure all give -1.
                val feedType = runCatching {
                    (configMap["feed_type"] as String?)?.let { CastIntegerProtector.parseInt(it) } ?: -1
                }.getOrNull() ?: -1
                LayoutBindMonitor.report(missFlag, cardName, "bind", feedType)
            }

            // Branch order decides the card, so an item matching several conditions gets the first
            // one.
            val cardExt = when {
                // A placeholder is used when needPlaceHolder is true, or when placeholderType is 0
                // and the animation op is "replace".
                item.needPlaceHolder == true,
                item.placeholderType == 0 && item.animInfo?.op == "replace" ->
                    PlaceholderItem(item.placeholderType, item.animInfo)

                target != null && NormalFlag.isEnableNormalFlag -> {
                    if (FusionBlockToMapFlag.isEnabled()) {
                        // The fusion block map is copied onto the merged data only with the flag
                        // on. The safe call skips it when cardData is null.
                        cardData?.fusionBlockMap = item.fusionBlockMap
                    }

                    // The callback receives the cached card count and true, which marks this path
                    // apart from the false passed for numeric layouts.
                    onConcatBound?.invoke(target, true)

                    // index is the current normalIndex, and this branch does not advance it. Type
                    // 1 items get no bubble style.
                    ConcatCardA(
                        concatBlock = cardData,
                        alignWithPages = isPage,
                        layoutNum = id,
                        subTitle = item.subTitle,
                        index = normalIndex,
                        isFeatureEnable = UseSummaryFlag.isFlagEnabled(),
                        startOffset = startOffset,
                        endOffset = endOffset,
                        summaryBubbleStyle = if (item.type?.toInt() == 1) null else item.animInfo
                    )
                }

                ResultItemChecker.isConcatCandidate(item, isPage) -> {
                    // normalIndex advances before the card is built, so ConcatCardB's index
                    // includes this item's own videos. Example: normalIndex 1 with 3 sub-videos
                    // gives index 4.
                    val subVideoCount = item.subVideos?.size ?: 0
                    normalIndex += subVideoCount

                    // A layout name that does not parse as a number, or keepLayoutIndex being
                    // false, leads to the failure report and a plain TextCard.
                    NormalSectionCache.parseNumericLayout(detailLayoutName)?.let { nativeLayoutNum ->
                        if (!keepLayoutIndex) return@let null

                        onConcatBound?.invoke(nativeLayoutNum, false)
                        ConcatCardB(
                            concatBlock = cardData,
                            alignWithPages = isPage,
                            layoutNum = id,
                            subTitle = item.subTitle,
                            index = normalIndex,
                            isFeatureEnable = UseSummaryFlag.isFlagEnabled(),
                            startOffset = startOffset,
                            endOffset = endOffset
                        )
                    } ?: run {
                        LayoutBindMonitor.reportClientFail(1, detailLayoutName)
                        TextCard(
                            text = item.processedSummary,
                            alignWithPages = isPage,
                            layoutNum = id,
                            startOffset = startOffset,
                            endOffset = endOffset,
                            pageWidth = pageWidth
                        )
                    }
                }

                item.dynamicPatch != null -> {
                    // configMap entries plus is_page are added to the card's feature map only when
                    // that map exists.
                    DynamicCard(item).apply {
                        featureConfigMap?.apply {
                            putAll(configMap)
                            put("is_page", isPage)
                        }
                    }
                }

                // Types 1 and 2 produce a card only when processedSummary is non-empty. Otherwise
                // the item is dropped. A text candidate requires no type 4 item anywhere in the
                // list and non-page mode.
                item.type?.toInt() == 2 || item.type?.toInt() == 1 -> {
                    item.processedSummary?.takeIf { it.isNotEmpty() }?.let { processedSummary ->
                        TextCard(
                            text = processedSummary,
                            subTitle = item.subTitle,
                            entityList = item.snippet.takeIf { !isPage },
                            alignWithPages = isPage,
                            isTextCandidate = !hasTagCard(allItems) && !isPage,
                            startOffset = startOffset,
                            endOffset = endOffset,
                            pageWidth = pageWidth
                        )
                    }
                }

                item.type?.toInt() == 4 -> {
                    // A tag card needs a non-empty first tag, and that tag doubles as the summary.
                    item.tagList?.getOrNull(0)?.takeIf { it.isNotEmpty() }?.let { summary ->
                        TagCard(
                            tagList = item.tagList ?: emptyList(),
                            summary = summary,
                            cardUid = nextCounter().toString()
                        )
                    }
                }

                item.type?.toInt() == 3 -> {
                    val isTextCandidate = !hasTagCard(allItems) && !isPage

                    val summary = item.processedSummary
                    // The choice runs in order: no sub-videos gives a text card; layoutType 4
                    // gives a single doc; page mode gives markdown with the unique key; layoutType
                    // 2 gives multi-doc text; layoutType 3 gives fold docs; the zero state gives
                    // unconditional markdown. The last case gives markdown only with a non-empty
                    // processedSummary. layoutType 4 is checked before page mode.
                    val sourceListLite = if (item.subVideos.isNullOrEmpty()) {
                        TextCard(
                            summary, item.subTitle, item.snippet, item.displayLine?.coerceAtLeast(1) ?: 1,
                            alignWithPages = isPage, isTextCandidate = isTextCandidate, layoutNum = id, pageWidth = pageWidth
                        )
                    } else if (item.layoutType?.toInt() == 4) {
                        // Only the last sub-video is rendered, as a photo or a video doc depending
                        // on isPhotoMode. A null last entry falls back to a text card.
                        item.subVideos?.lastOrNull()?.run {
                            if (isPhotoMode()) {
                                SearchSinglePhotoDocRenderData(
                                    this, summary, item.snippet, isPage
                                )
                            } else {
                                SearchSingleVideoDocRenderData(
                                    this, summary, item.snippet, isPage
                                )
                            }
                        } ?: TextCard(
                            summary, item.subTitle, item.snippet,
                            alignWithPages = isPage, pageWidth = pageWidth
                        )
                    } else if (isPage) {
                        MarkdownWithMultiDocItem(
                            normalIndex,
                            item.subVideos ?: emptyList(), item.bizUniqueKey ?: "",
                            summary, item.subTitle,
                            item.snippet, isTextCandidate, id
                        )
                    } else if (item.layoutType?.toInt() == 2) {
                        TextWithMultiDocItem(
                            normalIndex,
                            item.subVideos ?: emptyList(),
                            item.processedSummary, item.subTitle, item.snippet,
                            item.displayLine?.coerceAtLeast(1) ?: 1, isTextCandidate, id
                        )
                    } else if (item.layoutType?.toInt() == 3) {
                        TextWithFoldDocItem(
                            normalIndex,
                            item.subVideos ?: emptyList(),
                            id, item.subTitle, item.snippet,
                            item.displayLine?.coerceAtLeast(1) ?: 1
                        )
                    } else if (ZeroCheckFlag.isStateZero()) {
                        MarkdownWithMultiDocItem(
                            normalIndex, item.subVideos ?: emptyList(), null,
                            summary, item.subTitle, item.snippet, isTextCandidate, id
                        )
                    } else {
                        item.processedSummary?.takeIf { it.isNotEmpty() }?.let { processedSummary ->
                            MarkdownWithMultiDocItem(
                                normalIndex, item.subVideos ?: emptyList(), null,
                                summary, item.subTitle, item.snippet, isTextCandidate, id
                            )
                        }
                    }

                    // A null card drops the item. Otherwise normalIndex advances after
                    // construction, so unlike the concat branch the card sees the index from
                    // before its own videos.
                    if (sourceListLite == null) null
                    else {
                        normalIndex += item.subVideos?.size ?: 0
                        sourceListLite.setStartValue(startOffset)
                        sourceListLite.setEndValue(endOffset)
                        sourceListLite
                    }
                }

                item.type?.toInt() == 7 -> {
                    // A source card needs a summary source with a non-empty entity list.
                    item.summarySource?.takeIf { !it.entityList.isNullOrEmpty() }?.let { socSourceInfo ->
                        val sheetParmas = sugItems?.let { sugItemData ->
                            buildSheetParams(answerSearchId, configMap, sugItemData, abAllAwemeList, isPage)
                        }
                        // Page mode prefers a non-empty v1Subheader1 over wording. A missing
                        // result becomes "".
                        val wordingText = (if (isPage) {
                            socSourceInfo.wordingOptions?.v1Subheader1?.takeIf { it.isNotEmpty() }
                                ?: socSourceInfo.wording
                        } else {
                            socSourceInfo.wording
                        }) ?: ""
                        val socTotalAvatarNum = socSourceInfo.totalAvatarNum
                        val socDisplayAvatarNum = socSourceInfo.displayAvatarNum
                        val socSrcList = SugItemRouter.buildSourceItems(socSourceInfo)
                        // Load-more shows only when the struct asks for it and
                        // recommendSearchTabIsSearch is false. The value is passed as the
                        // socSourceInfo argument.
                        val showLoadMore = (top1LoadMoreStruct?.needLoadMore == true) && !recommendSearchTabIsSearch

                        SearchSourceFromEntitiesPowerItem(
                            alignWithPages = isPage, wordingText, socTotalAvatarNum,
                            socDisplayAvatarNum, socSrcList, sheetParmas,
                            socSourceInfo = showLoadMore
                        )
                    }
                }

                item.type?.toInt() == 5 -> {
                    // Each feedback field prefers the item's own favorAndFeedback value over the
                    // shared feedbackInfo, field by field.
                    val uniqueId = item.favorAndFeedback?.uniqueId ?: feedbackInfo?.uniqueId
                    val feedbackType = item.favorAndFeedback?.feedbackType ?: feedbackInfo?.feedbackType
                    val feedbackTitle = item.favorAndFeedback?.feedbackTitle ?: feedbackInfo?.feedbackTitle
                    val renderConfig = feedbackInfo?.renderConfig
                    val socFlag = !isPage
                    // Decoration sizes are null in page mode and 0f otherwise.
                    val centerDecorationSizeDp = if (isPage) null else 0f
                    val socUniqueId = uniqueId ?: ""
                    // An interaction key is built only when a unique id exists. The token type
                    // defaults to "tt_multi_video_merge", and the service locator is initialised
                    // before the user is read. Example: type "x", id "42", user 7 gives
                    // "search_top1_interact_x_42_7".
                    val interactKey = if (uniqueId != null) {
                        val toggleType = configMap["token_type"] as String? ?: "tt_multi_video_merge"

                        ServiceLocator31.ensureInit()
                        val curUserId = ServiceLocator31.getUserService().curUserId
                        "search_top1_interact_" + toggleType + "_" + uniqueId + "_" + curUserId
                    } else null
                    val socFeedbackInfo = FeedbackWrapper(
                        interactKey,
                        SearchRequestFactory2(feedbackType, feedbackTitle, renderConfig, isPage, configMap)
                    )
                    SearchPovInteractionPowerItem(
                        socUniqueId, socFeedbackInfo, socFlag, socFlag,
                        centerDecorationSizeDp, centerDecorationSizeDp
                    )
                }

                item.type?.toInt() == 6 -> {
                    // The "token_type" value fills RSMobModel's tokenType and the mob map.
                    // "search_type" (default "general") fills searchType, and "search_id" fills
                    // searchId.
                    val rsSearchId: String? = configMap["token_type"] as String?
                    item.relatedWordList?.takeIf { it.isNotEmpty() }?.let { relatedWordList ->
                        val tokenType = configMap["search_type"] as String? ?: "general"
                        val rsAnswerSearchId = configMap["search_id"] as String? ?: ""

                        RsWordModel(
                            relatedWordList = relatedWordList,
                            mobModel = RSMobModel(
                                0,
                                searchType = tokenType,
                                tokenType = rsSearchId ?: "",
                                searchId = rsAnswerSearchId,
                                mobMap = mutableMapOf<String, String>().apply {
                                    // is_page is stored as "1" or "0". token_type is added only
                                    // when configMap holds it.
                                    put("is_page", if (isPage) "1" else "0")
                                    put("search_position", "general")
                                    rsSearchId?.let { put("token_type", it) }
                                }
                            )
                        ).let { SearchPovRsPowerItem(it) }
                    }
                }

                item.type?.toInt() == 8 -> {
                    // Type 8 yields a related card only when sugItems is non-null. Otherwise the
                    // item is dropped.
                    val sheetParmas = sugItems?.let { sugItemData ->
                        buildSheetParams(answerSearchId, configMap, sugItemData, abAllAwemeList, isPage)
                    }

                    sheetParmas?.let {
                        RelatedCard(it)
                    }
                }
                item.type?.toInt() == 10002 -> {
                    // The disclaimer prefers a non-empty processedSummary, then the common LLM
                    // info. With neither present, the item is dropped.
                    val disclaimerText = item.processedSummary?.takeIf { it.isNotEmpty() }
                        ?: socCardCommonInfo?.llmCommonInfo?.disclaimerText
                    // Page mode uses margins of 0 above and 12 below, and other modes use 6 and 6.
                    val top = if (isPage) 0f else 6f
                    val bottom = if (isPage) 12f else 6f
                    disclaimerText?.takeIf { it.isNotEmpty() }?.let { text ->
                        LandingPageDisclaimerItem(top = top, bottom = bottom, text = text)
                    }
                }
                item.type?.toInt() == 10 -> {
                    // The id is recorded before the header is built, so foldingIdSize counts this
                    // header's own id. A null foldId adds nothing.
                    item.foldId?.let { foldingIds.add(it) }
                    FoldableSectionHeaderItem(
                        id = item.foldId,
                        title = item.foldTitle,
                        defaultOpen = item.defaultOpen,
                        foldingIdSize = foldingIds.size,
                        linkLine = isPage,
                        top1AbsIndex = id,
                    )
                }
                item.type?.toInt() == 10003 -> {
                    SearchNimbleTakoButtonItem(
                        item.buttonText ?: "",
                        false,
                        false
                    ).apply {
                        // The fixed bottom margin of 6 matches the retry and loading cards below.
                        bottomMargin = 6f
                    }
                }
                item.type?.toInt() == 900001 -> {
                    // 搜索流式重试卡片
                    val socRetryTitle = landingPageTextProvider?.landingRetryText ?: "Retry"
                    val socRequestStatus = item.requestStatus
                    Top1SearchStreamRetryItem(
                        topSubtitle = socRetryTitle,
                        requestStatus = socRequestStatus
                    ).apply {
                        bottomMargin = 6f
                    }
                }
                item.type?.toInt() == 900002 -> {
                    // 搜索流式加载中卡片
                    Top1SearchStreamLoadingItem(0).apply {
                        bottomMargin = 6f
                    }
                }
                else -> null
            }
            // Items whose branch produced nothing are dropped. Kept cards carry foldFromId so they
            // can attach to a fold header.
            cardExt ?: return@mapIndexedNotNull null
            PovItemWrapper(
                item = cardExt,
                attachToFold = item.foldFromId
            )
        }.orEmpty()
    }

    internal fun buildSearchText(allItems: List<ResultItem>): String {
        // Skips type 1 items and items with an empty processedSummary. For the rest it appends
        // each summaries entry, not processedSummary, with blank lines between. Example: summaries
        // ["x","y"] gives "x\n\ny".
        val answerText = StringBuilder()
        allItems.forEach { item ->
            if (item.type?.toInt() != 1 && !item.processedSummary.isNullOrEmpty()) {
                item.summaries?.forEach { snippet ->
                    if (answerText.isNotEmpty()) answerText.append("\n\n")
                    answerText.append(snippet)
                }
            }
        }
        return answerText.toString()
    }

    internal fun hasTagCard(allItems: List<ResultItem>?): Boolean {
        // True only if some item has type 4. A null list gives false.
        return allItems?.any { it.type?.toInt() == 4 } == true
    }

    internal fun buildSheetParams(
        answerSearchId: String,
        configMap: Map<String, Any>?,
        sugItems: List<Any>,
        abAllAwemeList: List<Aweme>?,
        isPage: Boolean,
    ): SheetParams {
        // The suggestion list is built from the raw sug items together with the flat video list.
        val sugList = SugItemRouter.buildItemList(sugItems, abAllAwemeList)
        // The mob map is a mutable copy of configMap. The search card event is sent with that
        // copy, and only when configMap is non-null, so every call for types 7 and 8 fires it.
        val mobMap = configMap?.toMutableMap()?.also { scenes ->
            SearchTrackEventHelper.sendSearchCardEvent(answerSearchId, scenes, isPage)
        }

        return SheetParams(
            sugList = sugList,
            mobMap = mobMap,
            contentViewPagerId = ViewIdHelper31.getViewPagerId()
        )
    }
}
