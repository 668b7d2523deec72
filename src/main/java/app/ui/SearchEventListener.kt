/*
 * Turns search-related AppLog events into values that SearchFeatureProducer later reads. These
 * land on GlobalFeatureInfo, per-group FeatureRegistry entries, FeedCache entries and
 * SearchInfoRegistry. A search event registers its impr_id, and later play_time, video_play_finish
 * and feed_enter events carrying a search_id mark satisfaction. That mark is recorded only when
 * SearchInfoRegistry.cache already holds an entry for the id. Trending-word and history events
 * keep show and click counts, both as totals and per words_position, which the producer divides
 * into click-through rates. Any throwable escaping the branches is reported with code 4 and
 * swallowed.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

/**
 * 搜索 AppLog 监听器（对应 f_search 相关特征）：
 *  - search：全局计数、主动/被动搜索来源、搜索会话创建。
 *  - play_time/video_play_finish/feed_enter：搜索满意度评估。
 *  - trending_words_show/click：评论高亮搜索词、相关搜索锚点曝光。
 *  - search_history/search_history_words_show：历史搜索。
 *  - search_result_stay_time：搜索结果页停留时长。
 */
object SearchEventListener : AppLogFeatureService {
    val eventNames: Set<String> = setOf(
        "search",
        "play_time",
        "video_play_finish",
        "feed_enter",
        "trending_words_show",
        "trending_words_click",
        "search_history",
        "search_history_words_show",
        "search_result_stay_time"
    )

    override fun events(): Set<String> = eventNames

    override fun handleAppLogEvent(key: String, params: FeatureParams) {
        try {
            when (key) {
                // 评论高亮搜索词 & 相关搜索锚点。
                "trending_words_show" -> {
                    // Only level-1 comment highlight words that carry a position count here. The
                    // per-position key appends the parsed integer, so words_position "2" adds to
                    // comment_highlight_search_show_2. A non-String position still adds to the
                    // total but gets no per-position key.
                    if (params.getParam("words_source") == "comment_highlighted_words"
                        && params.getRawParam("words_position") != null
                        && params.getParam("comment_level") == "1"
                    ) {
                        GlobalFeatureInfo.addFeature("comment_highlight_search_show_cnt", 1.0f, false)
                        val position = params.getRawParam("words_position")
                        if (position is String)
                            GlobalFeatureInfo.addFeature("comment_highlight_search_show_${CastIntegerProtector.parseInt(position)}", 1.0f, false)

                        val partitionKey = params.getRawParam("group_id")
                        if (partitionKey is String) {
                            // ensureGroup runs before the lookup so the group has an entry to hold
                            // the id, which getRangeFeatures later lists per group. If the entry
                            // is still missing, return leaves the whole handler and the
                            // related-search check below is skipped.
                            FeatureRegistry.ensureGroup(partitionKey)
                            (FeatureRegistry.groups[partitionKey] ?: return).setFeature("comment_highlight_search_id", partitionKey)
                        }
                    }

                    // Checked independently of the highlight branch above. A missing
                    // enter_group_id returns from the whole handler.
                    if (params.getParam("words_source") == "related_search_anchor_v2") {
                        val enterGroupId = params.getParam("enter_group_id") ?: return
                        try {
                            // The cached feed entry, if present, gets a show count and the shown
                            // words_content. The global count rises even when no entry is cached,
                            // and errors here are reported with code 6 instead of 4.
                            val secondaryInfo = FeedCache.getCached(enterGroupId)
                            if (secondaryInfo != null) {
                                secondaryInfo.addFeature("feedbar_search_show", 1.0f, false)
                                secondaryInfo.setFeature("feedbar_search_keyword", params.getParam("words_content"))
                            }
                            GlobalFeatureInfo.addFeature("g_search_feedbar_search_show_cnt", 1.0f, false)
                        } catch (throwable: Throwable) {
                            ExceptionReporter.report(throwable, null, 6)
                        }
                    }
                }

                "trending_words_click" -> {
                    // Mirrors the show branch but never calls ensureGroup. A click therefore only
                    // counts on a group that already has an entry, such as one created by an
                    // earlier show.
                    if (params.getParam("words_source") == "comment_highlighted_words"
                        && params.getRawParam("words_position") != null
                        && params.getParam("comment_level") == "1"
                    ) {
                        GlobalFeatureInfo.addFeature("comment_highlight_search_click_cnt", 1.0f, false)
                        val position = params.getRawParam("words_position")
                        if (position is String)
                            GlobalFeatureInfo.addFeature("comment_highlight_search_click_${CastIntegerProtector.parseInt(position)}", 1.0f, false)

                        val partitionKey = params.getRawParam("group_id")
                        if (partitionKey is String) {
                            (FeatureRegistry.groups[partitionKey] ?: return).addFeature("comment_highlight_search_click", 1.0f, false)
                        }
                    }
                }

                // 历史搜索。
                "search_history_words_show" -> {
                    // The total needs a search_keyword, but the per-position count below does not.
                    if (params.getParam("search_keyword") != null) {
                        GlobalFeatureInfo.addFeature("history_search_show_cnt", 1.0f, false)
                    }
                    val position = params.getRawParam("words_position")
                    if (position is String)
                        GlobalFeatureInfo.addFeature("history_search_show_${CastIntegerProtector.parseInt(position)}", 1.0f, false)
                }

                "search_history" -> {
                    // A clear action is not counted as a click. The comparison is case-sensitive,
                    // and a null action_type does not equal "clear", so it counts.
                    if (params.getParam("search_keyword") != null && !params.getParam("action_type").equals("clear", false)) {
                        GlobalFeatureInfo.addFeature("history_search_click_cnt", 1.0f, false)
                    }
                }

                // 搜索会话创建 & 搜索来源统计。
                "search" -> {
                    // 搜索会话由 impr_id 标识。
                    params.getParam("impr_id")?.let { searchId ->
                        SearchInfoRegistry.addId(searchId)
                    }

                    val globalInfo = GlobalFeatureInfo
                    globalInfo.addFeature("g_search_cnt", 1.0f, false)

                    // Every search raises g_search_cnt, but one without enter_method stops here
                    // and gets no source count.
                    val enterMethod = params.getParam("enter_method") ?: return
                    // The four typed entry methods count as manual. Any other value, including the
                    // two handled below, counts as passive and may also get its own counter.
                    when (enterMethod) {
                        "normal_search",
                        "search_sug",
                        "voice_input",
                        "search_history" -> globalInfo.addFeature("g_manual_search_cnt", 1.0f, false)

                        else -> globalInfo.addFeature("passive_search_cnt", 1.0f, false)
                    }

                    if (enterMethod == "related_search_anchor_v2") {
                        globalInfo.addFeature("g_related_search_anchor_cnt", 1.0f, false)
                        // A missing group_id or uncached feed entry returns early. The comment
                        // check below needs a different enter_method, so it would not have matched
                        // anyway.
                        val partitionKey = params.getParam("group_id") ?: return

                        val secondaryInfo = FeedCache.getCached(partitionKey) ?: return
                        secondaryInfo.addFeature("feedbar_search_click", 1.0f, false)
                    }

                    if (enterMethod == "comment_related_search") {
                        globalInfo.addFeature("g_comment_related_search_cnt", 1.0f, false)
                    }
                }

                "play_time" -> {
                    val searchId = params.getParam("search_id") ?: return
                    try {
                        val duration = params.getParam("duration") ?: return
                        // 播放时长超过 5000 才计为一次满意
                        if (CastLongProtector.parseLong(duration) > 5000L) {
                            SearchInfoRegistry.cache[searchId]?.addFeature("search_satisfied_times", 1.0f, false)
                        }
                    } catch (throwable: Throwable) {
                        ExceptionReporter.report(throwable, null, 4)
                    }
                }

                "video_play_finish", "feed_enter" -> {
                    val searchId = params.getParam("search_id") ?: return
                    // A finished play or feed entry from a search counts as satisfied with no
                    // duration check, unlike play_time.
                    SearchInfoRegistry.cache[searchId]?.addFeature("search_satisfied_times", 1.0f, false)
                }

                "search_result_stay_time" -> {
                    val partitionKey = params.getParam("enter_group_id")
                    // A missing duration adds 0 stay time, while an uncached feed entry drops the
                    // event.
                    val duration = params.getNumberParam("duration")?.toLong() ?: 0L

                    val secondaryInfo = FeedCache.getCached(partitionKey) ?: return
                    secondaryInfo.addFeature("feedbar_search_staytime", duration, false)
                }
            }
        } catch (throwable: Throwable) {
            ExceptionReporter.report(throwable, null, 4)
        }
    }
}
