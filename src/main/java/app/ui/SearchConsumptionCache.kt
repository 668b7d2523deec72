/*
 * Keeps the current user's search records and turns recent ones into a SearchSeqRequest for feed
 * requests. Both updating and building first clear the store when the user id has changed. Clears
 * and emptiness checks lock the store, while iteration goes through snapshot().
 */
package app.ui

import com.ss.android.ugc.aweme.feed.utils.SearchPostConsumptionInfoRecord

object SearchConsumptionCache {
  val durationLimitSec: LazyValue<Long> = LazyFactory.lazy(DurationLimitProvider())
  var isFirstQuery: Boolean = true
  var lastSessionId: String? = null
  val cacheHolder: LazyValue<SearchRecordStore> = LazyFactory.lazy(CacheHolderProvider())

  fun cache(): SearchRecordStore {
    return cacheHolder.getValue() as SearchRecordStore
  }

  fun refreshIfSessionChanged() {
    val newSessionId = AccountUtils.currentUserId()
    // On the first call lastSessionId is null, so any non-null user id clears the store.
    if (newSessionId != lastSessionId) {
      lastSessionId = newSessionId
      val store = cache()
      synchronized(store) {
        store.records.clear()
      }
    }
  }

  fun updateConsumeData(searchId: String, searchKeyword: String, consumeData: ConsumeData) {
    refreshIfSessionChanged()
    // Every record with a matching searchId is updated, not just the first.
    val iterator = cache().snapshot().iterator()
    while (iterator.hasNext()) {
      val record = iterator.next()
      if (record.searchId == searchId) {
        record.updateConsumeDataCache(searchKeyword, consumeData)
      }
    }
  }

  fun buildSearchSeqRequest(limitSeconds: Long?): SearchSeqRequest? {
    // The very first request goes out without a search signal.
    if (isFirstQuery) {
      isFirstQuery = false
      return null
    }
    refreshIfSessionChanged()
    val store = cache()
    val isEmpty = synchronized(store) {
      store.records.isEmpty()
    }
    // An empty store yields null rather than a request with an empty list.
    if (isEmpty) {
      return null
    }
    val searchSeq = mutableListOf<SearchRecord>()
    val request = SearchSeqRequest(null, searchSeq)
    for (record in cache().snapshot()) {
      // Only searches made within the limit (in seconds) are reported.
      val elapsed = record.getSearchTime() + (limitSeconds ?: durationLimitSec.getValue()) * 1000L >= System.currentTimeMillis()
      if (elapsed) {
        searchSeq.add(
          SearchRecord(
            record.getSearchKeyword(),
            record.getSearchTime(),
            record.getSearchType(),
            record.getSearchSource(),
            record.getConsumptionList(),
            ""
          )
        )
      }
    }
    // If every record has expired, the request is still returned, with an empty search_seq.
    request.search_seq = searchSeq
    return request
  }
}
