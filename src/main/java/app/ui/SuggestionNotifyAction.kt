/*
 * Runs a smart-reply prompt coroutine on the IO dispatcher and suspends the caller until it
 * completes.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun SuggestionNotifyAction() {
    TraceLogger.begin("SmartReplySuggestedReplyViewModel@aef2.ableToRequestSuggestedReply\$2\$1")
    withContext(IoDispatcher.INSTANCE, SmartReplyPromptCoroutine(null))
    TraceLogger.end("SmartReplySuggestedReplyViewModel@aef2.ableToRequestSuggestedReply\$2\$1")
}
