/*
 * Copies a search response's effect list, which is empty if data or the list is null, and lets the
 * effect cache work on the copy. It then stores the copy back, caches collection and bind effects,
 * and continues on the main thread with SearchUpdateContinuation.
 */
package app.ui

import app.sticker.PropPanelViewModel
import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponseV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun postSearchUpdate(
    response: SearchEffectResponseV2,
    source: PropPanelViewModel,
    requestId: Int,
    resultHolder: FetchResult7<SearchEffectResponseV2>,
) {
    onSubscribeTraceBegin("DefaultStickerSource@cf79.postSearchUpdate\$1")
    val effects = response.data?.effectList ?: ArrayList()
    val mutableEffects = ArrayList(effects)
    // The cache updates the list in place
    source.effectCache.value.onEffectsLoaded("", mutableEffects)
    // If data is null, the safe call skips this write and the copy is dropped.
    response.data?.effectList = mutableEffects
    response.data?.collectionList?.let { source.cacheEffectsById(it) }
    response.data?.bindEffects?.let { source.cacheEffects(it) }
    withContext(Dispatchers.Main) {
        SearchUpdateContinuation(source, requestId, resultHolder)
    }
    onSubscribeTraceEnd("DefaultStickerSource@cf79.postSearchUpdate\$1")
}
