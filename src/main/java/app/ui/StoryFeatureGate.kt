/*
 * Computes the story switch once on first check, then returns the cached Boolean.
 */
package app.ui

object StoryFeatureGate {
    val flag = lazy { resolveStoryMaster() }

    fun isEnabled(): Boolean = flag.value
}
