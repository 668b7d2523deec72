/*
 * Keeps per-user throttling data for the social quick comment in a Keva repo, with an in-memory
 * map in front of it keyed by "social_quick_comment_" plus the current user id. shouldSkipAppear
 * decides whether a video may show the social comment. It checks the show strategy and display
 * interval first, then the exit count, the unclicked-video limit with its cool-down, and the daily
 * appearance cap. recordAppear runs when the comment does show and updates the same record. Both
 * read through getControlData, which hands back the cached object, and mutate it before persisting
 * through saveControlData.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.assem.quickcomment.SocialCommentControlData
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 社交评论缓存
 */
object SocialCommentCache {
    /**
     * Maps each storage key to its parsed record; a key is served from here only once its value is
     * non-null, so a failed parse is retried on the next call.
     */
    val cache = LinkedHashMap<String, SocialCommentControlData?>()
    val kevaLazy: Lazy<Keva> = lazy {
        Keva.getRepo("quick_comment_control_data")
    }

    /**
     * 获取当前用户的社交评论数据
     */
    public fun getControlData(): SocialCommentControlData? {
        val key: String = "social_quick_comment_" + currentUserId()
        if (cache[key] != null) {
            return cache[key]
        }

        val jsonStr: String? = kevaLazy.value.getString(key, "")
        if (isNotEmpty(jsonStr)) {
            // If parsing throws, nothing is cached and the method returns null; callers then fall
            // back to zero counts.
            try {
                cache.put(key, fromJson(SocialCommentControlData::class.java, jsonStr))
            } catch (e: Exception) {
                buildString({ append("getSocialCommentControlData error: ").append(e.message) })
            }
        } else {
            // An empty stored string yields a zero-valued record with an empty unclicked list,
            // which is cached but not written to Keva until a later save.
            cache.put(key, SocialCommentControlData(0L, 0, 0L, 0, 0L, 0, ArrayList<String>(), 0L))
        }
        return cache[key]
    }

    /**
     * 判断是否可以出现社交评论
     */
    public fun shouldSkipAppear(aweme: Aweme?, enterFrom: String?): Boolean {
        // Returns true to block the appearance; a missing video or aid is never blocked.
        if (aweme == null || aweme.getAid() == null) {
            return false
        }

        // 0. 不符合展示策略且未到展示间隔时直接跳过
        if (!matchesShowStrategy(aweme, enterFrom) && !canShowByInterval(aweme)) {
            return true
        }

        val controlData: SocialCommentControlData? = getControlData()
        val unclickedList: List<String> = controlData?.socialCommentUnclickedAwemeList ?: ArrayList<String>()
        val isExperimentAweme: Boolean = QuickCommentManager.containsAweme(aweme)
        val exitCount: Int = if (controlData == null) 0 else controlData.socialCommentExitCount

        // 策略通过后，才检查策略限制次数
        // 1. 退出次数达到上限（实验样本不受限制）
        if (exitCount >= (QuickCommentStrategyConfig.getConfig()?.socialCommentMaxExitTimes ?: 0) && !isExperimentAweme) {
            return true
        }

        // 2. 没点击评论达到上限（实验样本不受限制）
        if (unclickedList.size >= (QuickCommentStrategyConfig.getConfig()?.socialCommentClickExitLimit ?: 0) && !isExperimentAweme) {
            val exitTimestamp: Long = if (controlData == null) 0L else controlData.socialCommentExitTimestamp
            // 未到清除时间，直接阻止
            if (System.currentTimeMillis() - exitTimestamp < (QuickCommentStrategyConfig.getConfig()
                    ?.socialCommentExitDays ?: 0) * 24 * 60 * 60 * 1000L
            ) {
                return true
            }
            // 到达清除时间，清空数据
            if (controlData != null) {
                controlData.socialCommentUnclickedAwemeList.clear()
                controlData.lastShowTimestamp = 0L
                controlData.socialCommentExitCount = controlData.socialCommentExitCount + 1
                saveControlData(controlData)
            }
        }

        // 3. 每日出现次数达到上限 + 时间检查
        val firstAppearTimestamp: Long = if (controlData == null) 0L else controlData.socialCommentDailyFirstAppearTimestamp
        val dailyAppearTimes: Int = if (controlData == null) 0 else controlData.socialCommentDailyAppearTimes

        // The daily cap applies only within 24 hours of the window start that recordAppear
        // records.
        if (dailyAppearTimes >= (QuickCommentStrategyConfig.getConfig()
                ?.socialCommentMaxAppearTimes ?: 0) && (System.currentTimeMillis() - firstAppearTimestamp < 24 * 60 * 60 * 1000L)
        ) {
            return true
        }

        // 超过一天重置出现次数
        if (System.currentTimeMillis() - firstAppearTimestamp >= 24 * 60 * 60 * 1000L) {
            if (controlData != null) {
                controlData.socialCommentDailyAppearTimes = 0
                saveControlData(controlData)
            }
        }

        return false
    }

    /**
     * 记录社交评论出现
     */
    public fun recordAppear(aweme: Aweme?) {
        // A missing video or aid records nothing.
        if (aweme == null || aweme.getAid() == null) {
            return
        }

        val controlData: SocialCommentControlData? = getControlData()
        // This sets the time that canShowByInterval measures against.
        if (controlData != null) {
            controlData.lastShowTimestamp = System.currentTimeMillis()
            saveControlData(controlData)
        }

        // 记录每日出现次数
        val firstAppearTimestamp: Long = if (controlData == null) 0L else controlData.socialCommentDailyFirstAppearTimestamp
        val timeDiff: Long = System.currentTimeMillis() - firstAppearTimestamp
        // A new 24-hour window starts at the current time and the daily count restarts at 0 before
        // the increment below, so the first appearance in a window leaves the count at 1.
        if (timeDiff >= 24 * 60 * 60 * 1000L) {
            val todayStart: Long = System.currentTimeMillis()
            val resetData: SocialCommentControlData? = getControlData()
            if (resetData != null) {
                resetData.socialCommentDailyFirstAppearTimestamp = todayStart
                saveControlData(resetData)
            }
            val resetData2: SocialCommentControlData? = getControlData()
            if (resetData2 != null) {
                resetData2.socialCommentDailyAppearTimes = 0
                saveControlData(resetData2)
            }
        }
        val dailyAppearData: SocialCommentControlData? = getControlData()
        if (dailyAppearData != null) {
            dailyAppearData.socialCommentDailyAppearTimes = dailyAppearData.socialCommentDailyAppearTimes + 1
            saveControlData(dailyAppearData)
        }

        // When a record exists, this is its own list, so the add below changes the cached record
        // directly; a duplicate aid returns early and leaves the exit timestamp untouched.
        val oriExitList: MutableList<String> = (getControlData()?.socialCommentUnclickedAwemeList ?: mutableListOf())
        if (oriExitList.contains(aweme.getAid())) {
            buildString({ append("already contains,return,aid:").append(aweme.getAid()).append(",nickName:").append(aweme.getAuthor()?.getNickname()) })
            return
        }

        // 添加到未点击评论列表
        oriExitList.add(aweme.getAid())
        val saveData: SocialCommentControlData? = getControlData()
        if (saveData != null) {
            saveData.socialCommentUnclickedAwemeList = (oriExitList)
            saveControlData(saveData)
        }

        // 如果达到点击退出上限，记录退出时间
        if (oriExitList.size >= (QuickCommentStrategyConfig.getConfig()?.socialCommentClickExitLimit ?: 0)) {
            val exitData: SocialCommentControlData? = getControlData()
            if (exitData != null) {
                exitData.socialCommentExitTimestamp = System.currentTimeMillis()
                saveControlData(exitData)
            }
        }
    }

    /**
     * 保存控制数据
     */
    fun saveControlData(socialCommentControlData: SocialCommentControlData?) {
        try {
            // Writes the whole record as JSON under the current user's key; any exception is
            // swallowed, so the in-memory cache can hold changes that Keva lacks.
            val key: String = "social_quick_comment_" + currentUserId()
            kevaLazy.value.storeString(key, toJson(socialCommentControlData, false))
        } catch (ignored: Exception) {
        }
    }

    /**
     * 检查是否通过时间间隔通过
     */
    fun canShowByInterval(aweme: Aweme?): Boolean {
        // Returns false while the last show is more recent than socialCommentDisplayInterval
        // seconds, so a value of 10 gives a 10,000 ms window; experiment videos from
        // QuickCommentManager are never held back.
        var lastShowTimestamp: Long = 0
        val controlData: SocialCommentControlData? = getControlData()
        if (controlData != null) {
            lastShowTimestamp = controlData.lastShowTimestamp
        }
        val isExperimentAweme: Boolean = QuickCommentManager.containsAweme(aweme)
        if (System.currentTimeMillis() - lastShowTimestamp < (QuickCommentStrategyConfig.getConfig()
                ?.socialCommentDisplayInterval ?: 0) * 1000L && !isExperimentAweme
        ) {
            buildString({
                append("intercept,aid:").append(aweme?.getAid()).append(",nickName:").append(aweme?.getAuthor()?.getNickname())
                    .append(",return,less than display interval")
            })
            return false
        }
        return true
    }

    /**
     * 检查是否符合社交评论展示策略
     */
    fun matchesShowStrategy(aweme: Aweme?, enterFrom: String?): Boolean {
        // A video must first pass QuickCommentManager.isSocialQuickCommentShown; after that, true
        // is returned only with the feature enabled and socialCommentShowStrategy equal to 2, 3 or
        // 4.
        if (!QuickCommentManager.isSocialQuickCommentShown(aweme, enterFrom)) {
            return false
        }
        if (QuickCommentStrategyConfig.isSocialCommentEnabled() && QuickCommentStrategyConfig.getConfig()
                ?.socialCommentShowStrategy == 3
        ) {
            return true
        }
        if (QuickCommentStrategyConfig.isSocialCommentEnabled() && QuickCommentStrategyConfig.getConfig()
                ?.socialCommentShowStrategy == 4
        ) {
            return true
        }
        if (QuickCommentStrategyConfig.isSocialCommentEnabled() && QuickCommentStrategyConfig.getConfig()
                ?.socialCommentShowStrategy == 2
        ) {
            return true
        }
        if (QuickCommentStrategyConfig.isSocialCommentEnabled() && QuickCommentStrategyConfig.getConfig()
                ?.socialCommentShowStrategy == 4
        ) {
            return true
        }
        return false
    }
}
