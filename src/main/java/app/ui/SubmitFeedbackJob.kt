/*
 * Submits a dislike together with the chosen reasons, then shows a toast anchored to the given
 * view on the main dispatcher.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotFeedbackRequest
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.FeedbackActionEnum
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.feedbackpanel.FeedbackPanelConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitFeedback(
        config: FeedbackPanelConfig,
        state: CreatorPanelState,
        anchor: View
    ) {
        TraceUtils.beginSection("CreatorPanelViewModel@428e.onSubmitAndNotify\$1\$1")
        SmartReplyFeedbackHolder.feedbackApi.feedback(
            BotFeedbackRequest(
                FeedbackActionEnum.FEEDBACK_ACTION_ENUM_DISLIKE.value,
                config.msgId.toLongOrNull() ?: 0L,
                state.reasons.mapNotNull { it.reasonId?.toInt() }
                    .toList(),
                null,
                true
            )
        ).LIZLLL()
        withContext(Dispatchers.Main, CreatorPanelToastCoroutine(anchor))
        TraceUtils.endSection("CreatorPanelViewModel@428e.onSubmitAndNotify\$1\$1")
    }
