/*
 * Copies z into the state's shown flag. When the cached shown count for the survey key is nonzero,
 * the state is also marked dismissed. For example, a count of 2 with z true gives shown true and
 * dismissed true, while a count of 0 leaves dismissed as it was.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyVM

suspend fun surveyVisible(vm: AdFollowUpAceSurveyVM, z: Boolean) {
    TraceSection.begin("AdFollowUpAceSurveyVM@3980.surveyVisible\$1")

    val key = AceSurveyUtils.getSurveyKey(vm.aweme)
    val shownCount = AceSurveyCache.get().getShownCount(key)

    if (shownCount != 0) {
        val s = vm.stateFlow.value
        vm.stateFlow.value = s.copy(
            shown = z,
            dismissed = true
        )
    } else {
        val s = vm.stateFlow.value
        vm.stateFlow.value = s.copy(
            shown = z
        )
    }

    TraceSection.end("AdFollowUpAceSurveyVM@3980.surveyVisible\$1")
}
