/*
 * Maps a feed item to the zero-based position of the story whose aid equals targetAid, or to -1
 * when there is no user story or no match. For example, stories with aids x and y and a target of
 * y give 1.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.UserStory

class StoryIndexMapper<T, R>(@JvmField val targetAid: String?) : ResultMapper {
    override fun apply(input: Any?): Any? {
        // Any input other than an Aweme, including null, throws on this cast.
        val feedItem: Aweme = input as Aweme
        val userStory: UserStory? = feedItem.userStory
        if (userStory != null) {
            var i: Int = 0
            val storyIterator: Iterator<Aweme> = userStory.stories.iterator()
            while (storyIterator.hasNext()) {
                if (storyIterator.next().aid == targetAid) {
                    return i
                }
                i++
            }
        }
        return -1
    }
}
