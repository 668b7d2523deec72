/*
 * Stores s in the survey component's view-model state, unless the guard reports the component as
 * inactive.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.component.surveybutton.FeedBottomSurveyButtonComponent
import kotlin.jvm.internal.AwS46S1000000_1

suspend fun surveyStateCoroutine(component: FeedBottomSurveyButtonComponent, s: String) {
    val blockId = "FeedBottomSurveyButtonComponent@d583.onRuleTriggered\$1\$1"
    TraceLogger.begin(blockId)
    if (AbilityGuard.isInactive(component)) {
        TraceLogger.end(blockId)
        return
    }
    // Reading value here resolves the lazy view model, so the inactive check above runs before it
    // is first touched.
    val vm = component.viewModelLazy.value
    vm.setState(AwS46S1000000_1(s, 16))
    TraceLogger.end(blockId)
}
