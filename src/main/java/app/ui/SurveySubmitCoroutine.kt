/*
 * Dismisses the light survey feedback sheet with exit_method submit after a configured delay, with
 * trace sections around the work before and after the wait.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.widget.survey.feedback.LightSurveyFeedbackSheet
import com.bytedance.android.livesdk.livesetting.watchlive.LightSurveyDelayConfig
import kotlinx.coroutines.delay

class SurveySubmitCoroutine(val sheet: LightSurveyFeedbackSheet) {

    suspend fun execute() {
        val sectionName = "LightSurveyFeedbackSheet@7261.initOptions\$1\$1\$onItemClickListener\$1\$2"
        TraceSection.begin(sectionName)

        // The configured delay is converted to Long milliseconds as delay expects.
        val delayMs = LightSurveyDelayConfig.delay().toLong()
        // The trace section is closed while suspended and reopened on resume
        TraceSection.end(sectionName)
        delay(delayMs)
        TraceSection.begin(sectionName)
        sheet.dismiss(mapOf("exit_method" to "submit"))

        TraceSection.end(sectionName)
    }
}
