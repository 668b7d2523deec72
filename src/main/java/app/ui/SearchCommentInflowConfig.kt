/*
 * Turns the comment inflow timing, read through a lazily held SearchCommentInflowMeta, into
 * millisecond values, and reports whether SearchModeConfig currently selects mode 2.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.config.SearchCommentInflowMeta

/**
 * 评论引流的时长配置和开关判定
 */
object SearchCommentInflowConfig {
    /** 默认引流时序：展示前延迟 3 秒，显示 6 秒 */
    val inflowMeta = SearchCommentInflowMeta(3, 6)
    /** 延迟加载的引流时序配置 */
    val lazyInflowMeta: LazyHolder<*> =
        LazyFactory.apply { inflowMeta }

    /** 前置延迟时长（毫秒） */
    fun getBeforeShowLatencyMillis(): Long {
        // Negative seconds are clamped to 0 before widening to Long, so 3 becomes 3000 ms and -1
        // becomes 0; the duration getter below does the same.
        val sec = Math.max(0, (lazyInflowMeta.value as SearchCommentInflowMeta).beforeShowLatencySecond).toLong()
        return sec * 1000
    }

    /** 引流组件持续显示的时长（毫秒） */
    fun getShowDurationMillis(): Long {
        val sec = Math.max(0, (lazyInflowMeta.value as SearchCommentInflowMeta).showDurationSecond).toLong()
        return sec * 1000
    }

    /** 配置值是否为 2 */
    fun isInflowMode(): Boolean {
        return (SearchModeConfig.config.value as Number).toInt() == 2
    }
}
