/*
 * Reacts to feed item events by finding the affected SearchMixFeed in the owner's component
 * registry and, while the fragment's feed is ready, reporting its card at the adapter position to
 * SearchFeedMerger. onItemInflow handles a single item. onItemUpdated compares the source and
 * destination items by incremental id, may tell the ad cache of the switch, and reports the card.
 * For replace scenes it also merges the source item in at the destination's universal rank. Each
 * handler calls ensureItemKey before reading itemKey and stops early when the destination item is
 * absent from the store.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import kotlin.jvm.internal.AwS571S0100000_9

internal class SearchMixFeedEventListener(val fragment: SearchJediMixFeedFragment) : ItemUpdateListener {

  override fun onItemInflow(context: ItemEventContext, scene: InflowAction) {
    if (!fragment.isFeedReady) return
    val registry = context.owner.componentRegistry
    context.ensureItemKey()
    val key = context.itemKey

    val feed = registry.stores[SearchMixFeed::class]?.items?.get(key) as SearchMixFeed? ?: return
    // A null result, from an adapter of another type, ends the handler; a negative index only
    // skips reporting.
    val i = (fragment.listAdapter as? SearchMixFeedAdapter)?.indexOfItem(AwS571S0100000_9(feed, 0x12e)) ?: return

    if (i >= 0) {
      val recyclerView = fragment.recyclerView
      // The view holder may be null when that position is not laid out; it is passed on as is.
      val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
      // Debug strings; they are built but not used.
      "index:$i"
      "outItem:${feed.aweme?.aid}"
      "scene:$scene"
      SearchFeedMerger.reportDeleteCard(
        deleteViewHolder = viewHolder,
        deleteItem = feed,
        cardDeleteType = SearchFeedUtils2.resolveDeleteType(scene, feed),
      )
    }
  }

  override fun onItemUpdated(source: ItemEventContext, destination: ItemEventContext, scene: InflowAction) {
    if (!fragment.isFeedReady) return
    val registry = destination.owner.componentRegistry
    destination.ensureItemKey()
    val key = destination.itemKey

    val feed = registry.stores[SearchMixFeed::class]?.items?.get(key) as SearchMixFeed? ?: return
    val sourceRegistry = source.owner.componentRegistry
    source.ensureItemKey()
    val sourceKey = source.itemKey
    // Unlike the destination, a missing source does not end the handler here: it becomes NO_SOURCE
    // below and stops before any merge.
    val sourceFeed = sourceRegistry.stores[SearchMixFeed::class]?.items?.get(sourceKey) as SearchMixFeed?
    // Nothing to do when the same feed item stays in place.
    if (sourceFeed != null && feed.retrieveIncrementalId() == sourceFeed.retrieveIncrementalId()) return

    // Only with this gate on does the ad cache hear of the switch; the source id is null when
    // there is no source feed.
    if (ExperimentGateB.isEnabled()) {
      GlobalSearchAdModuleProxy.instance.adCacheStore()?.onFeedSwitched(
        feed.retrieveIncrementalId(),
        sourceFeed?.retrieveIncrementalId(),
      )
    }
    var i = -1
    // -1 covers both an adapter of another type and an item that was not found.
    i = (fragment.listAdapter as? SearchMixFeedAdapter)?.indexOfItem(AwS571S0100000_9(feed, 0x12f)) ?: -1
    if (i >= 0) {
      val viewHolder = fragment.recyclerView.findViewHolderForAdapterPosition(i)
      val cardDeleteType = if (sourceFeed == null) CardDeleteType.NO_SOURCE else SearchFeedUtils2.resolveDeleteType(scene, sourceFeed)
      SearchFeedMerger.reportDeleteCard(
        deleteViewHolder = viewHolder,
        deleteItem = feed,
        cardDeleteType = cardDeleteType,
      )
    }
    // Debug strings; they are built but not used.
    "destinationIndex:$i"
    "destination:${feed.aweme?.aid}"
    // The source item is read again here only for the unused debug string.
    val logRegistry = source.owner.componentRegistry
    source.ensureItemKey()
    val logKey = source.itemKey
    "source:${(logRegistry.stores[SearchMixFeed::class]?.items?.get(logKey) as SearchFeedItem?)?.aweme?.aid}"
    "scene:$scene"
    if (sourceFeed == null) return

    var cardMergeType: InsertType? = null
    // Only INFLOW_REPLACE picks a merge type; any other scene leaves it null, so no merge happens.
    if (scene == InflowAction.INFLOW_REPLACE) {
      val insertType = sourceFeed.insertType
      // Example: a source with universalRank 3 and a null insertType gives OUT_SOURCE_REPLACE;
      // with no rank, or with any other insertType, it gives INNER_SOURCE_REPLACE.
      cardMergeType = if (sourceFeed.universalRank != null && (insertType == null || insertType === InsertType.OUT_SOURCE_REPLACE)) {
        InsertType.OUT_SOURCE_REPLACE
      } else {
        InsertType.INNER_SOURCE_REPLACE
      }
    }
    // A destination without a universal rank ends here, so a merge only happens at a known rank.
    val universalRank: Int = feed.universalRank ?: return
    if (cardMergeType != null) {
      SearchFeedMerger.mergeInsert(sourceFeed, universalRank, cardMergeType)
    }
  }
}
