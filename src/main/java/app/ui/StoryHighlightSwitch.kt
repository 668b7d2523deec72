package app.ui

import kotlin.Pair

/** 故事高亮功能开关，按当前用户缓存设置值 */
object StoryHighlightSwitch {
    var cachedUserState = Pair("", 0)
    private var cachedStateLoaded = false

    /**
     * Settings are read on first use and re-read only when the current user id differs from the cached one.
     */
    fun isStoryHighlightEnabled(): Boolean {
        val curUserId = ServiceLocator.getAccountService().getCurUserId() ?: ""
        val cached = if (!cachedStateLoaded || curUserId != cachedUserState.first) {
            SettingsManager2.getPrimaryProvider().getInt(31744, 0, "enable_story_highlight_consumption", true).also {
                cachedUserState = Pair(first = curUserId, second = it)
                cachedStateLoaded = true
            }
        } else {
            cachedUserState.second
        }
        // Only the value 1 enables the feature.
        return cached == 1
    }
}
