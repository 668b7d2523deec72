/*
 * Builds a ToolbarSetup from a DataChannel that may be null, falling back to AUDIENCE, PORTRAIT,
 * VIDEO and false when it is null.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel

object RoomStateFactory {

    fun create(dataChannel: DataChannel?): ToolbarSetup {
        // ANCHOR only when the channel holds exactly true; a null or missing value gives AUDIENCE.
        val roomType = if (dataChannel?.get(UserIsAnchorChannel::class.java) == true) RoomType.ANCHOR else RoomType.AUDIENCE
        // LANDSCAPE only on an explicit false from FlagTrueStateC; a null value gives PORTRAIT.
        val orientation = if (dataChannel?.get(FlagTrueStateC::class.java) == false) ScreenOrientation.LANDSCAPE else ScreenOrientation.PORTRAIT
        // The as LiveMode? cast passes null through, but throws if the channel holds a value of
        // another type.
        val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
        val isAnchorWithFlag: Boolean
        // When the channel exists but has no mode, isAnchorWithFlag is still read from it while
        // the mode falls back to VIDEO.
        val liveMode = if (dataChannel != null && mode != null) {
            isAnchorWithFlag = dataChannel.isAnchorWithFlag()
            mode
        } else {
            isAnchorWithFlag = dataChannel?.isAnchorWithFlag() ?: false
            LiveMode.VIDEO
        }

        val roomState = ToolbarSetup(
            roomType = roomType,
            orientation = orientation,
            mode = liveMode,
            isAnchorWithFlag = isAnchorWithFlag
        )
        return roomState
    }
}
