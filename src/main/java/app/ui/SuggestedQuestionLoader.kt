/*
 * Fetches suggested questions and, when a list comes back, launches two main-dispatcher updates:
 * one binds the list, the other applies the enabled flag, which is fetched separately.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SuggestedQuestionLoader(private val activity: BaMessageSettingActivity) {
    suspend fun CoroutineScope.execute() {
        TraceLogger.begin("BaMessageSettingActivity@5e22.initSuggestedQuestion\$3")
        val list = activity.autoMessageService.getSuggestedQuestions()
        // A null list skips both updates, and the span is still closed before returning.
        if (list == null) {
            TraceLogger.end("BaMessageSettingActivity@5e22.initSuggestedQuestion\$3")
            return
        }
        launch(Dispatchers.Main) { SuggestedQuestionBinder(activity, list).execute() }
        val enabled = activity.autoMessageService.isSuggestedQuestionEnabled()
        // Unlike the binder, this update is launched in the activity's scope rather than the
        // receiver scope.
        activity.launch(Dispatchers.Main) { SuggestQuestionUiUpdater(activity, enabled).execute() }
        TraceLogger.end("BaMessageSettingActivity@5e22.initSuggestedQuestion\$3")
    }
}
