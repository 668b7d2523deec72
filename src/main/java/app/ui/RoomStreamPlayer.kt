/*
 * Room audience player that stores a filtered rectangle as AudienceLayoutParams in the data
 * channel. It reads the real size and the fallback resolution from that channel, and prefers the
 * pull-stream player's packed video size. reset stores full-screen params and clears the stored
 * rectangle.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceVideoViewParams
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoSizeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoViewRealSizeChannel
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.dataChannel.PIPModeChangeEvent
import com.bytedance.ies.sdk.datachannel.DataChannel

class RoomStreamPlayer(
    private val view: View?,
    owner: LifecycleOwner,
    private val channel: DataChannel?
) : AbsSizeFilterStreamPlayer() {

    init {
        channel?.observeEvent(owner, PIPModeChangeEvent::class.java) { isPipMode ->

        }
    }

    /**
     * host端传的player fill的大小
     */
    override fun getRealSize(): Rect? {
        return channel?.get(MultiGuestV3VideoViewRealSizeChannel::class.java)
    }

    /**
     * 使用经过额外处理的size app VideoView进行修改
     */
    override fun applySize(size: Rect) {
        view ?: return
        // All layout rules are dropped only when the rectangle is exactly the view's current size.
        val isRemoveAllRules = view.width == size.width() && view.height == size.height()
        // Right padding is the gap between the rectangle's right edge and the view's width: a
        // 1080-wide view with right at 1000 gives 80.
        val paddingRight = view.width - size.right
        val param = AudienceLayoutParams(
            width = size.width(),
            height = size.height(),
            paddingTop = size.top,
            paddingLeft = size.left,
            paddingRight = paddingRight,
            isRemoveAllRules = isRemoveAllRules,
            layoutConfigBusinessType = MultiGuestManager.currentBusinessTypeOrNormal,
            from = "RoomStreamPlayer_updateSizeAfterFilter",
            checkDoubleRoomTypeValid = false
        )
        // Unlike the co-host player, the params are put into the channel as a value rather than
        // posted as an event.
        channel?.put(AudienceVideoViewParams::class.java, param)
    }

    override fun getResolution(): Pair<Int, Int>? {
        // 优先通过播放获取当前size
        val videoSize = ServiceManager.getService(IPullStreamService::class.java)
            ?.getPlayerManager()?.player?.getVideoSize()
        // The width comes from the low 16 bits and the height from the high bits, so 0x02D00500
        // unpacks to 1280 by 720.
        if (videoSize != null) {
            // 分别取低16位和高16位
            return Pair(videoSize and 0xffff, videoSize shr 16)
        }
        // 播放器因为没有size，回退到Channel传参
        return channel?.get(MultiGuestV3VideoSizeChannel::class.java)
    }

    override fun reset() {
        val param = AudienceLayoutParams(
            -1,
            -1,
            0,
            0,
            0,
            isRemoveAllRules = true,
            layoutConfigBusinessType = LayoutBusinessType.NORMAL,
            from = "RoomStreamPlayer_reset",
            checkDoubleRoomTypeValid = false
        )
        // The stored params have -1 sizes, all rules removed and the NORMAL business type.
        // Clearing the rectangle makes size fall back to getRealSize and lets an equal rectangle
        // apply again.
        channel?.put(AudienceVideoViewParams::class.java, param)
        filteredSize.setEmpty()
    }
}
