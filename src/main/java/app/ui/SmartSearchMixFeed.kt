/*
 * Extends the search mix feed item with smart-search fields and tightens equality on them. It
 * derives tako click, fold and answer-text behavior from styleConfig and from parsed answer JSON.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.StyleConfig

class SmartSearchMixFeed : SearchMixFeed() {
    /**
     * Feed type and list state are compared by reference and the others by equals; the photo list,
     * photo count and tako item are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SmartSearchMixFeed) {
            if (this.smartSearchFeedType !== other.smartSearchFeedType) {
                return false
            }
            if (this.searchListItemState !== other.searchListItemState) {
                return false
            }
            if (this.findSimilarVisionItem != other.findSimilarVisionItem) {
                return false
            }
            if (this.aiOverviewItem != other.aiOverviewItem) {
                return false
            }
            if (styleConfig != other.styleConfig) {
                return false
            }
            return super.equals(other)
        }
        return false
    }

    /**
     * Equal feeds must also be equal at the superclass level, so its hash stays consistent
     * whenever the superclass's own equals and hashCode agree.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    var smartSearchFeedType: SmartSearchFeedType? = null
    var findSimilarPhotoList: List<FindSimilarPhotoItem>? = null
    var totalPhotoCount = 0
    var visualSearchTakoItem: PageData? = null
    var findSimilarVisionItem: FindSimilarVisionItem? = null
    var searchListItemState: SearchListItemState? = null
    var aiOverviewItem: SmartSearchAIOverviewItem? = null
    var styleConfig: StyleConfig? = null

    /**
     * True if styleConfig or clickToTako is null, or if clickToTako is 1; a value of 0 gives
     * false.
     */
    fun clickGoTako(): Boolean {
        return !(styleConfig != null && styleConfig?.clickToTako != 1 && styleConfig?.clickToTako != null)
    }

    /**
     * Takes each JSON "content" value, using empty when absent, and joins them with a newline only
     * if both are non-empty. For example, "A" and "B" give "A\nB", while "A" and "" give "A".
     */
    fun makeTakoCarryInAnswerText(): String {
        val answerText = SearchCardHelper.parseJson(aiOverviewItem?.aiOverViewData?.overView)["content"]?.toString()
            ?: ""
        val takoAnswerText =
            SearchCardHelper.parseJson(visualSearchTakoItem?.answerContent)["content"]?.toString()
                ?: ""
        return if (answerText.isNotEmpty() && takoAnswerText.isNotEmpty()) {
            buildString {
                append(answerText)
                append('\n')
                append(takoAnswerText)
            }
        } else {
            buildString {
                append(answerText)
                append(takoAnswerText)
            }
        }
    }

    /**
     * Applies the same rule as clickGoTako, but to isFold.
     */
    fun takoAnswerFoldable(): Boolean {
        return !(styleConfig != null && styleConfig?.isFold != 1 && styleConfig?.isFold != null)
    }
}
