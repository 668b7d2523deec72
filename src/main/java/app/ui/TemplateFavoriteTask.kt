/*
 * Sends one favorite or unfavorite request for a template and hands the response to
 * FavoriteResultHandler on the main dispatcher. The request runs on the caller's coroutine
 * context, and only the result handling switches to Main.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemplateFavoriteTask(
    private val componentApi: ComponentApiD,
    private val item: MixAsset2,
    private val favorite: Boolean,
    private val callback: (Boolean) -> Unit,
    private val resourceId: String,
    private val toStatus: Int,
) {
    private var startTime = 0L

    suspend fun run() {
        TraceLogger.begin("TemplateCoreComponent@d4ef.templateFavorite\$2")
        // Stamped before the request, so the handler's duration covers the network round trip and
        // the wait for the main thread.
        startTime = System.currentTimeMillis()
        val repository = componentApi.templateRepository
        val response = repository.favoriteApi.fetchFavorite(item.asset.resource_id, favorite)
        withContext(Dispatchers.Main) {
            // The toStatus value is passed as the handler's index, which picks the entry to update
            // in the current category.
            val handler = FavoriteResultHandler(
                response = response,
                componentApi = componentApi,
                favorite = favorite,
                item = item,
                callback = callback,
                resourceId = resourceId,
                startTime = startTime,
                index = toStatus
            )
            handler.handle()
        }
        TraceLogger.end("TemplateCoreComponent@d4ef.templateFavorite\$2")
    }

}
