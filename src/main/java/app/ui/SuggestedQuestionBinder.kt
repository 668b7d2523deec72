/*
 * Puts a loaded suggested-question list into the suggested question unit inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity

class SuggestedQuestionBinder(private val activity: BaMessageSettingActivity, private val list: SuggestedQuestionList) {
    suspend fun execute() {
        TraceLogger.begin("BaMessageSettingActivity@5e22.initSuggestedQuestion\$3\$1")
        activity.suggestedQuestionUnit.updateItem { activity ->
            activity.suggestedQuestionList = list.list ?: ArrayList()
            activity
        }
        TraceLogger.end("BaMessageSettingActivity@5e22.initSuggestedQuestion\$3\$1")
    }
}
