/*
 * Receives the result of the async room status check started by
 * ActiveWatchGuideManager.handleSignal and carries the room, anchor, avatar and uplink data
 * captured there. An alive room becomes a GuideBubble that is passed to the manager's
 * innerTriggerBubble; a dead room or failed check is only logged.
 */
package app.ui

import com.bytedance.android.livesdk.live.model.FilterInfoData
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS118S0110000_3

class RoomStatusCallback(
    val roomId: Long,
    val manager: ActiveWatchGuideManager,
    val data: UplinkMessageResponse?,
    val anchorId: Long,
    val avatarUrls: List<String>?,
    onSuccess: AwS118S0110000_3
) : FilterChangeListener {

    val onSuccess: Function0<Unit> = onSuccess

    override fun onRoomStatusChecked(data: FilterInfoData?, isAlive: Boolean) {
        if (isAlive) {
            Logger.i(
                "LiveActiveWatchGuideManager",
                "handleSignal asyncCheckRoomStatus is alive, roomId: $roomId"
            )
            // The third argument is true only when the captured uplink response has subType
            // "fyp_skylight_refresh".
            val param = GuideBubble(
                manager.position,
                manager.style,
                this.data?.subType == "fyp_skylight_refresh",
                roomId,
                anchorId,
                avatarUrls
            )
            manager.innerTriggerBubble(param)
            // Runs only after innerTriggerBubble returns; it is not called when the room is not
            // alive or the check fails.
            onSuccess.invoke()
        } else {
            Logger.i(
                "LiveActiveWatchGuideManager",
                "handleSignal asyncCheckRoomStatus not alive, isFiltered: ${data?.isFiltered}, reason: ${data?.reason}"
            )
        }
    }

    override fun onFailed() {
        Logger.e(
            "LiveActiveWatchGuideManager",
            "handleSignal asyncCheckRoomStatus failed, roomId: $roomId"
        )
    }
}
