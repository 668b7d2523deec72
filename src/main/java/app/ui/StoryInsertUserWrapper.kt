package app.ui

import com.ss.android.ugc.aweme.story.model.StoryInsertUser
import java.io.Serializable

/**
 * StoryInsertUser 参数包装。
 */
data class StoryInsertUserWrapper(
    val insertUsers: List<StoryInsertUser>,
    val storyCid: String?,
    val highlightCids: String?
) : Serializable
