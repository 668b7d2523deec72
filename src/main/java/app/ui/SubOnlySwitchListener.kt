/*
 * Handles confirmation of the subscriber-only dialog: it dismisses the dialog, sends a room switch
 * update for the host's room through RoomSwitchApi under request monitoring, passes the outcome to
 * the success and error callbacks together with the switch and header and footer groups, then
 * tracks an "open" switch.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.android.live.adminsetting.RoomSwitchApi
import com.bytedance.android.live.design.app.LiveDialog

class SubOnlySwitchListener(
    val host: RoomHolder,
    val switchView: SwitchView2,
    val headerGroup: ViewGroup,
    val footerGroup: ViewGroup
) : DialogCallback {

    override fun onConfirm(dialog: LiveDialog) {
        dialog.dismiss()
        val dataChannel = host.dataChannel
        val roomSwitchApi = ServiceLocator12.getInstance()
            .create(RoomSwitchApi::class.java)
        // The room id falls back to 0L when the host has no room.
        RequestMonitor.monitor(
            roomSwitchApi.updateSwitch(
            host.room?.id ?: 0L,
            10,
            true,
            0L
        ),
            RequestType4.GENERAL,
            RoomHolder::class.java.getSimpleName(),
            "sub_only_live/switch/update",
            MonitorExtras.get(),
            { }
        ).LJIIL(IoMainSchedulerTransformer())
            .LJJLJ(
                SubOnlySuccessCallback(
                    host,
                    switchView,
                    headerGroup,
                    footerGroup,
                    dataChannel
                ),
                SubOnlyErrorCallback(switchView, host)
            )
        host.trackSwitch(host.dataChannel, "open")
    }
}
