package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.delay

/**
 * Shows the lyric tool bar prompt when conditions allow.
 *
 * After a 2 second delay, adds a prompt that guides the user to the lyric feature.
 */
private suspend fun showLyricToolBarPrompt(shouldShow: () -> Boolean, toolbar: EditToolbarView) {
    // The condition is read again after the 2000 ms wait and also passed as needPromote, so state
    // changes during the wait suppress the prompt.
    delay(2000L)

    // Re-check the condition after the delay
    if (!shouldShow()) return

    logLyricsGuideShow("edit_page_stikers")
    val word = StringResolver5.getString(R.string.kpn)
    toolbar.addItem(
        4,
        PromoteConfig2(
            promoteTabPos = TipType3.EDIT_STICKER,
            promoteTag = "NEW",
            promoteText = word,
            promoteTabFlash = true,
            contentShowMaxDuration = 4300L,
            promoteTabLottie = R.raw.tux_lottie_common_creation_lyrics_icon_flipping,
            needPromote = shouldShow,
            badge = GuideBadge.ROUNDED_STYLE,
            initState = { }
        )
    )
}
