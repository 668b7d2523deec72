/*
 * Decides whether the shop bag bubble may show by reading past show timestamps, stored as a Keva
 * string array, and checking them against the no-image bubble config. The total count cap is
 * checked first; then, only when both window values are positive, the leading entries newer than
 * the cutoff are counted against the window cap. The class only reads these records and never
 * writes them.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.EcShopBagBubbleNoImageSetting

/**
 * 购物袋气泡展示控制
 *
 * - 总次数：累计展示 >= 上限 → 不展示
 * - 窗口限制：最近 N 天内展示 >= 上限 → 本次不展示
 * - 窗口次数或天数为0/负数：不做窗口限制
 *
 * 存储：用 Keva 维护一个时间戳列表。
 */
class ShopBagBubbleGate {

    companion object {
        val bubbleConfigLazy =
            LazyFactory.createLazy { EcShopBagBubbleNoImageSetting.getConfig() }

        private const val KEVA_REPO = "ecommerce_live_shop_bag_bubble_preference"
        private const val KEY_SHOWN = "bubble_shown_v2"
    }

    val preferenceRepo: Keva = Keva.getRepo(KEVA_REPO)

    /**
     * 是否可以展示气泡
     */
    fun canShowBubble(): Boolean {
        // A failed read is treated as an empty list, so the bubble counts as never shown.
        val stored = runCatching { preferenceRepo.getStringArray(KEY_SHOWN, emptyArray()) }.getOrDefault(emptyArray())
        // 购物袋气泡展示次数检查
        if (stored.size >= bubbleConfigLazy.value.maxTotalShowTimes) return false
        // 未开启窗口限制时直接允许展示
        if (bubbleConfigLazy.value.maxShowTimesInWindow <= 0 || bubbleConfigLazy.value.timeWindowDays <= 0) return true

        // 统计窗口内的展示次数，遇到窗口外的记录即停止统计；记录无法解析时不展示
        val cutOff = System.currentTimeMillis() - bubbleConfigLazy.value.timeWindowDays * 24 * 60 * 60 * 1000L
        var inWindow = 0
        for (item in stored) {
            val shownTime = item.parseLongOrNull() ?: return false
            if (shownTime < cutOff) break
            inWindow++
        }
        // For example, with a 7 day window and a cap of 2, records one and three days old make
        // inWindow 2, so the bubble is refused.
        if (inWindow >= bubbleConfigLazy.value.maxShowTimesInWindow) return false
        return true
    }
}
