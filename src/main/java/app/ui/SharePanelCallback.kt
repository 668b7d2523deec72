/*
 * Reports share-panel activity for a live cell in the friends feed. Showing the panel sends a
 * livesdk_share_panel_show event with room, anchor and viewer fields. A selected channel, or
 * delivered share parameters, is forwarded to LiveShareTracker.reportShare, with room position and
 * go-live duration read from the assem's en() state and defaulting to 0. The other callbacks do
 * nothing.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendV3LiveAssem

class SharePanelCallback(
    @JvmField val roomStruct: LiveRoomStruct,
    @JvmField val assem: FriendV3LiveAssem,
) : LongPressCallback3 {

    /**
     * The show type is not used; the event is the same for every type.
     */
    override fun onShow(type: Int) {
        val owner = roomStruct.owner
        val uid = owner.uid
        val roomId = roomStruct.id.toString()
        val followStatus = roomStruct.owner.followStatus

        val builder = EventMapBuilder()
        builder.put("enter_from_merge", "homepage_friends")
        builder.put("enter_method", "live_cell")
        builder.put("action_type", "click")
        builder.put("panel_source", "more")
        builder.put("is_waterfall", "1")
        // With no current user, user_id is sent as an empty string.
        val currentUid = pluggableSpi(IUserService::class.java)?.currentUser?.uid ?: ""
        builder.put("user_id", currentUid)
        builder.put("anchor_id", uid)
        builder.put("room_id", roomId)
        builder.put("is_bubble_enter", "self_guide")
        builder.put("follow_status", followStatus.toString())
        AppLogSender.onEvent("livesdk_share_panel_show", builder.params)
    }

    override fun onDismiss() {
    }

    override fun onDialogCreated(dialog: Dialog?) {
    }

    override fun onDialogShown(dialog: Dialog?) {
    }

    override fun onError(error: Throwable?) {
    }

    override fun onChannelSelected(request: String?, response: String?, bundle: Bundle?) {
        // A chosen channel other than chat_merge is reported without extra parameters; chat_merge
        // is not reported here.
        if (request != "chat_merge") {
            LiveShareTracker.reportShare(
                assem.en()?.QH0() ?: 0,
                assem.en()?.jm2() ?: 0L,
                roomStruct,
                assem.LJIIIIZZ(),
                null,
            )
        }
    }

    /**
     * Reports with whatever parameters arrive, including null, and does not check the channel.
     */
    override fun onShareParams(params: HashMap<String, String>?) {
        LiveShareTracker.reportShare(
            assem.en()?.QH0() ?: 0,
            assem.en()?.jm2() ?: 0L,
            roomStruct,
            assem.LJIIIIZZ(),
            params,
        )
    }

    override fun onCancel() {
    }

    override fun onPanelParams(state: HashMap<*, *>?) {
    }

    override fun onActionParams(state: HashMap<*, *>?) {
    }
}
