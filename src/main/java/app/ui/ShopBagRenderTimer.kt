/*
 * Measures the time from a button click until the shop bag is visibly rendered, and reports it
 * once. Show and animation callbacks stamp timestamps. The rendered event fires once the page has
 * shown and meaningfulReady is set; if nothing was reported, hiding sends an exception event
 * carrying the click-to-close time instead. The reported flag makes the two events mutually
 * exclusive, and buildReportJson merges extraParams and lynxInfo with durations derived from the
 * stored timestamps.
 */
package app.ui

import android.view.ViewPropertyAnimator
import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector
import org.json.JSONObject

internal class ShopBagRenderTimer(
    private var clickTime: Long, // 按钮点击时间戳
    private var haveContainerAnimation: Boolean, // 是否播放容器动画
    var extraParams: Map<String, Any>, // 追加数据字段
    val nativePreload: Boolean,
    val onEnd: () -> Unit
) : AnimationCallbacksAdapter(), PreloadCallback {

    private var animationStartTime = 0L     // 动画开始时间
    private var showTime = 0L               // 页面/Fragment 展示时间
    /**
     * Set by either report, so only the first of the rendered and close events is ever sent.
     */
    private var reported = false            // 事件是否已上报

    // 延迟赋值参数
    private var started = false             // 是否已展示
    /**
     * Set from outside; if it turns true after onShow, the rendered event only fires when
     * reportMeaningfulRendered is called again.
     */
    var meaningfulReady = false             // 是否渲染完成
    var lynxInfo:Map<String, Any> = emptyMap()       // lynx 数据

    override fun onShow() {
        showTime = System.currentTimeMillis()
        started = true
        reportMeaningfulRendered()
    }

    override fun onAnimationStart() {
        animationStartTime = System.currentTimeMillis()
    }

    /**
     * Instead of timing now, registers start and end actions on the animator, so
     * animationStartTime and showTime are stamped when it really runs; the end action is skipped
     * once the page has shown or a report was sent.
     */
    override fun onAnimationEnd(animation: ViewPropertyAnimator) {
        // 在容器动画开始/结束时记录时间
        animation.withStartAction(Runnable { onAnimationStart() })

        if (!started && !reported) {
            animation.withEndAction(Runnable { onShow() })
        }
    }

    override fun onHide() {
        reportClickToClose()
    }

    /* ========== 上报逻辑 ========== */

    /**
     * 点击到关闭的时间
     */
    fun reportClickToClose() {
        if (reported) return

        // Unlike click_to_animation_end this does not depend on showTime, which is still zero if
        // the page never showed.
        val clickToCloseTime = System.currentTimeMillis() - clickTime

        val params = buildReportJson()
        params.put("click_to_close", clickToCloseTime)

        EventTracker.track("tiktokec_rd_live_meaningful_rendered_shop_bag_exception", params)
        reported = true

    }

    fun reportMeaningfulRendered() {
        if (reported || !started || !meaningfulReady) return

        EventTracker.track("tiktokec_rd_live_meaningful_rendered_shop_bag", buildReportJson())
        reported = true
    }

    fun buildReportJson(): JSONObject {
        val json = JSONObject()
        // native 预加载时视为有容器动画
        if (nativePreload) {
            // This mutates the field, so once nativePreload is true every report says
            // have_container_animation, including later ones.
            haveContainerAnimation = true
        }
        return runCatching {
            putAllSafely(json, extraParams)
            putAllSafely(json, lynxInfo)
            json.remove("lynx_timing_info")

            // start_to_now can come from extraParams or lynxInfo; when it is missing it counts as
            // 0.
            val start_to_now = json.opt("start_to_now")?.toString() ?: "0"
            val start_to_now_number = CastDoubleProtector.parseDouble(start_to_now)

            val originAnimationDuration = showTime - animationStartTime
            val click_to_close = showTime - clickTime
            val originInterval = animationStartTime - clickTime
            // Example: click 1000, animation start 1200, show 1500 give animation_duration 300 and
            // click_to_animation_start 200; with a container animation start_to_show becomes 500,
            // and a start_to_now of 650 would raise it to 650.
            var aggregationInterval = originInterval.toDouble()
            if (haveContainerAnimation) {
                aggregationInterval = click_to_close.toDouble()
            }
            aggregationInterval = maxOf(aggregationInterval, start_to_now_number)

            json.put("animation_duration", originAnimationDuration)
            json.put("start_to_show", aggregationInterval)
            json.put("click_to_animation_start", originInterval)
            json.put("click_to_animation_end", click_to_close)
            json.put("have_container_animation", haveContainerAnimation)
            json.put("native_preload", if (nativePreload) 1 else 0)

            json
        }.getOrElse {
            json
        }
    }

    companion object {
        /**
         * 安全地将 Map 中的所有键值对放入 JSONObject，单个键值写入失败时忽略
         * @param json 目标 JSONObject
         * @param map 来源 Map
         */
        @JvmStatic
        fun putAllSafely(json: JSONObject, map: Map<String, *>) {
            // Each put is wrapped so that one rejected value, such as a non-finite double, doesn't
            // stop the remaining keys.
            map.forEach { (k, v) ->
                runCatching { json.put(k, v) }
            }
        }
    }
}
