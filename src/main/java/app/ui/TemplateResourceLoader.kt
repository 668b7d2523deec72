package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService

/**
 * Resolves template details by id. When the AppContextHolder8 check passes, it answers from an
 * in-memory cache; otherwise, or on a cache miss, it delegates to the template resource service.
 */
object TemplateResourceLoader {

    /**
     * LinkedHashMap keeps insertion order. loadTemplate only reads this map.
     */
    @JvmField
    val templateCache: MutableMap<String, TemplateDetail> = LinkedHashMap()

    @JvmStatic
    fun loadTemplate(
        id: String,
        languageInfo: Pair<String, String>,
        retryCount: Int,
        onSuccess: (TemplateDetail) -> Unit,
        onError: (String, String) -> Unit
    ) {
        // On a cache hit, onSuccess runs synchronously and no fetch is made, so retryCount and
        // languageInfo go unused.
        if (ExperimentTestActivity.AppContextHolder8.isEnabled()) {
            val cached = templateCache[id]
            if (cached != null) {
                onSuccess(cached)
                return
            }
        }
        
        // The second element of regionPair is passed to the fetch as the user id, and the trailing
        // callback is an empty lambda.
        val userId = ExperimentTestActivity.AppContextHolder8.regionPair().second
        
        ServiceManager.get().getService(ITemplateResourceService::class.java)
            .fetchTemplateWithCallback(
                id, languageInfo, retryCount, userId,
                onSuccess, onError, { }
            )
    }
}
