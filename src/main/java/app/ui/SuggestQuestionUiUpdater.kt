/*
 * Sets the suggested-question enabled flag on both the switch unit and the question list unit, so
 * the two agree, inside one trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity

class SuggestQuestionUiUpdater(private val activity: BaMessageSettingActivity, private val enabled: Boolean) {
    suspend fun execute() {
        TraceLogger.begin("BaMessageSettingActivity@5e22.setSuggestQuestionUI\$1")
        activity.suggestQuestionSwitchUnit.updateItem { activity ->
            activity.suggestQuestionSwitchEnabled = enabled
            activity
        }
        // The list unit gets the flag too, and each unit is updated in its own call.
        activity.suggestedQuestionUnit.updateItem { activity ->
            activity.suggestQuestionSwitchEnabled = enabled
            activity
        }
        TraceLogger.end("BaMessageSettingActivity@5e22.setSuggestQuestionUI\$1")
    }
}
