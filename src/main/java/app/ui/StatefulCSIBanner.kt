package app.ui

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet

/**
 * 带状态的 Banner 类，用于 UI 状态管理
 * 注意：状态在创建时从全局共享的集合中读取
 *
 * show 表示有没有显示过
 * publish 表示有没有发布了 CSI
 * closed 表示用户是不是关闭了
 * filtered 表示是不是被过滤了
 */
data class StatefulCSIBanner(
    val banner: SearchCSIBannerItemModel,
    var show: Boolean = showIds.contains(banner.hashCode()),
    var publish: Boolean = publishIds.contains(banner.hashCode()),
    var closed: Boolean = closedIds.contains(banner.hashCode()),
    var filtered: Boolean = filteredIds.contains(banner.hashCode())
) {
    // 使用静态集合存储全局状态，所有实例共享
    companion object {
        /**
         * Keyed by banner.hashCode(), so banners with equal hashes share one state. Instance flags
         * copy these sets only at construction and don't follow later changes.
         */
        val showIds = ConcurrentHashSet<Int>()
        val publishIds = ConcurrentHashSet<Int>()
        val closedIds = ConcurrentHashSet<Int>()
        val filteredIds = ConcurrentHashSet<Int>()
    }
}
