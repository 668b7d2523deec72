/*
 * Supplies report parameters for a room: the user id from the given data channel, room and anchor
 * ids from the global room, plus push and pull URLs. It subscribes to UpdateTrayMessageSizeEvent
 * on the channel at construction.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdk.gift.base.debug.event.UpdateTrayMessageSizeEvent
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamEnableUrlListSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AwS579S0100000_17

// 提供房间相关参数
class RoomReportParamsProvider(dataChannel: DataChannel) : DataChannelParamsProvider {

    init {
        dataChannel.YF2(UpdateTrayMessageSizeEvent::class.java, this, AwS579S0100000_17(this, 437))
    }

    override fun getParams(dataChannel: DataChannel): Map<String, String> {
        val pushUrl: String?
        val pullUrl: String?

        val roomUser: User? = dataChannel.cd0(RoomUserChannel::class.java) as User?
        val room: Room? = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
        GiftManager.inst().getGiftPageList()

        // Insertion order is kept, so keys come out as UserId, RoomId, AnchorId, push_url,
        // pull_url.
        val queryParams: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
        // A missing user or room is written as the text "null" by toString rather than left out.
        queryParams.put("UserId", roomUser?.id.toString())
        queryParams.put("RoomId", room?.id.toString())
        queryParams.put("AnchorId", room?.ownerUserId.toString())
        // With the URL list setting on, the first push URL is taken, or none for an empty list;
        // otherwise the single push URL field is read, and a missing URL becomes an empty string.
        if (LiveStreamEnableUrlListSetting.enable()) {
            val iterator = room?.streamUrl?.pushUrlList?.iterator()
            pushUrl = if (iterator != null && iterator.hasNext()) iterator.next() else null
        } else {
            pushUrl = room?.streamUrl?.LIZJ
        }
        queryParams.put("push_url", pushUrl ?: "")
        pullUrl = room?.buildPullUrl()
        queryParams.put("pull_url", pullUrl ?: "")
        return queryParams
    }
}
