/*
 * Suspends for delayMillis, then reports a survey submit through the assem. If the assem still has
 * a context, it shows a toast on its content view. The whole run is wrapped in begin and end trace
 * markers.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.newwholepagesurvey.firstlevel.SearchWholePageSurveyCardAssem
import com.ss.android.ugc.tiktok.lite.R

class SearchSurveySubmitTask(
    private val delayMillis: Long,
    private val assem: SearchWholePageSurveyCardAssem
) {
    suspend fun run() {
        TraceLogger.begin("SearchWholePageSurveyCardAssem@5d8e.submit$2")
        DelayHelper2.delay(delayMillis)
        assem.reportSubmit(false)
        assem.context?.let { ctx ->
            ToastBuilder6(assem.contentView).apply {
                setMessage(ctx.getText(R.string.qu4))
                show()
            }
        }
        TraceLogger.end("SearchWholePageSurveyCardAssem@5d8e.submit$2")
    }
}
