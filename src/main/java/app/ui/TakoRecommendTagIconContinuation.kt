/*
 * Loads the tag's icon on the main dispatcher, without redispatching if already there.
 */
package app.ui

import com.ss.android.ugc.aweme.search.entry.visualsearch.tag.TakoRecommendTag

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addTakoRecommendTagIcon(tag: TakoRecommendTag, container: VisualSearchContainerData) {

    val icon = withContext(Dispatchers.Main.immediate) {
        container.loadIconBitmap(tag.location)
    }
    // If no ability is referenced, the loaded icon is dropped.
    tag.abilityRef.value?.setIconBitmap(icon)
}
