/*
 * Runs the same check as the countdown coroutine, but for the streak progress prompt. When the
 * controller allows it, it launches the continue step on the main thread inside the calling scope.
 */
package app.ui

import com.ss.android.ugc.aweme.im.prompts.api.freqcontrol.IPromptUnifiedFrequencyController
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.streakProgressFrequencyCoroutine(
    model: StreakInlineMsgModel,
    message: FakeMessage,
) {
    TraceSection.begin("StreakInlineMsgModel@79c4.checkFrequencyControl\$2\$1")
    val allowed = (model.controllerLazy.value as IPromptUnifiedFrequencyController).isAllowed(model.conversationId, ChatRequestItemA.STREAKS_PROGRESS, -2L, Long.MAX_VALUE)
    if (allowed) {
        launch(Dispatchers.Main) {
            StreakContinueContinuation(model, message)
        }
    }
    TraceSection.end("StreakInlineMsgModel@79c4.checkFrequencyControl\$2\$1")
}
