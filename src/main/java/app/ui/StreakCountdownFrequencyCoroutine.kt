/*
 * Asks the model's frequency controller whether the streak countdown prompt may show in the
 * model's conversation. When it may, it launches the reminder step on the main thread as a child
 * of the calling scope.
 */
package app.ui

import com.ss.android.ugc.aweme.im.prompts.api.freqcontrol.IPromptUnifiedFrequencyController
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * StreakCountdownFrequencyCoroutine 协程体。
 */
suspend fun CoroutineScope.streakCountdownFrequencyCoroutine(
    model: StreakInlineMsgModel,
    message: FakeMessage,
) {
    TraceSection.begin("StreakInlineMsgModel@79c4.checkFrequencyControl\$1\$1")
    val allowed = (model.controllerLazy.value as IPromptUnifiedFrequencyController).isAllowed(model.conversationId, SheetPrompt.STREAK_COUNTDOWN, -1L, Long.MAX_VALUE)
    if (allowed) {
        launch(Dispatchers.Main) {
            StreakReminderContinuation(model, message)
        }
    }
    TraceSection.end("StreakInlineMsgModel@79c4.checkFrequencyControl\$1\$1")
}
