/*
 * Tags search LynxViews with scene parameters and turns their image load and request events into
 * search image reports. attachSearchTags writes the flag and scene into the Lynx context map.
 * Later, reportOnSensible or SearchImageBsrMonitor read that map, copy every parameter except the
 * flag into the image JSON and call SearchImageMonitor.reportSearchImage, adding a rank report for
 * general search. Tracker registration and the BSR parser registration depend on
 * SearchLynxImageMonitorSampler being enabled.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.zenlafen.tasm.LynxView
import app.lynx.s
import org.json.JSONObject

/**
 * 搜索 Lynx 场景图片监控 helper。
 *
 * 负责：
 * 1. 采样开关判断：命中才往 Spark / Service 工具链注册 tracker；
 * 2. LynxView 打标：将搜索场景、搜索页面等统计参数挂到 LynxContext；
 * 3. 图片事件上报；
 * 4. 扩展 BSR sensible 回调中的 Lynx 分支逻辑。
 */
object SearchImageLynxHelper {

    /**
     * Runs once, on first access to this object, so the BSR parser is registered only if sampling
     * is on at that moment and is not checked again later.
     */
    init {
        // 采样命中时才注册 BSR 扩展器。
        if (SearchLynxImageMonitorSampler.isEnabled()) {
            ImageParserRegistry.register(SearchImageBsrMonitor)
        }
    }

    /**
     * 给 Kit 节点打上搜索场景的统计参数。
     *
     * LynxContext 上已有的同名参数会覆盖新写入的参数。
     */
    @JvmStatic
    fun attachSearchTags(
        kitView: KitView,
        cardName: String?,
        searchScene: String?
    ) {
        if (kitView !is LynxView) return
        val normalizedCard = normalizeCardName(cardName)
        val params = mutableMapOf(
            "search_scene_tag" to searchScene,
            "search_page_tag" to normalizedCard,
            "__search_lynx_image_flag" to "1"
        )
        // Existing context entries are copied over the new ones, so an existing search_scene_tag
        // of "feed" wins over a new "general_search"; the merged map is then written back.
        kitView.lynxContext?.LLJLL
            ?.let(params::putAll)
        kitView.lynxContext?.LLJLL = params
    }

    /**
     * 采样命中时向 SparkContext 注册图片埋点节点。
     */
    @JvmStatic
    fun addSparkTracker(context: SparkContext, cardName: String) {
        if (!SearchLynxImageMonitorSampler.isEnabled()) return
        context.LJJJJLL(ImageMobAppenderB(cardName))
    }

    /**
     * 注册 Service 级别的埋点节点。
     */
    @JvmStatic
    fun addServiceTracker(hybrid: HybridContext, cardName: String) {
        if (!SearchLynxImageMonitorSampler.isEnabled()) return
        hybrid.LifecycleOwner(KitNodeBase::class.java, ImageMobAppenderA(cardName))
    }

    /**
     * 上报搜索 Lynx 图片的请求事件。
     */
    @JvmStatic
    fun reportRequestImage(
        imageInfo: JSONObject,
        searchParam: Map<String, String>
    ) {
        imageInfo.put("is_lynx", 1)
        // Every search parameter except the internal flag is copied into the image JSON,
        // overwriting keys of the same name.
        searchParam.forEach { param ->
            if (param.key != "__search_lynx_image_flag") {
                imageInfo.put(param.key, param.value)
            }
        }

        // Only the general search scene carries the current session's generalSearchId; other
        // scenes send an empty string.
        val generalSearchId = if (
            searchParam["search_scene_tag"] == "general_search"
        ) {
            getCurrent().sessionHolder().value.generalSearchId
        } else {
            ""
        }

        // Request events are reported as a failed, non-sensible load.
        SearchImageMonitor.reportSearchImage(
            isSuccess = false,
            imageInfo = imageInfo,
            serviceId = 0,
            sessionId = "",
            status = 0,
            general_search_id = generalSearchId,
            isSensible = false,
            false,
            0f,
            1,
            "",
            "",
            null,
            false
        )
    }

    /**
     * 上报搜索 Lynx 图片的加载事件，补充尺寸超出比例和图片来源。
     */
    @JvmStatic
    fun reportLoadImage(
        imageInfo: JSONObject,
        searchParam: Map<String, String>
    ) {
        imageInfo.put("is_lynx", 1)
        searchParam.forEach { param ->
            if (param.key != "__search_lynx_image_flag") {
                imageInfo.put(param.key, param.value)
            }
        }

        var imageSizeExceedingRate = 0f
        // An intended size of the form "WxH" becomes view_width and view_height, stored as the
        // split strings; any other shape leaves them unset.
        imageInfo.optString("intended_image_size").split("x").let {
            if (it.size == 2) {
                imageInfo.put("view_width", it[0])
                imageInfo.put("view_height", it[1])
            }
        }

        imageInfo.optString("applied_image_size").split("x").also {
            if (it.size == 2) {
                // optInt reads the stored strings back as numbers and yields 0 when a key is
                // absent, which turns off the ratio.
                val viewWidth = imageInfo.optInt("view_width")
                val viewHeight = imageInfo.optInt("view_height")
                val valueWidth = it[0].toIntOrNull() ?: 0
                val valueHeight = it[1].toIntOrNull() ?: 0

                if (viewWidth != 0 && viewHeight != 0 && valueWidth != 0 && valueHeight != 0) {
                    // Ratio of applied to intended area: applied 200x100 on intended 100x50 gives
                    // 20000/5000 = 4.0; it stays 0 when any side is 0 or non-numeric.
                    imageSizeExceedingRate = (valueWidth * 1F * valueHeight) / (viewWidth * viewHeight)
                }
            }
        }

        imageInfo.put("image_size_exceeding_rate", imageSizeExceedingRate)
        // Maps image_origin to a source code: 2 to 0, 3 to 2, 4 or 5 to 1, and anything else,
        // including a missing origin read as 0, to -1.
        val from = imageInfo.optJSONObject("image_monitor_data")?.optInt("image_origin")?.let {
            when (it) {
                2 -> 0
                3 -> 2
                4, 5 -> 1
                else -> -1
            }
        } ?: -1
        imageInfo.put("from", from)

        // A network request forces from to 0, whatever the origin mapping gave.
        if (imageInfo.optBoolean("is_request_network")) {
            imageInfo.put("from", 0)
        }

        val generalSearchId = if (
            searchParam["search_scene_tag"] == "general_search"
        ) {
            getCurrent().sessionHolder().value.generalSearchId
        } else {
            ""
        }

        // Load events are reported as successful and sensible.
        SearchImageMonitor.reportSearchImage(
            isSuccess = true,
            imageInfo = imageInfo,
            serviceId = 0,
            sessionId = "",
            status = 0,
            general_search_id = generalSearchId,
            isSensible = true,
            false,
            0f,
            1,
            "",
            "",
            null,
            false
        )
    }

    /**
     * 处理 LynxView 图片的 BSR 回调上报。
     */
    @JvmStatic
    fun reportOnSensible(
        lynxContext: s?,
        imageInfo: JSONObject?,
        isSuccess: Boolean,
        isSensitive: Boolean
    ) {
        lynxContext ?: return
        imageInfo ?: return

        // Without a parameter map nothing is reported; the Lynx scene report needs the flag and a
        // sampled scene, while the rank report below needs only the general search scene.
        lynxContext.LLJLL?.let { searchParam ->
            if (searchParam["__search_lynx_image_flag"] == "1") {
                val sceneName = searchParam["search_scene_tag"]
                if (SearchLynxImageMonitorSampler.isLynxScene(sceneName)) {
                    imageInfo.put("is_lynx", 1)
                    searchParam.forEach { param ->
                        if (param.key != "__search_lynx_image_flag") {
                            imageInfo.put(param.key, param.value)
                        }
                    }

                    val generalSearchId = if (
                        searchParam["search_scene_tag"] == "general_search"
                    ) {
                        getCurrent().sessionHolder().value.generalSearchId
                    } else {
                        ""
                    }

                    SearchImageMonitor.reportSearchImage(
                        isSuccess = isSuccess,
                        imageInfo = imageInfo,
                        serviceId = 0,
                        sessionId = "",
                        status = 0,
                        general_search_id = generalSearchId,
                        isSensible = isSensitive,
                        false,
                        0f,
                        1,
                        "",
                        "",
                        null,
                        false
                    )
                }
            }

            if (
                searchParam["search_scene_tag"] ==
                    "general_search"
            ) {
                val rank = searchParam["rank"]?.toIntOrNull() ?: -1
                SearchRankReporter.reportRank(
                    reportSuccess = isSuccess,
                    imageInfo = imageInfo,
                    rank = rank
                )
            }
        }
    }
}
