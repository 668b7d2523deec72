/*
 * Builds and logs three analytics events for signaling: receipt of a message by a business
 * consumer, every receive attempt, and every send. reportBiz and reportRecv share a sampling rule:
 * a setting of -1 defers to the message's needReport flag, and any other value N keeps about one
 * event in N. reportSend checks only the per-message flag, which was already sampled when
 * createUplinkModel built the model.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.message.LiveSignalingSystemSetting
import com.bytedance.android.livesdk.signaling.model.BaseDownlinkData
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import com.bytedance.android.livesdk.signaling.model.UplinkModel
import kotlin.random.Random
import kotlin.ranges.IntRange

object SignalingReporter {
    private const val TAG: String = "SignalingManager"
    fun reportBiz(
        isLong: Boolean,
        response: UplinkMessageResponse,
        integer: Int?
    ) {
        Logger26.info(
            TAG,
            "SignalingMonitor.reportSignalingMessageBiz: needReport=${response.extra?.needReport}"
        )

        val overrideRecvSampling = LiveSignalingSystemSetting.overrideBizSampling()
        // Example: a setting of 10 draws from 1..10 and logs only on 1, about 10%. Values other
        // than -1 must be at least 1, because random on an empty range such as IntRange(1, 0)
        // throws. With -1, a missing extra still reports.
        if (overrideRecvSampling == -1) {
            if (response.extra?.needReport == false) {
                return
            }
        } else {
            val randomIn = IntRange(1, overrideRecvSampling).random(Random.Default)
            if (randomIn != 1) {
                return
            }
        }

        LiveEventFactory.createEvent("livesdk_live_signaling_biz").apply {
            // is_long is "1" for the socket and "0" for HTTP.
            putValue(
                if (isLong) {
                    "1"
                } else {
                    "0"
                },
                "is_long"
            )

            putValue(response.bizType, "biz_type")
            putValue(response.subType, "sub_type")
            putValue(response.extra?.uniqId.orEmpty(), "uniq_id")
            putValue(Clock.now(), "reach_user_time")

            // pos is added only when the listener supplied one.
            integer?.let {
                putValue(it, "pos")
            }

        }.eventLogger()
    }

    fun reportRecv(
        ws: Boolean,
        response: UplinkMessageResponse?,
        data: BaseDownlinkData?,
        noListener: Boolean
    ) {
        Logger26.info(
            TAG,
            "SignalingMonitor.reportSignalingMessageRecv: needReport=${response?.extra?.needReport}"
        )

        val overrideRecvSampling = LiveSignalingSystemSetting.overrideRecvSampling()
        if (overrideRecvSampling == -1) {
            if (response?.extra?.needReport == false) {
                return
            }
        } else {
            val randomInRange = IntRange(1, overrideRecvSampling).random(Random.Default)
            if (randomInRange != 1) {
                return
            }
        }

        // Order matters: a decoded message with no matching listener reports "no listener", not
        // "success", and a decode failure with listeners reports "message data error".
        val resultString = when {
            noListener -> {
                "no listener"
            }
            response == null -> {
                "message error"
            }
            data == null -> {
                "message data error"
            }
            else -> {
                "success"
            }
        }
        val currentTime = Clock.now()
        LiveEventFactory.createEvent("livesdk_live_signaling_recv_v2").apply {
            putValue(
                if (ws) {
                    "1"
                } else {
                    "0"
                },
                "is_long"
            )
            putValue(resultString, "data_parsing_result")
            putValue(currentTime, "recv_time")
                if (response != null) {

                // A missing server timestamp becomes 0, so the duration below equals the current
                // time; with now 1000 and push 900 it is 100.
                val pushTsmsFromServer = response.extra?.signalingPushTsms ?: 0L

                putValue(response.bizType, "biz_type")
                putValue(response.subType, "sub_type")
                putValue(response.extra?.uniqId.orEmpty(), "uniq_id")
                putValue(pushTsmsFromServer, "server_timestamp")
                putValue(currentTime - pushTsmsFromServer, "push_to_client_recv_duration")
            }
                if (data != null) {

                val bizPushTime = data.getBizPushTsms() ?: 0L

                putValue(bizPushTime, "biz_push_time_tsms")
                // Computed as the current time minus the business push time, the same way as the
                // duration above.
                putValue(currentTime - bizPushTime, "biz_push_to_server_push_duration")
            }
        }.eventLogger()
    }

    fun reportSend(isByWs: Boolean, model: UplinkModel<*>) {
        Logger26.info(
            TAG,
            "SignalingMonitor.reportSignalingMessageSend:" +
                " isByWs=$isByWs bizType=${model.bizType} subType=${model.subType} needReport=${model.extra?.needReport}" +
                " uplinkModel.list = ${model.data}"
        )

        // Only an explicit false skips the event; a missing extra still reports.
        if (model.extra?.needReport == false) {
            return
        }

        LiveEventFactory.createEvent("livesdk_live_signaling_send").apply {
            putValue(
                if (isByWs) {
                    "1"
                } else {
                    "0"
                },
                "is_long"
            )
            putValue(model.extra?.uniqId.orEmpty(),"uniq_id")
            putValue(model.bizType, "biz_type")
            putValue(model.subType,"sub_type")

        }.eventLogger()
    }
}
