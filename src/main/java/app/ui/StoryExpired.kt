/*
 * Stores a username with a nullable awemeId and authorId, which fill the VideoCardSource
 * properties.
 */
package app.ui

data class StoryExpired(val username: String, override val awemeId: String?, override val authorId: String?) :
    VideoCardSource
