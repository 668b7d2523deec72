/*
 * Collects the repository's suggestion flow into a collector bound to the view model, suspending
 * until the flow ends or is cancelled.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.SmartReplySuggestedReplyViewModel

suspend fun SmartReplyInitLambda(model: SmartReplySuggestedReplyViewModel) {
    TraceLogger.begin("SmartReplySuggestedReplyViewModel@aef2.init\$2\$1")
    model.suggestionRepository.suggestionFlow().collect(CollectorDispatcher(model, 37))
}
