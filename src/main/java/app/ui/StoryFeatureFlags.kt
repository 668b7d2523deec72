/*
 * Calls StorySettings.isMarkUnreadEnabled on the first read of enabled, then reuses that result.
 */
package app.ui

object StoryFeatureFlags {
    val enabled: Lazy<Boolean> = lazy { StorySettings.isMarkUnreadEnabled() }
}
