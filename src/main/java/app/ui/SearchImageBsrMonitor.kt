/*
 * Hooks into the image parser chain to forward BSR results for search Lynx images to the search
 * reporters; it always returns null, so it adds no value pair of its own.
 */
package app.ui

import android.util.Pair
import org.json.JSONObject

/**
 * 扩展 BSR 事件，处理搜索场景下的 Lynx 图片。
 */
object SearchImageBsrMonitor : JsonPairParser {
    override fun parseNullable(
        result: ImageMonitorInfo?,
        spec: Any?,
        data: JSONObject,
        success: Boolean,
        shouldRetry: Boolean
    ): Pair<Long, Long>? {
        try {
            // 仅处理打过搜索标记的 Lynx 图片。
            if (result !is TaggedImageMonitorInfo) return null

            val params = result.extraParams ?: return null
            // The flag is the one attachSearchTags writes; images without it set to "1" are
            // ignored.
            if (params["__search_lynx_image_flag"] != "1") return null

            if (SearchLynxImageMonitorSampler.isLynxScene(params["search_scene_tag"])) {
                if (success) {
                    SearchImageLynxHelper.reportLoadImage(data, params)
                } else {
                    SearchImageLynxHelper.reportRequestImage(data, params)
                }
            }

            // Rank reporting runs for general search whether or not the scene passed the Lynx
            // check; a missing or non-numeric rank is sent as -1.
            if (params["search_scene_tag"] == "general_search") {
                // 仅拼接日志文本，不输出
                "SearchImageBSRMonitor.onSensibleCallback rank: ${params["rank"]?.toIntOrNull()}"
                SearchRankReporter.reportRank(
                    reportSuccess = success,
                    imageInfo = data,
                    rank = params["rank"]?.toIntOrNull() ?: -1
                )
            }
        } catch (e: Exception) {
        }
        return null
    }
}
