/*
 * Handles the same two room-status inputs as BlackScreenMonitor and turns them into analytics and
 * signaling reports. WebSocket frames with service 134217784 are decoded into a
 * FeedUserRoomMonitorMessage, which is handed with its server and receive timestamps to
 * FeedRoomMonitorLogger on the main thread. Downlink live-status lists are rebuilt into messages
 * on the main thread and run through roomFilter. When any message hits, the result is sent either
 * to SignalingReporter or to up, depending on the response subtype. reportInflowLatency builds the
 * livesdk_live_outer_im_reach event and is also called from BlackScreenMonitor.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.GlobalInflowMessage
import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage
import com.bytedance.android.livesdk.signaling.model.BaseDownlinkData
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import com.bytedance.android.livesdk.signaling.model.downlink.DownlinkLiveStatusData
import com.bytedance.android.livesdkapi.message.ProtoMessageFetchResult
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS118S0110000_3

object RoomStateListener : WsMessageListener, DownlinkListener<DownlinkLiveStatusData> {
    val lazyProvider = lazy(FrontierRegisterEnabledProvider())
    @Volatile var monitorEnabled:Boolean = false
    var isInflow = false
    /**
     * While null, no message can hit, so downlink lists produce no report.
     */
    var roomFilter: RoomMonitorFilter? = null

    /**
     * Splits the path from room change to client receipt into stages by subtracting consecutive
     * timestamps. For example, roomTime 1000, serverTime 1300, serverToIm 1450 and receiveTime
     * 1600 give 300, 150 and 150, with 600 in total. Nothing is clamped, so out-of-order clocks
     * yield negative durations.
     */
    fun reportInflowLatency(
        handleSource: String,
        message: FeedUserRoomMonitorMessage,
        isHit: String,
        imSource: Int,
        serverTime: Long,
        roomTime: Long,
        serverToIm: Long,
        receiveTime: Long,
        costTime: Long
    ) {
        // putLong and putInt take the value first and the key second, while putSanitized takes the
        // key first.
        val params = ParamsBuilder().apply {
            putLong(message.roomStatus, "im_push_room_status")
            putLong(serverTime - roomTime, "room_action_change_to_server_call_imsdk_duration")
            putLong(serverToIm - serverTime, "server_call_imsdk_to_imsdk_call_frontier_duration")
            putLong(receiveTime - serverToIm, "imsdk_call_frontier_to_client_receive_im_duration")
            putLong(costTime, "client_receive_im_to_avatar_update_duration")
            putLong(receiveTime - roomTime, "room_action_change_to_client_receive_im_duration")
            putSanitized("is_hit", isHit)
            putInt(imSource, "im_source")
            putLong(message.roomId, "room_id")
            putSanitized("handle_source", handleSource)
        }.params
        EventTracker.trackEventAll("livesdk_live_outer_im_reach", params)
    }

    /**
     * Builds readable text from the identifying and status fields only; seqDetectResult and the
     * other fields are left out.
     */
    fun describe(feedUserRoomMonitorMessage: FeedUserRoomMonitorMessage):String{
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FeedUserRoomMonitorMessage(anchorId=")
            .append(feedUserRoomMonitorMessage.anchorId).append(", roomId=")
            .append(feedUserRoomMonitorMessage.roomId).append(", roomStatus=")
            .append(feedUserRoomMonitorMessage.roomStatus).append(", roomTime=")
            .append(feedUserRoomMonitorMessage.roomTime).append(", streamStatus=")
            .append(feedUserRoomMonitorMessage.streamStatus).append(')'))
    }

    override fun onWsMessage(
        wsChannelMsg: WsChannelMsg
    ) {
        Logger.info("LiveHostRoomStateListener","onReceivedWsMsg")
        isInflow = (DataChannelGlobal.LLILLJJLI
            .cd0(GlobalInflowMessage::class.java) as Boolean?) ?: false

        // Only frames with this service id are decoded; other frames are logged and otherwise
        // ignored.
        if (wsChannelMsg.service == 134217784) {
            val receiveTime = Clock.now()
            HttpClientFactory.ensureInit()
            val map = HttpClientFactory.getBinder(ProtoMessageFetchResult::class.java)
            val sr = PayloadReader()
            val bytes = wsChannelMsg.LIZ()
            sr.setInput(ByteArrayInput(bytes))
            if (map != null) {
                val obj1 = map.read(sr) as ProtoMessageFetchResult?
                if(obj1 != null){
                    if(!obj1.messages.isNullOrEmpty()){
                        HttpClientFactory.ensureInit()
                        val map2 = HttpClientFactory.getBinder(FeedUserRoomMonitorMessage::class.java)
                        // Only the first message of the batch is decoded, as in
                        // BlackScreenMonitor.
                        val payload = ListProtector.get(obj1.messages, 0).payload
                        val sr2 = PayloadReader()
                        sr2.setInput(ByteArrayInput(payload))
                        if (map2 != null) {
                            val obj2 = map2.read(sr2) as FeedUserRoomMonitorMessage?
                            if (obj2 != null) {
                                val roomTime = obj2.roomTime * 1000
                                val baseMessage = obj2.baseMessage
                                var createTime: Long = 0
                                if (baseMessage != null) {
                                    createTime = baseMessage.createTime
                                }
                                var now: Long = 0

                                // The server's now value replaces the zero default because obj1 is
                                // known to be non-null here.
                                now = obj1.now

                                // All timestamps are collected on the receiving thread, and the
                                // logger runs later on the main thread.
                                MainHandlerUtils.post(FeedRoomMonitorLogger(obj2, receiveTime, createTime, roomTime, now))
                            }
                        }
                    }
                }

            }

        }
    }




    override fun onDownlinkMessage(
        baseDownlinkData: BaseDownlinkData,
        uplinkMessageResponse: UplinkMessageResponse,
        up: AwS118S0110000_3
    ) {
        val data = baseDownlinkData as DownlinkLiveStatusData
        isInflow =  (DataChannelGlobal.LLILLJJLI
            .cd0(GlobalInflowMessage::class.java) as Boolean?) ?: false

        Logger.info(
            "SignalingRoomState",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("LiveHostRoomStateListener.onDownlinkMessageReceived: isInflow=").append(isInflow).append(' ')
            )
        )
        // Read before posting so the task sees the subtype of this response.
        val subType = uplinkMessageResponse.subType
        // Filtering and reporting run later on the main thread, not on the callback thread.
        MainHandlerUtils.post {
            var result: FilterResult? = null
            val liveStatusChangeList = data.liveStatusChangeList
            if (liveStatusChangeList != null) {
                for (it in liveStatusChangeList) {
                    // Unlike BlackScreenMonitor, seqDetectResult is not copied, so the filter sees
                    // messages without it.
                    val feedUserRoomMonitorMessage = FeedUserRoomMonitorMessage().apply {
                        anchorId = it.anchorId
                        roomId = it.roomId
                        roomStatus = it.roomStatus
                        roomTime = it.roomTime
                        streamStatus = it.streamStatus
                        LL = subType
                    }
                    Logger.info("SignalingRoomState", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LiveHostRoomStateListener.onDownlinkMessageReceived: notifyMessage ").append(
                        describe(
                            feedUserRoomMonitorMessage
                        )
                    )))
                    // The last message the filter reports as a hit wins
                    val result2 = roomFilter?.filter(feedUserRoomMonitorMessage)
                    // Messages that do not hit leave any earlier hit in place, so the last hitting
                    // message in the list wins.
                    if (result2?.hit == true) {
                        result = result2
                    }

                }
            }
            if (result != null) {

                // For fyp_skylight_refresh, the hit's source maps to a scene code: inbox_skylight
                // gives 3, FOR_YOU_FEED_SKYLIGHT gives 1, FOLLOWING_FEED_SKYLIGHT gives 2, and any
                // other value or null gives 0.
                if (uplinkMessageResponse.subType == "fyp_skylight_refresh") {
                    val source = result?.source
                    val scene = when (source) {
                        "inbox_skylight" -> 3
                        "FOR_YOU_FEED_SKYLIGHT" -> 1
                        "FOLLOWING_FEED_SKYLIGHT" -> 2
                        else->0

                    }
                    SignalingReporter.reportBiz(
                        true,uplinkMessageResponse,scene
                    )
                }else{
                    // For every other subtype, up is invoked instead, and no scene code is
                    // computed.
                    up()
                }

            }

        }
    }

}
