/*
 * Runs effect searches against the remote API and keeps the result for each query string as an
 * EffectPage in searchCache. requestSearch turns the Rx call into a suspend call, and
 * convertEffects maps and filters the returned structs. searchEffects then merges collections into
 * the effect list, gives a default panel to effects without one, and appends later pages to the
 * cached page for the query. A failed search returns whatever is cached for that query.
 * convertResponse and prepareEffects are the overrides for the base repository's channel path.
 */
package app.ui

import com.bytedance.android.live.effect.api.EffectRelatedApi
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import alrelin.api.anchor.EffectSearchResponse
import webcast.data.EffectStruct

class SearchEffectRepository : LiveEffectRepositoryBase() {

    companion object {

        suspend fun requestSearch(
            query: String,
            offset: Int,
            haveCollections: Boolean
        ): EffectSearchResponse = suspendCoroutine { continuation ->
            ApiLocator.getInstance().createApi(EffectRelatedApi::class.java)
                .requestSearchEffectList(
                    query,
                    offset,
                    if (haveCollections) 10 else 20,
                    PanelConstants.DEFAULT_PANEL,
                    ServiceLocator.getService(IHostCreativeTool::class.java).getEPVersion()
                )
                .compose(MainScheduler.ioToMain())
                .subscribe(
                    { continuation.resume(it) },
                    { continuation.resumeWithException(it) }
                )
        }

        fun convertEffects(
            requestId: String,
            structs: List<EffectStruct>,
            isCollection: Boolean
        ): List<LiveEffect> = structs.map {
            LiveEffectMapper.fromEffectStruct(it).apply {
                setCategory("search")
                setSource(EffectSource.SEARCH)
                resetState()

                // Collection results are left without a request id.
                if (!isCollection) {
                    this.setRequestId(requestId)
                }
                EffectTypeChecker.updateType(1, this)
            }
        }.filterNot {
            EffectCheckHelper.isFiltered(it)
        }
    }

    @JvmField
    val responseConverter = EffectResponseConverter()

    @JvmField
    val stickerFilter = StickerEffectFilter()

    val searchCache by lazy { MemoryCache<String, EffectPage>() }

    suspend fun searchEffects(
        query: String,
        offset: Int,
        isDefaultSearch: Boolean
    ): EffectPage? {
        try {
            // A response without data returns null and leaves the cache unchanged.
            val result = requestSearch(query, offset, isDefaultSearch).data ?: return null

            // Effects and collections from one response share this id, which is the current time
            // in milliseconds as a string.
            val requestId = System.currentTimeMillis().toString()
            val nextOffset = result.nextOffset.toInt()
            val hasMore = result.hasMore

            val lastEffects = convertEffects(
                requestId,
                result.effects,
                isDefaultSearch
            ).deduplicated()
            mergeCollections(
                lastEffects,
                convertEffects(
                    requestId,
                    result.collections,
                    isDefaultSearch
                ).deduplicated(),
                "search"
            )

            // Effects with an empty panel get the default panel.
            lastEffects.forEach {
                if (it.panel.isEmpty()) {
                    it.updatePanel(PanelConstants.DEFAULT_PANEL)
                }
            }

            var lastResult: EffectPage

            // Locks the repository so that reading, merging and storing the cached page for a
            // query cannot interleave with another search.
            synchronized(this) {
                val prevResult = searchCache.get(query)

                // Later pages are merged after the results already cached for this query
                lastResult = if (offset != 0 && prevResult != null) {
                    // Keeps the first page's request id but takes the new hasMore and offset. E.g.
                    // cached [A,B] with new [B,C] gives [A,B,C].
                    EffectPage(
                        prevResult.requestId,
                        hasMore,
                        prevResult.effects + lastEffects.filter { it !in prevResult.effects },
                        nextOffset
                    )
                } else {
                    // Offset 0, or no cached page, starts a new page that replaces any cached
                    // entry.
                    EffectPage(
                        requestId,
                        hasMore,
                        lastEffects,
                        nextOffset
                    )
                }

                searchCache.put(query, lastResult)
            }

            return lastResult
        } catch (e: Exception) {
            // Any exception, from the request or from conversion, falls back to the cached page,
            // which may be null.
            return synchronized(this) {
                searchCache.get(query)
            }
        }
    }

    override fun convertResponse(response: EffectChannelResponse): List<EffectGroup<LiveEffect>> =
        responseConverter.convert(response)

    /**
     * Filters the groups in place with stickerFilter and returns the same list.
     */
    override fun prepareEffects(
        groups: MutableList<EffectGroup<LiveEffect>>
    ): List<EffectGroup<LiveEffect>> = groups.also {
        stickerFilter.filterPanelEffects(it)
    }
}
