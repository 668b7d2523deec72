package app.ui

/**
 * 策略事件对象
 * @property name 事件名称
 * @property source 事件来源（如 TICKER、FEATURE）
 * @property payload 事件数据
 * @property timeStamp 事件时间戳
 */
data class StrategyEvent(
        val name: String,
        val source: EventSource,
        val payload: Map<String, Any?>,
        val timeStamp: Long = System.currentTimeMillis(),
) {
    /**
     * 事件唯一标识，用于匹配触发器
     */
    val eventKey: String
        get() = name

    companion object {
        const val KEY_LIVE_EVENT_KEY = "live_event_key"
        const val KEY_LIVE_TIMESTAMP = "live_timestamp"
    }

    /**
     * The payload is copied last, so a payload key equal to a header key ("live_event_key",
     * "source", "live_timestamp") overwrites that header value.
     */
    fun toMap(): MutableMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        map[KEY_LIVE_EVENT_KEY] = name
        map["source"] = source
        map[KEY_LIVE_TIMESTAMP] = timeStamp
        map.putAll(payload)
        return map
    }
}
