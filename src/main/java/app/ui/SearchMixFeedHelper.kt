/*
 * Converts search mix-feed entries into the feed and ad models the cards use, and finds a card's
 * adapter from its view holder. Feed types are mapped by number, and ad types pick a model whose
 * module key is derived from the provider doc id and request id. The remaining function builds an
 * ad key and binds an Aweme card's tracking data to its root view.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.search.BrandZoneCardStruct
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

object SearchMixFeedHelper {

    @JvmStatic
    fun findCardListener(viewHolder: RecyclerView.ViewHolder): SearchCardAdapter? {
        // Works only when the item view sits in a RecyclerView whose adapter is an AdapterWrapper
        // wrapping a SearchCardAdapter. Otherwise it returns null.
        return viewHolder.itemView.run {
            ((parent as? RecyclerView)?.adapter as? AdapterWrapper)?.innerAdapter as? SearchCardAdapter
        }
    }

    @JvmStatic
    fun toFeedItems(allFeeds: List<SearchMixFeed>): List<FeedItem5> {
        // The output keeps the input's size and order, one feed model per entry.
        return allFeeds.map {
            when (it.feedType) {
                62 ->
                    LiveFeed(
                        it.singleLive?.aweme,
                        it.singleLive?.aweme?.aid.orEmpty()
                    )

                65280 ->
                    it.aweme?.takeIf { it.isPhotoMode }
                        ?.let { aweme -> PhotoModeFeed(aweme) }
                        ?: VideoFeed(it.aweme)

                65465 -> UnknownFeed(it.feedType.toString())

                else -> GenericFeed(it.aweme, it.feedType.toString())
            }
        }
    }

    @JvmStatic
    fun createFeedModel(feed: SearchMixFeed, type: AdType): SearchAdData? = when (type) {
        AdType.SINGLE_AD -> SingleAdFeed(
            feed.aweme,
            feed.getModuleKey(type)
        )

        AdType.MULTI_AD -> MultiAdFeed(
            feed.multiAdCard,
            feed.providerDocIdStr.orEmpty(),
            feed.requestId.orEmpty(),
            feed.feedType,
            feed.getModuleKey(type)
        )

        AdType.BRAND_HYBRID_AD ->
            BrandHybridAdFeed(
                feed.brandZoneCard?.dynamicAwemeMaps?.takeIf { it.isNotEmpty() }?.let { maps ->
                    BrandZoneCardStruct(null, null).apply {
                        dynamicAwemeMaps = maps
                    }.apply {
                        rawAdData = feed.brandZoneCard?.rawAdData
                    }
                },
                feed.providerDocIdStr.orEmpty(),
                feed.requestId.orEmpty(),
                feed.feedType,
                feed.getModuleKey(type)
            )

        else -> null
    }

    @JvmStatic
    fun SearchMixFeed.getModuleKey(type: AdType): String {
        return when (type) {
            // For example, doc id "p1" and request id "r9" give "p1r9", or "brand_p1r9" for the
            // brand type. A null requestId is written into the template as the text null.
            AdType.MULTI_AD -> "${providerDocIdStr.orEmpty()}${requestId}"
            AdType.BRAND_HYBRID_AD -> "brand_${providerDocIdStr.orEmpty()}$requestId"
            // A single ad is keyed by its Aweme id alone, or by "" if there is none.
            AdType.SINGLE_AD -> aweme?.aid ?: ""
            else -> "${providerDocIdStr.orEmpty()}$requestId"
        }
    }

    @JvmStatic
    fun buildAdKey(adIndex: Int, aweme: Aweme?): String {
        // Joins the Aweme id, the raw ad's rit and the index with underscores. For example, "a1",
        // 7 and 3 give "a1_7_3".
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append(aweme?.aid)
                .append('_')
                .append(aweme?.awemeRawAd?.rit)
                .append('_')
                .append(adIndex)
        )
    }

    @JvmStatic
    fun bindAwemeCard(
        aweme: Aweme?,
        eventType: String,
        root: View,
        exposeBlock: () -> Unit
    ) {
        if (aweme == null) return
        // The card counts as an ad only if it has raw ad data and that data passes the
        // tracker-table check.
        val isAd = aweme.awemeRawAd?.let { AdRawDataUtils.isAdAndSyncedToTigerClientTrackerTable(it) } == true
        val adInfo = if (isAd) {
            CardDataBinder(
                eventType,
                (aweme.video?.cover ?: aweme.photoModeImageInfo?.imagePostCover?.displayImageNoWatermark),
                aweme.awemeRawAd?.searchAdInfo?.productsInfo?.firstOrNull()?.title ?: aweme.desc,
                CardTracker.getEventTypes(eventType),
                aid = aweme.aid,
                awemeAuthorId = aweme.authorUid,
                aweme = aweme
            )
        } else {
            CardDataBinder(
                eventType,
                (aweme.video?.cover ?: aweme.photoModeImageInfo?.imagePostCover?.displayImageNoWatermark),
                aweme.desc,
                CardTracker.getEventTypes(eventType),
                aid = aweme.aid,
                awemeAuthorId = aweme.authorUid,
                aweme = aweme
            )
        }
        // Both a click and an exposure run the same exposeBlock.
        CardTracker.bind(root, adInfo, onClick = {
            exposeBlock()
        }, onExpose = exposeBlock)
    }
}
