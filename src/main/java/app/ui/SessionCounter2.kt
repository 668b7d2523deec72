/*
 * Counts plays, feed requests and viewing time, per session and per day. Session counts live in
 * memory and daily counts in a lazily created key-value store. Request events from onMessage and
 * first-seen play events from onEvent each increment their counters after checkDayRollover. Each
 * such play writes the current session and day totals onto its feature record. Durations from
 * play_time and live window events add up into a stored daily view time.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector

class SessionCounter2 : EventHandler3<FeatureEventPair>, EventMessageListener {

    var sessionPlayCount = 0
    var sessionRequestCount = 0
    val prefsHolder = LazyFactory2.lazy(SessionStoreInitializer())
    /**
     * An awemeId already in this cache, which is created with 100, is not counted as a new play.
     */
    val viewedAwemeCache = LruCache4<String, Int>(100)
    var lastTimeMillis = System.currentTimeMillis()

    override fun onMessage(q: BaseEvent) {
        if (q is NamedCode) {
            checkDayRollover()
            sessionRequestCount++
            val i = prefs().getInt("key_request_count", 0)
            prefs().putInt("key_request_count", i + 1)
        }
    }

    override fun onEvent(pair: FeatureEventPair) {
        val q = pair.event
        val item = pair.feature
        val awemeId = item.awemeId

        if ((q is PlayStartEvent || q is AwemeEvent8) &&
            !viewedAwemeCache.containsKey(awemeId)
        ) {
            checkDayRollover()
            viewedAwemeCache.put(awemeId, 0)
            sessionPlayCount++
            val i = prefs().getInt("key_play_count", 0)
            prefs().putInt("key_play_count", i + 1)
            item.sessionVNum = sessionPlayCount
            item.sessionRNum = sessionRequestCount
            // The daily values are read back after the increment, so the first play of a day gives
            // dayVNum 1.
            item.dayVNum = prefs().getInt("key_play_count", 0)
            item.dayRNum = prefs().getInt("key_request_count", 0)
        }

        if (q is DynamicFeatureEvent) {
            val q3 = q as DynamicFeatureEvent
            var j: Long = 0L
            if (q3.eventName == "play_time") {
                // A missing or unparsable duration leaves j at 0. addViewTime still runs, so the
                // day rollover check still happens.
                var value = q3.params.getValue("duration")
                if (value != null) {
                    try {
                        j = CastLongProtector.parseLong(value)
                    } catch (exception: Exception) {
                    }
                }
                addViewTime(j)
            } else if (q3.eventName == "livesdk_live_window_duration_v2") {
                var value2 = q3.params.getValue("duration")
                if (value2 != null) {
                    try {
                        j = CastLongProtector.parseLong(value2)
                    } catch (exception2: Exception) {
                    }
                }
                addViewTime(j)
            }
        }
    }

    // Resets the session counters and the stored daily counters once the day changes
    fun checkDayRollover() {
        val currentTimeMillis = System.currentTimeMillis()
        // The two checks are independent. lastTimeMillis moves only when the session counters
        // reset, and key_timestamp is rewritten only when the stored counters reset.
        if (TimeUtils4.dayOfYear(lastTimeMillis) != TimeUtils4.dayOfYear(currentTimeMillis)) {
            sessionPlayCount = 0
            sessionRequestCount = 0
            lastTimeMillis = currentTimeMillis
        }
        val j = prefs().getLong("key_timestamp", 0L)
        if (TimeUtils4.dayOfYear(j) != TimeUtils4.dayOfYear(currentTimeMillis)) {
            prefs().putLong("key_timestamp", currentTimeMillis)
            prefs().putInt("key_play_count", 0)
            prefs().putInt("key_request_count", 0)
            prefs().putLong("key_day_view_time", 0L)
        }
    }

    fun prefs(): KeyValueStore2 {
        return prefsHolder.value as KeyValueStore2
    }

    fun addViewTime(j: Long) {
        checkDayRollover()
        val viewTime = prefs().getLong("key_day_view_time", 0L)
        // A negative stored total is replaced by j instead of being added to. For example, -5 and
        // j 300 store 300, while 200 and 300 store 500.
        if (viewTime < 0L) {
            prefs().putLong("key_day_view_time", j)
        } else {
            prefs().putLong("key_day_view_time", viewTime + j)
        }
    }

    companion object {
        const val SESSION_VERSION = 0
    }
}
