/*
 * Holds the remote-video subscribe size and applies it in two places. It pushes the size to the
 * live stream settings, and for each remote user it sets an offered stream description as the RTC
 * room's remote video performance config. A 16 in either dimension selects the smallest
 * description, and any other size selects the largest. buildReport compares each subscribed user's
 * render handler area with the areas of the offered streams and counts users into JSON buckets.
 * updateSubscribeSize changes the size, pushes it again and reapplies the per-user config for
 * every remote user from the audio stats.
 */
package app.ui

import android.util.Log
import com.ss.bytertc.engine.RTCRoom
import com.ss.bytertc.engine.VideoStreamDescription
import com.ss.bytertc.engine.data.RemoteVideoConfig
import com.ss.bytertc.engine.data.StreamIndex
import com.ss.ttlivestreamer.core.utils.AVLog
import org.json.JSONObject

class SubscribeManager(
    val roomContext: LiveRtcClient,
    val rtcRoom: RTCRoom,
    size: Size2D,
    val liveStream: LiveStreamBase,
    val registry: StreamDescriptionRegistry
) : RenderMarker3 {
    /**
     * Starts at 16x16, is overwritten in init and is later mutated in place rather than replaced.
     */
    val subscribeSize = Size2D(16, 16)

    /**
     * The size values are copied, so later changes to the caller's object do not reach
     * subscribeSize; the initial size is then pushed at once.
     */
    init {
        subscribeSize.width = size.width
        subscribeSize.height = size.height
        updateSimulcastConfig()
    }

    fun buildReport(): JSONObject {
        val resultMap = JSONObject()
        var totalUsers = 0
        var bigUsers = 0
        var normalUsers = 0
        var smallUsers = 0
        var equalUsers = 0
        var lessUsers = 0
        for (streamId in registry.getUserIds()) {
            val descriptions = registry.getDescriptions(streamId)
            // subscribeStates is read under its own lock, and only an entry equal to true counts
            // as subscribed.
            val isCurrentSubscribe = synchronized(registry.subscribeStates) {
                if (registry.subscribeStates.containsKey(streamId)) {
                    registry.subscribeStates[streamId]
                } else {
                    null
                }
            }
            val handler = registry.getHandler(streamId)
            // Users whose handler area is zero or missing are left out of every count, including
            // the total.
            val areaF = if (handler != null) handler.width * handler.height else null
            if (descriptions != null && isCurrentSubscribe == true && areaF != null && areaF.toInt() > 0) {
                totalUsers++
                var minAreaA = 4096 * 900
                var subscribeCount = 0
                var maxAreaA = 0
                for (vd in descriptions) {
                    if (!VideoStreamFilter.isExcluded(vd)) {
                        subscribeCount++
                        val videoSize = vd.videoSize
                        val areaA = videoSize.first * videoSize.second
                        maxAreaA = maxOf(areaA, maxAreaA)
                        minAreaA = minOf(areaA, minAreaA)
                    }
                }
                // With several offered streams, an area equal to the largest counts as big and one
                // equal to the smallest counts as normal. One below the smallest counts as small,
                // and one in between is counted in no bucket.
                if (subscribeCount > 1) {
                    when {
                        maxAreaA == areaF.toInt() -> bigUsers++
                        minAreaA == areaF.toInt() -> normalUsers++
                        areaF.toInt() < minAreaA -> smallUsers++
                    }
                } else if (subscribeCount == 1) {
                    when {
                        maxAreaA == areaF.toInt() -> equalUsers++
                        else -> lessUsers++
                    }
                }
            }
            // The keys are rewritten on each loop pass, so the last pass leaves the final counts.
            // With no user ids the report stays an empty object, and runCatching drops any put
            // failure.
            runCatching {
                resultMap.put("recv_total_user_num", totalUsers)
                resultMap.put("recv_vd2_big_user_num", bigUsers)
                resultMap.put("recv_vd2_normal_user_num", normalUsers)
                resultMap.put("recv_vd2_small_user_num", smallUsers)
                resultMap.put("recv_vd1_equal_user_num", equalUsers)
                resultMap.put("recv_vd1_less_user_num", lessUsers)
                // The status reads "low" only when both dimensions are 16, while
                // configureRemoteVideo treats either dimension of 16 as the low gear.
                if (subscribeSize.width == 16 && subscribeSize.height == 16) {
                    resultMap.put("recv_stream_subscribe_status", "low")
                } else {
                    resultMap.put("recv_stream_subscribe_status", "high")
                }
            }
        }

        return resultMap
    }

    /**
     * With a feature updater the size goes out as three features; otherwise a SubscribeConfig4 in
     * mode 1 carries it.
     */
    fun updateSimulcastConfig() {
        if (liveStream.liveSettings.featureUpdater != null) {
            liveStream.liveSettings.featureUpdater?.updateFeature("subscribe_simulcast_enable", 1)
            liveStream.liveSettings.featureUpdater?.updateFeature("subscribe_remote_stream_width", subscribeSize.width)
            liveStream.liveSettings.featureUpdater?.updateFeature("subscribe_remote_stream_height", subscribeSize.height)
        } else {
            val subscribeConfig = SubscribeConfig4()
            subscribeConfig.mode = 1
            subscribeConfig.width = subscribeSize.width
            subscribeConfig.height = subscribeSize.height
            liveStream.setSubscribeConfig(subscribeConfig)
        }
    }

    fun configureRemoteVideo(streamId: String, vdList: List<VideoStreamDescription>) {
        var smallVideo: VideoStreamDescription? = null
        var biggestVideo: VideoStreamDescription? = null
        // Compares descriptions by width times height and skips excluded ones. Equal areas keep
        // the first one seen, because both comparisons are strict.
        for (vd in vdList) {
            if (!VideoStreamFilter.isExcluded(vd)) {
                if (biggestVideo == null || biggestVideo.videoSize.first * biggestVideo.videoSize.second < vd.videoSize.first * vd.videoSize.second) {
                    biggestVideo = vd
                }
                if (smallVideo == null || smallVideo.videoSize.first * smallVideo.videoSize.second > vd.videoSize.first * vd.videoSize.second) {
                    smallVideo = vd
                }
            }
        }

        // When every description is excluded or the list is empty, both branches fall back to
        // 16x16.
        val targetConfig: RemoteVideoConfig
        // A dimension of 16 marks the low subscribe gear.
        if (subscribeSize.width == 16 || subscribeSize.height == 16) {
            targetConfig = RemoteVideoConfig(
                smallVideo?.videoSize?.first ?: 16, smallVideo?.videoSize?.second ?: 16, 15
            )
        } else {
            targetConfig = RemoteVideoConfig(
                biggestVideo?.videoSize?.first ?: 16, biggestVideo?.videoSize?.second ?: 16, 15
            )
        }
        AVLog.logKibana(
            Log.INFO,
            "StreamSubscribeManager",
            buildString {
                append("setRemoteVideoPerfConfigAccordingToGear user:")
                append(streamId)
                append(" config:")
                append(targetConfig)
                append(" mSubscribeSize:")
                append(subscribeSize)
            },
            null
        )
        rtcRoom.setRemoteVideoPerformanceConfig(streamId, StreamIndex.STREAM_INDEX_MAIN, targetConfig)
    }

    /**
     * The size is updated and pushed before the per-user loop, so each configureRemoteVideo call
     * picks its gear from the new size.
     */
    fun updateSubscribeSize(width: Int, height: Int) {
        subscribeSize.width = width
        subscribeSize.height = height
        updateSimulcastConfig()
        val remoteUids = roomContext.audioStats.getRemoteUserIds()
        AVLog.logKibana(
            Log.INFO,
            "StreamSubscribeManager",
            buildString {
                append("updateSubscribe w:")
                append(width)
                append(" h:")
                append(height)
            },
            null
        )
        // Users with no registered descriptions keep their previous config and are only logged.
        for (u in remoteUids) {
            val vdList = registry.getDescriptions(u)
            if (vdList != null) {
                configureRemoteVideo(u, vdList)
            } else {
                AVLog.logKibana(
                    Log.INFO,
                    "StreamSubscribeManager",
                    buildString {
                        append("updateSubscribe user = ")
                        append(u)
                        append(" w:")
                        append(width)
                        append(" h:")
                        append(height)
                        append(" vdList == null")
                    },
                    null
                )
            }
        }
    }
}
