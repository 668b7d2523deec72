/*
 * Implements VideoCardSource by storing a username with an optional awemeId and authorId.
 */
package app.ui

data class StoryUnavailable(val username: String, override val awemeId: String?, override val authorId: String?) :
    VideoCardSource
