/*
 * Holds a story guide configuration that is created lazily on first access and shared afterwards.
 */
package app.ui

object StoryGuideConstants {

    val config by lazy { StoryGuideConfig() }

}
