/*
 * Represents one aweme inside a tako mix-feed entry as a list item and exposes its one-based
 * position within the bot's aweme list. In diffing, cards with the same aweme id count as the same
 * item, and equal contents also need an equal index. Equals and hashCode compare the feed, the
 * aweme and isPage.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class TakoSubCardRenderData(
    searchMixFeed: SearchMixFeed,
    aweme: Aweme
) : SearchMixFeedItem2, IndexedSource {

    val searchMixFeed = searchMixFeed
    private val aweme = aweme
    val isPage: String? = null

    @JvmField
    val differ = RenderKey {
        // Sums the class, feed and aweme hashes; isPage is left out here, unlike in hashCode.
        javaClass.hashCode() + this.searchMixFeed.hashCode() + this.aweme.hashCode()
    }

    override val mixFeed: SearchMixFeed?
        get() = searchMixFeed

    init {
        if (searchMixFeed.isTako()) {
            val messageType = searchMixFeed.bot?.messageType
            if (messageType != null && messageType != 201) {
                messageType
            }
        }
    }

    override val offset: Int = if (SearchLayoutConfig.isEnabled()) 8 else 4

    override fun getDiffer(): RenderKey = differ

    override fun isSticky(): Boolean = false

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other is TakoSubCardRenderData) {
            return areItemTheSame(other) && index == other.index
        }
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other is TakoSubCardRenderData) {
            return aweme.aid == other.aweme.aid
        }
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun toString(): String = "TakoSubCardRenderDataImpl(searchMixFeed=$searchMixFeed, aweme=$aweme, isPage=$isPage)"

    override fun hashCode(): Int {
        var result = searchMixFeed.hashCode() * 31 + aweme.hashCode()
        result = 31 * result + (isPage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoSubCardRenderData) return false

        if (searchMixFeed != other.searchMixFeed) return false
        if (aweme != other.aweme) return false
        if (isPage != other.isPage) return false

        return true
    }

    /**
     * findIndex is zero-based and returns -1 for non-tako feeds or a missing aweme, so index
     * becomes 0 then; an aweme at position 2 of the bot list gives 3.
     */
    override val index: Int = findIndex(aweme, searchMixFeed) + 1

    companion object {

        @JvmStatic
        fun findIndex(aweme: Aweme?, searchMixFeed: SearchMixFeed?) : Int {
            // Also covers a null feed, since null?.isTako() is not true.
            if (searchMixFeed?.isTako() != true) {
                return -1
            }

            // Matches by aid, so the first aweme with the same aid wins; a null bot or aweme list
            // gives -1.
            return searchMixFeed.bot?.awemeList?.indexOfFirst {
                it.aid == aweme?.aid
            } ?: -1
        }

    }

    override fun getAweme(): Aweme {
        return aweme
    }

}
