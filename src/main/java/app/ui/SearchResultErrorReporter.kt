/*
 * Checks the first result batch for cards that are out of order or repeated. It first builds an
 * ordered list of card descriptors: entity title, refine filter, research filter and correction,
 * then up to maxFeedCount feeds. It then compares every pair of entries. It keeps the first pair
 * that fails the rank-priority check and every pair in a shared category group. A
 * search_result_error event is sent only when either case is found. Feed keys come from
 * buildCardKey, which a config flag gates.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList

//搜索埋点报告器
object SearchResultErrorReporter {
    //同组卡片类型，同组卡片同时出现视为重复
    val CategoryGroups = mutableMapOf<CardCategory, CardCategory>().apply {
        // The lookup is checked in both directions, so two banners repeat each other, and an
        // ENTITY card repeats any FILTER entry. Categories without an entry, such as CORRECT or
        // UNDEFINE, never count as repeats.
        this.put(CardCategory.BANNER, CardCategory.BANNER)
        this.put(CardCategory.SPECIFIC_CARD_FIRST, CardCategory.SPECIFIC_CARD_FIRST)
        this.put(CardCategory.FILTER, CardCategory.FILTER)
        this.put(CardCategory.ENTITY, CardCategory.FILTER)
    }

    fun buildCardKey(card: SearchMixFeed?): String? {
        // With the flag off every feed key is null, so report skips all feeds and checks only the
        // fixed entries.
        if (!SearchCardKeyConfig.enabled.value) { //配置关闭时不生成key
            return null
        }
        card ?: return null

        // The feed's own alaSrc wins over the card-info value. Empty parts are dropped before
        // joining, so a null alasrc with docType 3 and feedType 5 gives "3_5".
        val alasrc = card.alaSrc ?: card.searchCardInfo?.alasrc
        //三个内容有效元素链 alasrc + docType + FeedType排除为空的组合元素
        return listOf(
            alasrc,
            card.docType.toString(),
            card.feedType.toString(),
        ).filter { !it.isNullOrEmpty() }
            .joinToString("_")

    }

    //检查首批卡片的顺序与重复并上报
    fun report(
        extra: SearchMixFeedList,
        maxFeedCount: Int,
        searchId: String?,
    ) {
        // fixedCardIds keeps every entry in list order. repeatCards is a set, so a card that
        // collides with several others is listed once.
        val fixedCardIds = mutableListOf<String>()
        // Only the first out-of-order pair is kept; once this is set, later pairs skip the rank
        // check.
        var unorderCards: String? = null
        val repeatCards = HashSet<String>()

        val sortedCards = mutableListOf<StandardCardType>() //排序卡片元数据list
        // When present, the entity entry comes first, so it is compared against every later entry.
        extra.entityCardTitle?.let {
            sortedCards.add(
                StandardCardType(
                    it.standardCardId ?: "",
                    CardCategory.ENTITY,
                )
            ) //添加实体卡片到list
        }
        // Only the first top bar is inspected, and only type 2 adds the refine marker.
        val topBarFilter = extra.topBars?.getOrNull(0) //导航筛选条
        val topBarId = topBarFilter?.topBarType
        if (topBarId != null && topBarId == 2) { //如果存在筛选条则添加一个筛选条元数据标记到卡片list
            sortedCards.add(
                StandardCardType(
                    "refine",
                    CardCategory.FILTER,
                )
            )
        }
        if (extra.globalDoodleConfig?.showResearchFilter == true) { //如果存在重搜按钮则添加一个重搜筛选按钮元数据标记到list
            sortedCards.add(
                StandardCardType(
                    "research",
                    CardCategory.FILTER,
                )
            )
        }
        if (QueryCorrectFinder.findQueryCorrectInfo(extra) != null) { //如果存在矫正则添加矫正元素标记到list
            sortedCards.add(
                StandardCardType(
                    "correction",
                    CardCategory.CORRECT,
                )
            )
        }

        extra.mItems?.let { feeds ->
            for (index in 0 until maxFeedCount) {
                val feed = feeds.getOrNull(index) ?: continue //从mItem中取mFeedCount数量卡片
                val key = buildCardKey(feed) ?: continue //取卡片3个关键ID元素
                val categories = feed.cardProfile?.categoryTypes
                // 2 is tested before 1, so a feed listing both becomes BANNER. Missing or empty
                // categories give UNDEFINE.
                val category = if (categories.isNullOrEmpty()) {
                    CardCategory.UNDEFINE
                } else {
                    when {
                        categories.contains(2) -> CardCategory.BANNER
                        categories.contains(1) -> CardCategory.SPECIFIC_CARD_FIRST
                        else -> CardCategory.UNDEFINE
                    }
                }
                //创建一个卡片元素到list中
                sortedCards.add(
                    StandardCardType(
                        key,
                        category
                    )
                )
            }
        }

        //O(n^2) 两层循环卡片交互碰撞
        for (i in sortedCards.indices) {
            val current = sortedCards[i]
            fixedCardIds.add(current.cardId) //记录首批卡片id
            // Each pair is visited once, with the earlier entry as current, so rank priority is
            // tested in list order.
            for (j in i + 1 until sortedCards.size) {
                val others = sortedCards[j]
                if (unorderCards == null) {
                    // If the earlier card fails checkRankPriority against the later one, the two
                    // ids are stored as a JSON list.
                    unorderCards = if (!current.category.checkRankPriority(others.category)) {
                        GsonHelper.toJson(
                            listOf(
                                current.cardId,
                                others.cardId,
                            )
                        )
                    } else {
                        null
                    }
                }
                // Example: a refine marker together with a research marker, or an entity title
                // with either marker, always produces a repeat, because FILTER groups with both
                // FILTER and ENTITY.
                if (CategoryGroups.get(current.category) == others.category ||
                    CategoryGroups.get(others.category) == current.category
                ) {
                    repeatCards.add(current.cardId)
                    repeatCards.add(others.cardId)
                }
            }
        }

        //判定为有错误则将以下元素上报到 search_result_error 中
        val distinctFixedCards = fixedCardIds.takeIf { it.isNotEmpty() }?.let { GsonHelper.toJson(it) }
        // An empty set becomes null rather than an empty JSON list.
        val distinctRepeatCards = repeatCards.takeIf { it.isNotEmpty() }?.let { GsonHelper.toJson(it) }

        val hasUnorder = !unorderCards.isNullOrEmpty()
        val hasRepeat = !distinctRepeatCards.isNullOrEmpty()

        if (hasUnorder || hasRepeat) {
            val params = ParamsBuilder().apply {
                this.putSanitized("search_id", searchId)
                // putInt takes the value before the key, the reverse of putSanitized.
                this.putInt(
                    // 1 仅乱序 2 仅重复 3 乱序且重复
                    when {
                        // Out of order and repeated gives 3, out of order only gives 1, and
                        // repeated only gives 2.
                        hasUnorder -> if (hasRepeat) 3 else 1
                        else -> 2
                    },
                    "error_type",
                )
                this.putSanitized("first_batch_cards", distinctFixedCards)
                this.putSanitized("unorder_cards", unorderCards)
                this.putSanitized("repeat_cards", distinctRepeatCards)
            }.params

            EventTracker.trackEventAll("search_result_error", params)
        }
    }

}
