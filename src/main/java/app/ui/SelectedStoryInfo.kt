/*
 * Holds the story being viewed with its publish, review and fake flags as one immutable value;
 * copyWithPublish builds a new instance that changes only the two publish flags.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.model.StoryInsertUser

data class SelectedStoryInfo(
    /**
     * 当前正在浏览的story
     */
    val storyAweme: Aweme,

    val insertUsers: List<StoryInsertUser>?,

    /**
     * 是否是fakeStory
     */
    val isFake: Boolean,

    /**
     * 是否正在发布story
     */
    val isPublishing: Boolean,

    /**
     * 是否story发布失败
     */
    val isPublishingFailed: Boolean,

    /**
     * 是否内审中
     */
    val isUnderReview: Boolean,

    /**
     * 是否是新鲜事
     */
    val isSocialFreshContent: Boolean
) {
    companion object {
        @JvmStatic
        fun copyWithPublish(
            info: SelectedStoryInfo,
            isPublishing: Boolean,
            isPublishingFailed: Boolean,
        ): SelectedStoryInfo {
            // Arguments are positional, so their order must match the constructor; a new field
            // must also be added here.
            return SelectedStoryInfo(
                info.storyAweme,
                info.insertUsers,
                info.isFake,
                isPublishing,
                isPublishingFailed,
                info.isUnderReview,
                info.isSocialFreshContent
            )
        }
    }
}
