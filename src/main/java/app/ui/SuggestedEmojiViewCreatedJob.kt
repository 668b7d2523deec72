/*
 * Collects the reply view model's state and passes each emitted value to the assem until the flow
 * ends or the coroutine is cancelled.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiAssem

internal suspend fun suggestedEmojiViewCreatedJob(assem: SuggestedEmojiAssem) {
    assem.messageReplyVM.replyState.collect { replyState ->
        assem.onReplyStateChanged(replyState)
    }
}
