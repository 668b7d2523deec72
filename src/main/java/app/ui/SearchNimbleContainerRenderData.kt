/*
 * Wraps one search mix-feed result, with its scene type and optional carry-in item, as a list row
 * for diffing, event data and rendering. The constructor picks the first multi-video of the top
 * summary as video. The data map and other derived values are produced lazily on first access,
 * through lambda objects that receive this instance and a number. getData, getRenderCache and the
 * landing-page summary all read from the wrapped feed. Equality and hashing cover only the four
 * constructor properties, so rows built from equal inputs diff as the same item.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.pov.model.MultiVideo
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem
import kotlin.jvm.internal.AwS536S0100000_9
import kotlin.jvm.internal.AwS571S0100000_9

class SearchNimbleContainerRenderData(
    val sceneType: Int,
    val searchMixFeed: SearchMixFeed,
    val isTako: Boolean,
    val takoData: TakoSearchCarryInItem?,
) : DataHolder2, MobEventData, ImageListHolder {

    /**
     * Always empty, so this row exposes no images through ImageListHolder.
     */
    override val imageList: List<ImageItem3> = emptyList()
    /**
     * Built once at construction and returned unchanged by every getRenderCache call.
     */
    val renderKey = ParamsBuilder3(AwS571S0100000_9(this, 612))
    val video: MultiVideo?
    val deferred1494 = lazy(AwS536S0100000_9(this, 1494))
    val deferred1495 = lazy(AwS536S0100000_9(this, 1495))
    val deferred1491 = lazy(AwS536S0100000_9(this, 1491))
    val deferred1493 = lazy(AwS536S0100000_9(this, 1493))
    val deferred1492 = lazy(AwS536S0100000_9(this, 1492))
    /**
     * Backs getData; it is computed on the first getData call and reused after that.
     */
    val dataDeferred = lazy(AwS536S0100000_9(this, 1490))

    init {
        var sourceMulti: MultiVideo? = null
        searchMixFeed.feedType
        searchMixFeed.top1MultiSummary?.hasNimbleCardInSearchResult
        val multiSummary = searchMixFeed.top1MultiSummary
        // video stays null when there is no top summary, when its multi-video list is null, or
        // when that list is empty.
        if (multiSummary != null) {
            sourceMulti =
                (multiSummary.multiVideo ?: emptyList()).getOrNull(0)
        }
        video = sourceMulti
        val multiSummary2 = searchMixFeed.top1MultiSummary
        multiSummary2?.multiVideo
            ?.firstOrNull { it.type == 7 }
            ?.sourceFromEntities
    }

    fun getLandingPageSummary(): String {
        var summary = ""
        // Doc types 105 and 223 never get a landing-page summary.
        if (this.searchMixFeed.docType in listOf(105, 223)) {
            return summary
        }
        // First block that is neither type 7 nor type 1 and carries some text
        for (details in this.searchMixFeed.top1MultiSummary?.landingPageBlockList
            ?: emptyList()) {
            if (
                details.type != 7 &&
                    (details.type != 1 &&
                        (StringParser.isNotEmpty(details.processedSummary) ||
                            StringParser.isNotEmpty(details.snippet)))
            ) {
                // processedSummary wins over snippet. For example, a type-1 block with summary "a"
                // followed by a type-3 block with only snippet "b" gives "b". A null choice
                // becomes "".
                summary =
                    (if (StringParser.isNotEmpty(details.processedSummary)) {
                        details.processedSummary
                    } else if (!StringParser.isNotEmpty(details.snippet)) {
                        return ""
                    } else {
                        details.snippet
                    }) ?: ""
                break
            }
        }
        return summary
    }

    fun cardTokenType(): String {
        val temp = this.searchMixFeed.cardProfile
        // Empty string when the card profile or its token type is null.
        return temp?.tokenType ?: ""
    }

    /**
     * Both diff checks use equals, so two distinct rows with equal constructor properties count as
     * the same item with unchanged contents.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and other types are never equal. video, renderKey and the lazy values play no part
        // in the comparison.
        val holder = other as? SearchNimbleContainerRenderData ?: return false
        return sceneType == holder.sceneType &&
            searchMixFeed == holder.searchMixFeed &&
            isTako == holder.isTako &&
            takoData == holder.takoData
    }

    /**
     * Always null, so no payload is offered for partial updates.
     */
    override fun getChangePayload(other: DiffItem2): Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getData(): Map<String, Any?> = dataDeferred.value as Map<String, Any?>

    override fun getRenderCache(): ParamsBuilder3 = renderKey

    override fun hashCode(): Int {
        // Combines the same four properties as equals with the usual 31 multiplier; a null
        // takoData contributes 0.
        var result = sceneType
        result = 31 * result + searchMixFeed.hashCode()
        result = 31 * result + isTako.hashBoolean()
        result = 31 * result + (takoData?.hashCode() ?: 0)
        return result
    }

    override fun isSticky(): Boolean = false

    override fun toString(): String {
        val builder = createBuilder()
        builder.append("SearchNimbleContainerRenderData(sceneType=")
        builder.append(sceneType)
        builder.append(", searchMixFeed=")
        builder.append(searchMixFeed)
        builder.append(", isTako=")
        builder.append(isTako)
        builder.append(", takoData=")
        builder.append(takoData)
        builder.append(')')
        return toText(builder)
    }

    companion object {
        const val DEFAULT_SCENE_TYPE = 0
    }
}
