/*
 * Render model for a search POV summary card, built from a SearchMixFeed plus its flattened lists.
 * The init block runs once per instance: it tags each flattened video with a token type, then
 * derives the display flags (expand button, chevron icon, tako layout, nimble or online state)
 * from the feed and its top-1 card. Fusion and see-more checks are held in LazyValue wrappers.
 * Equality and hashing use the constructor values plus showInteraction and leave out the derived
 * flags, which the diff callbacks rely on. A companion helper finds the first short-answer format
 * among the top-1 card's fusion blocks.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData
import com.ss.android.ugc.aweme.search.pages.result.pov.model.ShortAnswerFormat
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1LoadMoreStruct
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1MultiSummary
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem
import com.ss.android.ugc.tiktok.lite.R

class SearchPovCardRenderData(
    val searchMixFeed: SearchMixFeed,
    val visibleAwemeList: List<Aweme>?,
    val flattenAwemeList: List<Aweme>?,
    val flattenRefSourceList: List<RefSource>?,
    val aBaseId: String?,
    val initialMaxCardHeight: Int,
    val initialRenderItemCount: Int,
    val isTako: Boolean,
    val takoData: TakoSearchCarryInItem?,
    val isNimble: Boolean,
    val loadMoreStruct: Top1LoadMoreStruct?,
    val flattenImageList: List<ImageData>?,
    val flattenRefSourceInfo: RefSourceInfo?
) : RenderData {

    val showInteraction: Boolean
    val renderKey: RenderKey
    val showExpandButton: Boolean
    val takoExtraDisclaimerText: String?
    val fusionEnabledLazy: LazyValue<Boolean>
    val seeMoreOptimizeLazy: LazyValue<Boolean>
    val hasNimbleCard: Boolean
    val noLoadMore: Boolean
    val chevronIconRes: Int
    val useTakoLayout: Boolean

    init {
        showInteraction = false
        // The key's lambda returns this instance, so getRenderHelper gives callers a key bound to
        // this object.
        renderKey = RenderKey { this }
        // getTokenType reads only searchMixFeed, which the constructor has already assigned, so
        // calling it at the start of init is valid.
        val tokenType = getTokenType()
        if (flattenAwemeList != null) {
            flattenAwemeList.forEach { it.appendMobParam("token_type", tokenType) }
        }
        // A feed type of 204 marks the card as online here, which feeds both the expand decision
        // and hasNimbleCard.
        val isOnlineCard = searchMixFeed.feedType == 204
        // top1Card has no backing field, so reading it in init, above its declaration, still goes
        // straight to searchMixFeed. A null card yields false.
        val isNimbleCard = top1Card?.hasNimbleCardInSearchResult == true
        takoExtraDisclaimerText = searchMixFeed.cardProfile?.llmCommonInfo?.takoExtraDisclaimerText
        fusionEnabledLazy = LazyFactory2.create { top1Card?.fusionBlockList?.isNotEmpty() == true }
        seeMoreOptimizeLazy = LazyFactory2.create { top1Card?.seeMoreOptimize == true }
        // Requires a nimble card and a non-null fusion list that SearchCardBuilder reports as
        // containing a tag list.
        val hasTagList = isNimbleCard && top1Card?.fusionBlockList?.let { SearchCardBuilder.hasTagListCard(it) } == true
        // Expand is only considered for tag-list cards, online cards, cards with load-more data or when the setting is 0
        showExpandButton = if (hasTagList) {
            canShowExpand()
        } else if (isOnlineCard || loadMoreStruct != null || (GlobalV2Settings.settingValue.value as Number).toInt() == 0) {
            canShowExpand()
        } else {
            false
        }
        // True for nimble cards and also for online cards.
        hasNimbleCard = if (isNimbleCard) true else isOnlineCard
        // True when there is no load-more struct or its needLoadMore is false or null.
        noLoadMore = loadMoreStruct?.needLoadMore != true
        // moreDetailAction 1 selects the right-pointing chevron. Any other value, or no top-1
        // card, selects the down chevron.
        chevronIconRes = if (top1Card?.moreDetailAction == 1) R.raw.icon_chevron_right_ltr else R.raw.icon_chevron_down
        // All three must hold: the instance is tako, TakoConfig is on, and the tracker's layout
        // info is enabled.
        useTakoLayout = isTako && TakoConfig.isEnabled() && PlayTracker.instance.getLayoutInfo().isEnabled
    }

    /**
     * Returns false as soon as any veto matches: a mixed top-1 card, a visual-search online POV
     * card, expand style, a Top1CardUtils veto, or see-more optimization. It returns true only
     * when none apply.
     */
    private fun canShowExpand(): Boolean {
        return when {
            top1Card?.isMixTop1() == true -> false
            searchMixFeed.isVisualSearchOnlinePovCard() -> false
            top1Card?.isExpandStyle() == true -> false
            Top1CardUtils.disablesExpand(searchMixFeed) -> false
            top1Card?.seeMoreOptimize == true -> false
            isSeeMoreOptimized() -> false
            else -> true
        }
    }

    fun getCardLabel(): String = SearchResultUtils.getCardLabel(searchMixFeed)

    fun getFeedTypeTag(): String = SearchTrackEventHelper.getFeedTypeTag(searchMixFeed)

    /**
     * Prefers the summary card and falls back to the multi summary. It is null when the feed has
     * neither.
     */
    val top1Card: FusionCard2<*>?
        get() = searchMixFeed.top1SummaryCard ?: searchMixFeed.top1MultiSummary

    /**
     * A non-null profile tokenType wins. Otherwise docType 105 gives "mt_character" and any other
     * docType gives "tt_multi_video_merge".
     */
    fun getTokenType(): String {
        val profile = searchMixFeed.cardProfile
        if (profile != null) {
            val tokenType = profile.tokenType
            if (tokenType != null) return tokenType
        }
        return if (searchMixFeed.docType != 105) "tt_multi_video_merge" else "mt_character"
    }

    fun isFusionEnabled(): Boolean = fusionEnabledLazy.value

    fun isSeeMoreOptimized(): Boolean = seeMoreOptimizeLazy.value

    /**
     * Writes into the shared searchMixFeed. Null and other card types are ignored. Because
     * top1Card prefers the summary card, setting a multi summary has no visible effect while a
     * summary card is present.
     */
    fun setTop1Card(fusionCard: FusionCard2<*>?) {
        if (fusionCard is Top1SummaryCard) {
            searchMixFeed.top1SummaryCard = fusionCard
        } else if (fusionCard is Top1MultiSummary) {
            searchMixFeed.top1MultiSummary = fusionCard
        }
    }

    override fun getRenderHelper(): RenderKey = renderKey

    override fun isLoadMoreHidden(): Boolean = false

    /**
     * Both identity checks use full equality, so the diff treats any changed constructor value as
     * a different item, and no change payload is offered.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean = other == this

    override fun areItemTheSame(other: DiffItem): Boolean = other == this

    override fun getChangePayload(other: DiffItem): Any? = null

    override fun toString(): String =
        "SearchPovCardRenderData(searchMixFeed=${searchMixFeed}, visibleAwemeList=${visibleAwemeList}, flattenAwemeList=${flattenAwemeList}, flattenRefSourceList=${flattenRefSourceList}, showInteraction=$showInteraction, aBaseId=${aBaseId}, initialMaxCardHeight=$initialMaxCardHeight, initialRenderItemCount=$initialRenderItemCount, isTako=$isTako, takoData=${takoData}, isNimble=$isNimble, loadMoreStruct=${loadMoreStruct}, flattenImageList=${flattenImageList}, flattenRefSourceInfo=${flattenRefSourceInfo})"

    /**
     * Combines the same fields that equals compares, in the same order, with multiplier 31. Nulls
     * count as 0 and booleans go through ViewUtils2.hashBoolean.
     */
    override fun hashCode(): Int {
        var h = searchMixFeed.hashCode() * 31 + (visibleAwemeList?.hashCode() ?: 0)
        h = h * 31 + (flattenAwemeList?.hashCode() ?: 0)
        h = h * 31 + (flattenRefSourceList?.hashCode() ?: 0)
        h = h * 31 + ViewUtils2.hashBoolean(showInteraction)
        h = h * 31 + (aBaseId?.hashCode() ?: 0)
        h = h * 31 + initialMaxCardHeight
        h = h * 31 + initialRenderItemCount
        h = h * 31 + ViewUtils2.hashBoolean(isTako)
        h = h * 31 + (takoData?.hashCode() ?: 0)
        h = h * 31 + ViewUtils2.hashBoolean(isNimble)
        h = h * 31 + (loadMoreStruct?.hashCode() ?: 0)
        h = h * 31 + (flattenImageList?.hashCode() ?: 0)
        h = h * 31 + (flattenRefSourceInfo?.hashCode() ?: 0)
        return h
    }

    /**
     * The derived flags and lazy values are not compared. Two instances built from equal inputs
     * are equal even if their feeds changed in between.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchPovCardRenderData) return false
        return searchMixFeed == other.searchMixFeed
                && visibleAwemeList == other.visibleAwemeList
                && flattenAwemeList == other.flattenAwemeList
                && flattenRefSourceList == other.flattenRefSourceList
                && showInteraction == other.showInteraction
                && aBaseId == other.aBaseId
                && initialMaxCardHeight == other.initialMaxCardHeight
                && initialRenderItemCount == other.initialRenderItemCount
                && isTako == other.isTako
                && takoData == other.takoData
                && isNimble == other.isNimble
                && loadMoreStruct == other.loadMoreStruct
                && flattenImageList == other.flattenImageList
                && flattenRefSourceInfo == other.flattenRefSourceInfo
    }

    companion object {
        /**
         * Returns null when the switch is off, the feed has no top-1 card or fusion blocks, or no
         * block yields a format for page flag false. The matching block is queried twice, once to
         * find it and once to return its format.
         */
        fun getShortAnswerFormat(data: SearchPovCardRenderData): ShortAnswerFormat? {
            if (!ShortAnswerSwitch.isEnabled()) return null
            val searchMixFeed = data.searchMixFeed
            // Uses the same summary-first priority as top1Card.
            val top1 = searchMixFeed.top1SummaryCard ?: searchMixFeed.top1MultiSummary ?: return null
            val blocks = top1.fusionBlockList ?: return null
            return blocks.firstOrNull { it.getShortAnswerFormatByPage(false) != null }?.getShortAnswerFormatByPage(false)
        }
    }
}
