package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.UserStory

/**
 * 作者的故事合集实体
 */
data class SkylightStoryCollectionEntity(
  val authorId: String,
  val collection: Aweme,
  val userStory: UserStory?,
  val updatedAt: Long
)
