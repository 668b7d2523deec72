/*
 * Reacts to a survey rule firing. When the frequency limiter allows the survey for s, every
 * interaction tracker is reset, and the survey state update then runs on the IO dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.component.surveybutton.FeedBottomSurveyButtonComponent
import kotlinx.coroutines.withContext

suspend fun ruleTriggeredCoroutine(
    component: FeedBottomSurveyButtonComponent,
    s: String
) {
    val blockId = "FeedBottomSurveyButtonComponent@d583.onRuleTriggered\$1"
    TraceLogger.begin(blockId)

    if (SurveyFrequencyLimiter.shouldShowSurvey(s)) {
        val list = component.interactionTrackerGroup
        // A null tracker group skips the resets, but the state update still runs.
        if (list != null) {
            for (tracker in list.interactionTrackers) {
                tracker.reset()
            }
        }
        
        val dispatchers = CoroutineDispatchers.instance
        val dispatcher = IoDispatcher.dispatcher
        withContext(dispatcher) {
            surveyStateCoroutine(component, s)
        }
    }
    TraceLogger.end(blockId)
}
