/*
 * Relays emoji panel events: a click posts an event and stores the chosen text in the view model's
 * state, using an empty string for null text; dismissal posts the event with its first flag true.
 */
package app.ui

import com.ss.android.ugc.aweme.story.feed.common.sub.note.StoryNoteConsumptionViewModel
import kotlin.jvm.internal.AwS70S1000000_25

class StoryNoteConsumptionListener(
    private val viewModel: StoryNoteConsumptionViewModel
) : EmojiPanelCallback2 {
    override fun onEmojiClicked(item: FeedItemData, text: String?) {
        EventBus2.post(EventParams11(false, false, 4))
        val model = viewModel
        val value = text ?: ""
        model.setState(AwS70S1000000_25(value, 15))
    }

    override fun onPanelDismissed() {
        EventBus2.post(EventParams11(true, false, 4))
    }
}
