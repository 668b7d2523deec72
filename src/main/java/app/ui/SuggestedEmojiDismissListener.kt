package app.ui

import android.widget.PopupWindow
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiViewModel
import kotlin.jvm.internal.AFwS232S0000000_10

class SuggestedEmojiDismissListener(private val assem: SuggestedEmojiAssem) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        assem.vm().emojiReporter.reportDismiss(
            null,
            null,
            null,
            ServiceLocator15.getCurrentUserId()
        )
        val model: SuggestedEmojiViewModel = assem.vm()
        if (!ChatFlags.isEnabled()) {
            val host = model.chatHost
            if (host != null) {
                host.addListener(AFwS232S0000000_10.`get$arr$`(330))
            }
        }
    }
}
