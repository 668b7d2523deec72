/*
 * Collects the translation service's translationLiveData into a SearchEventCollector built from
 * this assem with the argument 1; the trace end call runs only once collect returns.
 */
package app.ui

import Y.SearchEventCollector
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleAssem

class SearchCLASubtitleCollector(private val assem: SearchCLASubtitleAssem) {
    suspend fun collectTranslation() {
        TraceLogger.begin("SearchCLASubtitleAssem@ea87.<init>\$1")
        TranslationServiceProxy.service.translationLiveData.collect(SearchEventCollector(assem, 1))
        TraceLogger.end("SearchCLASubtitleAssem@ea87.<init>\$1")
    }
}
