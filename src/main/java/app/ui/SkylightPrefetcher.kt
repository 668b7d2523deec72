/*
 * Prefetches Skylight feed data for a logged-in user when the celebration check, the
 * tt_story_fyp_skylight setting and Skylight availability all pass, deferring the fetch until the
 * holder is ready.
 */
package app.ui

internal object SkylightPrefetcher {
    @JvmStatic
    public fun prefetch(holder: AssemContextHolder) {
        if (!(ServiceLocator14.getAccountService() as AccountService).isLogin()) return

        val settingsFlag = CelebrationFeatureCheck.isEnabled() &&
            (SettingsReader2.getValue("tt_story_fyp_skylight", IntValueSupplier()) as Int) != 0

        if (!settingsFlag || !SkylightFlag.isSkylightAvailable()) return

        val key = "homepage_hot"
        FetchTimestampCache.markLoading(key)
        FetchTimestampCache.clearRecord(key)

        AssemLifecycleHelper.runWhenReady(holder) {
            FeedSkylightFetcher.prefetch(holder)
        }
    }
}
