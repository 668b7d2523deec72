/*
 * The simplified tag applies only when the tag-enabled flag is true, no tag is selected, and the
 * threshold is unset or below 3.0.
 */
package app.ui

object TagVisibilityUtils {
    fun shouldShowSimplifiedTag(): Boolean {
        if (LinkCacheStore.tagEnabled.get() != true) {
            return false
        }
        if (LinkmicLogger.selectedTagIds().isNotEmpty()) {
            return false
        }
        val threshold = LinkCacheStore.tagThreshold.get() as Double?
        return threshold == null || threshold < 3.0
    }
}
