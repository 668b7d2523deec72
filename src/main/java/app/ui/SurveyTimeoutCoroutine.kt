/*
 * Dismisses the light survey feedback sheet with exit_method timeout once the current survey's
 * show duration has passed, tracing the work on either side of the wait.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.widget.survey.feedback.LightSurveyFeedbackSheet
import kotlinx.coroutines.delay

class SurveyTimeoutCoroutine(val sheet: LightSurveyFeedbackSheet) {

    suspend fun execute() {
        val sectionName = "LightSurveyFeedbackSheet@7261.show\$3"
        TraceSection.begin(sectionName)

        val viewModel = sheet.viewModel
        val showDuration = if (viewModel != null) viewModel.currentSurvey?.showMode?.showDurationMs else null
        // Falls back to 30000 ms when the view model, survey, show mode or duration is missing.
        val delayMs = showDuration ?: 30000L

        // The trace section is closed while suspended and reopened on resume
        TraceSection.end(sectionName)
        delay(delayMs)
        TraceSection.begin(sectionName)
        sheet.dismiss(mapOf("exit_method" to "timeout"))

        TraceSection.end(sectionName)
    }
}
