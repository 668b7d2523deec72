/*
 * Runs the streak preload sequence inside a trace section: it marks preloading, makes sure
 * mufDaysCount is known, then saves fonts before fetching effects.
 */
package app.ui

suspend fun preloadStreaks() {
    StoryTrace.beginSection("StoryStreaksPreload@e3a6.preload$1")
    StreakEffectPreloader.isPreloading = true
    // A positive count is kept. Otherwise the enter param's positive count is used, or else
    // fetched streaks info, defaulting to 0; for example, a param count of 5 sets 5 with no fetch.
    if (StreakEffectPreloader.mufDaysCount <= 0) {
        val dbDaysCount = StreakEffectPreloader.enterEditParam?.mufDaysCount ?: 0
        if (StreakEffectPreloader.enterEditParam != null && dbDaysCount > 0) {
            StreakEffectPreloader.mufDaysCount = dbDaysCount
        } else {
            // 进入参数中没有天数时，从 streaks 信息中读取
            val start = System.currentTimeMillis()
            StreakEffectPreloader.mufDaysCount = EffectRegistry
                .fetchStreaksInfo(StreakEffectPreloader.enterEditParam?.peerUid.orEmpty())
                ?.mufDaysCount
                ?.toInt() ?: 0
            StreakTimingStats.preloadMs = System.currentTimeMillis() - start
        }
    }
    StreakEffectPreloader.saveFonts()
    StreakEffectPreloader.preloadEffects()
    StoryTrace.endSection("StoryStreaksPreload@e3a6.preload$1")
}
