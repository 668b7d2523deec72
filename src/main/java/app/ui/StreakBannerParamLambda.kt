package app.ui

/**
 * Waits ten seconds, then loads the streak banner for [value] on a scope
 * built from [CoroutineDispatchers.ioDispatcher], passing the current time
 * in seconds.
 */
internal suspend fun StreakBannerParamLambda(value: Long) {
    TraceLogger.begin("StreakBannerManager@7eae.getStreakBannerParam$1")
    // Ten seconds pass before the time is read or any service is fetched.
    CoroutineHelper.delay(10_000L)
    // Integer division truncates, so 12_999 ms gives 12 seconds.
    val currentTimeSeconds = Clock.currentTimeMillis() / 1000
    val flag = StreakBannerFlags.flag
    val service = StreakServiceLocator.instance.getService()
    CoroutineLauncher.launch(
        CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)
    ) {
        loadStreakBanner(service, value, currentTimeSeconds)
    }
    // Reached once the load is launched, not when loadStreakBanner finishes.
    TraceLogger.end("StreakBannerManager@7eae.getStreakBannerParam$1")
}
