/*
 * Resolves the intro avatar URL from the fragment's socialAvatarService and loads it into the
 * holder's icon view on the caller's dispatcher. It returns early when the service is null and
 * does nothing when the URL is null.
 */
package app.ui

import app.ImageRequest
import app.ViewHolder
import app.ViewUtils2
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarSheetFragment

private suspend fun StoryThoughtAvatarSheetFragment.loadStoryThoughtAvatar(holder: ViewHolder) {
        val service = socialAvatarService ?: return
        val avatarUrl = service.deleteAvatar(
            "social_avatar_intro_thought",
        )

        avatarUrl?.let { url ->
            ViewUtils2.display(ImageRequest.load(url).apply {
                this.target = holder.iconView
            })
        }
    }
