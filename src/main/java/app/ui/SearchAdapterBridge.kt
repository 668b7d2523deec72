/*
 * Gives result cards the positive room ids of the adapter's search and recommended items, and lets
 * them mark the adapter loaded.
 */
package app.ui

class SearchAdapterBridge(val adapter: SearchResultAdapter2) : RoomIdSource {

    override fun getRoomIds(): LongArray {
        val search = adapter.items.filter {
            it.source == SearchResultSource || it.source == RecommendSearchSource
        }.map { it.room?.id ?: 0L }.filter { it > 0 }

        return search.toLongArray()
    }

    override fun markLoaded() {
        adapter.hasLoaded = true
    }
}
