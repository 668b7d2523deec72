/*
 * Answers f_search feature requests from the state SearchEventListener writes. Show and click
 * totals become click-through rates, per-group values come back as lists over the last range
 * groups, and search satisfaction is summarised over recent searches. enableProducer runs once,
 * switching GlobalFeatureInfo on and registering the listener. Unmatched keys fall through to
 * GlobalFeatureInfo, and only a miss there sets code 1.
 */
package app.ui

import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.meta.FeatureItem
import com.ss.ugc.clientai.core.api.meta.ReturnCode
import org.json.JSONObject

/**
 * 搜索特征制造器：
 *  - 评论高亮搜索特征 comment_highlight_search_ctr/id/click。
 *  - 历史搜索特征 history_search_ctr。
 *  - 搜索满意度 search_satisfied_times/rate。
 */
object SearchFeatureProducer : FeatureProducer() {
    override var producerName: String = "f_search"
    private var pendingEnable = true

    override fun enableProducer(feature: List<FeatureItem>) {
        if (pendingEnable) {
            pendingEnable = false
            GlobalFeatureInfo.enabled = true
            FeatureServiceProvider.getFeatureServiceManager().addAppLogListener(SearchEventListener)
        }
    }

    override fun getFeatureInternal(key: String, extra: JSONObject?, producer: String, output: ReturnCode?): Any? {
        output?.code = 200

        return when (key) {
            "comment_highlight_search_id", "comment_highlight_search_click" -> getRangeFeatures(extra, key)
            "comment_highlight_search_ctr" -> {
                val show = GlobalFeatureInfo.getCount("comment_highlight_search_show_cnt")
                val click = GlobalFeatureInfo.getCount("comment_highlight_search_click_cnt")
                // 3 clicks over 12 shows yields 0.25f. With no shows the result is the Int 0, not
                // a Float.
                if (show > 0) click.toFloat() / show else 0
            }

            "history_search_ctr" -> {
                val show = GlobalFeatureInfo.getCount("history_search_show_cnt")
                val click = GlobalFeatureInfo.getCount("history_search_click_cnt")
                if (show > 0) click.toFloat() / show else 0
            }

            "search_satisfied_rate" -> {
                // Here range must sit at the top level of extra, unlike the getRange keys that
                // nest it under params. Anything else returns null with code 200.
                val range = extra?.opt("range") ?: return null
                if (range !is Int) return null
                val idList = SearchInfoRegistry.recentIds(range)
                // An empty window returns 0 instead of dividing by zero. Otherwise, for example, 2
                // satisfied out of 5 gives 0.4f.
                if (idList.isEmpty()) return 0
                val satisfiedList = idList.filter { it.getCount("search_satisfied_times") > 0 }
                return satisfiedList.size.toFloat() / idList.size
            }

            "search_satisfied_times" -> {
                val range = extra?.opt("range") ?: return null
                if (range !is Int) return null
                val idList = SearchInfoRegistry.recentIds(range)
                // Counts searches with at least one satisfaction, not total satisfied plays,
                // returned as a Float.
                val satisfiedList = idList.filter { it.getCount("search_satisfied_times") > 0 }
                return satisfiedList.size.toFloat()
            }

            else -> {
                GlobalFeatureInfo.getFeature(key) ?: run {
                    output?.code = 1
                    null
                }
            }
        }
    }

    private fun getRangeFeatures(extra: JSONObject?, key: String): List<Any>? {
        val ret = extra ?: return null
        if (ret.opt("function") != "getRange") return null
        val param = ret.opt("params") as? JSONObject ?: return null
        val range = param.opt("range") as? Int ?: return null

        // 取最近 range 个分组对应的特征信息
        val ids = FeatureRegistry.groupIds
        // Takes the last range ids. With 10 ids, range 3 gives the final 3 and range 20 gives all
        // 10. Ids without a group entry are dropped before the empty check.
        val list = ids.subList(if (range < ids.size) ids.size - range else 0, ids.size)
            .mapNotNull { id -> FeatureRegistry.groups[id] }
        if (list.isEmpty()) return null

        // A group without the key contributes 0.0f in its slot.
        return list.map { item -> item.getFeature(key) ?: 0.0f }
    }
}
