/*
 * Reports a video_session_info log for each AwemeActionEvent2. The log carries the item id and the
 * session and day play and request counts held on its feature record. When DebugFlag3 is on, it
 * also adds ad-click, recalled query, play time and live details. With the flag on, play_time
 * events also produce a separate report holding the item's POI info.
 */
package app.ui

import org.json.JSONObject

object SessionInfoReporter : EventHandler3<FeatureEventPair> {
    override fun onEvent(pair: FeatureEventPair) {
        val q = pair.event
        if (q is AwemeActionEvent2) {
            val item = pair.feature
            val json = JSONObject()

            // org.json putOpt drops a key whose value is null, so unset fields do not appear in
            // the JSON.
            json.putOpt("group_id", item.awemeId)
            json.putOpt("session_v_num", item.sessionVNum)
            json.putOpt("session_r_num", item.sessionRNum)
            json.putOpt("day_v_num", item.dayVNum)
            json.putOpt("day_r_num", item.dayRNum)
            val isDebug = app.ui.DebugFlag3.isEnabled()
            if (isDebug) {
                val isClicked = item.isAdClick
                if (isClicked) {
                    json.putOpt("is_ad_click", true)
                }
                val recalledList = item.recalledQueries
                if (recalledList.isNotEmpty()) {
                    val postList = item.recalledQueries
                    val postJson = GsonHolder3.toJson(postList)
                    json.putOpt("post_search_info", postJson)
                }
                // The play time sum and max update only when the debug flag is on. For example,
                // play times of 2000 then 5000 give playtime 7000 and playtime_max 5000.
                val currentPlayTime = q.playTime
                item.playTimeSumV2 = item.playTimeSumV2 + currentPlayTime
                val currentMax = item.playTimeMaxV2
                item.playTimeMaxV2 = Math.max(currentMax, currentPlayTime)
                json.putOpt("playtime_max", item.playTimeMaxV2)
                json.putOpt("playtime", item.playTimeSumV2)
                json.putOpt("playtime_live", item.playTimeLiveRoom)
                val liveEnabled = app.ui.LiveFeatureGate.isEnabled()
                if (liveEnabled) {
                    // is_live and live_hot_refresh_info are sent only for a live item with the
                    // live gate on.
                    val isLive = item.isLive == true
                    if (isLive) {
                        json.putOpt("is_live", item.isLive)
                        json.putOpt("live_hot_refresh_info", item.liveHotRefreshInfo)
                    }
                }
            }
            ApplogPendingCounter.report("video_session_info", json)
        } else if (q is DynamicFeatureEvent) {
            val isDebug = app.ui.DebugFlag3.isEnabled()
            if (isDebug) {
                val eventName = q.eventName
                if (eventName == "play_time") {
                    val item = pair.feature
                    val json = JSONObject()
                    json.putOpt("group_id", item.awemeId)
                    val awemeId = item.awemeId
                    val poi = app.ui.CurrentTimeProvider2.getPoiInfo(awemeId)
                    if (poi != null) {
                        val poiJson = GsonHolder3.toJson(poi)
                        json.putOpt("poi", poiJson)
                    }
                    ApplogPendingCounter.report("video_session_info", json)
                }
            }
        }
    }
}
