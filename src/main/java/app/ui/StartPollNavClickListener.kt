/*
 * Routes the up-navigation click of the poll start dialog by its navigate_up_page argument:
 * poll_panel reopens the room's poll panel, and community reopens the subscription community
 * fragment with the dialog source's entry source. Other values, no argument or no data channel
 * leave the click unhandled.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.frgment.EmotePollStartDialog

class StartPollNavClickListener(val dialog: EmotePollStartDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (dialog.arguments?.getString("navigate_up_page", "")) {
            "poll_panel" -> {
                ServiceCenter.get(IRoomFunctionService::class.java)?.showPollPanel()
            }

            "community" -> {
                val dataChannel = dialog.findDataChannel() ?: return
                SubscriptionCommunityDialogs.showCommunityFragment(
                    dataChannel,
                    dialog.getSource()?.enterFrom.orEmpty(),
                    false
                )
            }
        }
    }
}
