/*
 * Records the names of tracked events into SearchResultCache according to each event's enter_from
 * and message_id. Events from a search enter_from go to searchCache, which is cleared, and the
 * keyword passed to PlayEventTracker, whenever the message id or enter_from differs from the last
 * recorded pair. homepage_hot and general_search events go to hotCache without any clearing.
 */
package app.ui

import android.text.TextUtils
import org.json.JSONObject

/**
 * 搜索事件过滤器。
 *
 * 按 enter_from 与 message_id 将事件名记录到 [SearchResultCache]。
 */
class SearchEventFilter : ChatMessageHandler() {

    /**
     * 判断 enter_from 是否为需要记录的搜索相关来源。
     *
     * @param category 事件的 enter_from。
     * @return 属于搜索场景、首页热点或综合搜索时返回 `true`。
     */
    override fun hasCachedResult(category: String?): Boolean {
        // Besides search enter_from values, homepage_hot and general_search also count, matching
        // the sources that processEvent records.
        return SearchSceneHelper.instance.isSearchEnterFrom(category) ||
                category == "homepage_hot" ||
                category == "general_search"
    }

    /**
     * 从事件参数中提取 message_id 和 enter_from，并记录事件名。
     *
     * @param consumer 事件消费者。
     * @param eventName 埋点事件名称。
     * @param eventExtras 事件参数（JSONObject 或 Map）。
     */
    override fun processEvent(
        consumer: EventConsumer?,
        eventName: String?,
        eventExtras: Any?,
    ) {
        // Extras that are neither a JSONObject nor a mutable map leave both fields null, so
        // nothing is recorded.
        val messageId: String?
        val searchTerm: String?

        // 提取核心字段
        if (eventExtras is JSONObject) {
            messageId = eventExtras.optString("message_id")
            searchTerm = eventExtras.optString("enter_from")
        } else if (eventExtras is MutableMap<*, *>) {
            messageId = eventExtras["message_id"] as? String
            searchTerm = eventExtras["enter_from"] as? String
        } else {
            messageId = null
            searchTerm = null
        }

        if (StringParser.isNotEmpty(eventName) && StringParser.isNotEmpty(searchTerm)) {
            val sceneHelper = SearchSceneHelper.instance
            if (sceneHelper.isSearchEnterFrom(searchTerm) && StringParser.isNotEmpty(messageId)) {
                // 消息或来源变化时，清除已记录的事件
                val isSameMessage =
                    TextUtils.equals(messageId, SearchResultCache.previousMessageId) &&
                            TextUtils.equals(searchTerm, SearchResultCache.previousSearchTerm)

                // For example, two events with message m1 from the same enter_from both stay
                // cached; a third event with m2 evicts them and leaves only itself.
                if (!isSameMessage) {
                    SearchResultCache.searchCache.evictAll()
                    PlayEventTracker.cacheSearchKeyword(searchTerm)
                }

                if (sceneHelper.isSearchEnterFrom(searchTerm)) {
                    SearchResultCache.previousSearchTerm = searchTerm
                    SearchResultCache.previousMessageId = messageId
                    // Event names serve as both key and value, so repeating a name only refreshes
                    // its LRU position.
                    SearchResultCache.searchCache.put(eventName!!, eventName)
                }
            } else if (searchTerm == "homepage_hot" || searchTerm == "general_search") {
                SearchResultCache.hotCache.put(eventName!!, eventName)
                return
            }
        }
    }
}
