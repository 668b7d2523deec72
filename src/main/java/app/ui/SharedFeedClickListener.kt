/*
 * Opens the vibe feed from a chat for one conversation and peer, tagging the entrance by action
 * bar position, then runs the dismiss callback.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout

class SharedFeedClickListener(
    private val position: ActionBarPosition,
    private val parentLayout: FrameLayout,
    private val conversationId: String,
    private val peerUid: String,
    private val secUid: String,
    private val dismissCallback: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only BOTTOM_ACTION_BAR gives the action bar tag; every other position counts as the top
        // button.
        val entranceType = if (position == ActionBarPosition.BOTTOM_ACTION_BAR) {
            "shared_feed_action_bar"
        } else {
            "shared_feed_top_btn"
        }
        val context = parentLayout.getContext()
        VibeFeedNavigator.openVibeFeed(
            context,
            conversationId,
            peerUid,
            secUid,
            entranceType,
            "chat",
            null,
        )
        dismissCallback()
    }
}
