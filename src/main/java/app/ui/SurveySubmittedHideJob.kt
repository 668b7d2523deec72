/*
 * Suspends for 1500 ms, then hides the survey assem between trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.usefulness.core.ui.SearchSatisfactionSurveyAssem

// Hides the survey 1.5 seconds after the submitted animation ends.
suspend fun SurveySubmittedHideJob(
    assem: SearchSatisfactionSurveyAssem
) {
    TraceLogger.begin("SearchSatisfactionSurveyAssem@43ec.setSubmittedState$1\$1\$onAnimationEnd\$1")
    DelayHelper2.delay(1500L)
    // No dispatcher switch is made here, so the hide runs in the caller's coroutine context.
    with(assem) {
        setVisible(false)
    }
    TraceLogger.end("SearchSatisfactionSurveyAssem@43ec.setSubmittedState$1\$1\$onAnimationEnd\$1")
}
