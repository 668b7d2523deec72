/*
 * Handles the outcome of a realtime caption translation fetch. On success it reads the cached
 * caption model for the aweme and target language and passes it to onSuccess. A failed fetch, or a
 * missing cache entry, goes to onError.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CaptionItemModel

class SearchCLASubtitleFetchCallback<T>(
    private val aweme: Aweme,
    private val targetLanguage: String,
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (CaptionItemModel) -> Unit
) : Consumer2<T> {
    override fun accept(t: T) {
        TraceLogger.begin("SearchCLASubtitleVM@363d.internalFetchRealtimeTranslation\$2")
        // t is generic, so only a Boolean true counts as success; false, null or any other value
        // reaches the fetch-fail branch.
        if (t != true) {
            onError.invoke(Throwable("fetch fail"))
        } else {
            val service = TranslationServiceProxy.service
            val itemModel = service.getCaptionItemModel(aweme, targetLanguage)
            if (itemModel != null) {
                onSuccess.invoke(itemModel)
            } else {
                onError.invoke(Throwable("Oops! success fetch but no cache"))
            }
        }
        TraceLogger.end("SearchCLASubtitleVM@363d.internalFetchRealtimeTranslation\$2")
    }
}
