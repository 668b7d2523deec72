/*
 * Collects translationLiveData into a SearchEventCollector for the common assem, passing 2 instead
 * of 1; the end trace marker is reached only after collect returns.
 */
package app.ui

import Y.SearchEventCollector
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleCommonAssem

class SearchCLASubtitleCommonCollector(private val assem: SearchCLASubtitleCommonAssem) {
    suspend fun collectTranslation() {
        TraceLogger.begin("SearchCLASubtitleCommonAssem@cc8e.<init>\$1")
        TranslationServiceProxy.service.translationLiveData.collect(SearchEventCollector(assem, 2))
        TraceLogger.end("SearchCLASubtitleCommonAssem@cc8e.<init>\$1")
    }
}
