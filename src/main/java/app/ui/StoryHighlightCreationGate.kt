/*
 * Reports whether story highlight creation is enabled for the current user by reading an integer
 * setting that counts as on only when it equals 1. The value is cached together with the user id
 * it was read for.
 */
package app.ui

object StoryHighlightCreationGate {
    var cache: Pair<String, Int> = "" to 0

    fun isCreationEnabled(): Boolean {
        val userId = AccountUserServiceImpl.userService().getCurUserId().orEmpty()
        val value = if (cache.first == userId) {
            cache.second
        } else {
            SettingsManager.getInstance().getIntValue(
                31744, 0, "enable_story_highlight_creation", true
            ).also {
                cache = userId to it
            }
        }
        return value == 1
    }
}
