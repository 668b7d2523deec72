/*
 * Matches only the scene named exactly system_launch.
 */
package app.ui

class SystemLaunchMatcher : SceneMatcher {
    override fun matches(scene: String): Boolean {
        return scene == "system_launch"
    }
}
