/*
 * Dismisses the popup five seconds after the call, unless the coroutine is cancelled while
 * waiting.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiAssem
import kotlinx.coroutines.delay

private suspend fun SuggestedEmojiAssem.showSearchResultPopupDelayed() {
        delay(5000L)
        dismissPopup()
    }
