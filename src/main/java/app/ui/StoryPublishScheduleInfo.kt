/*
 * Pairs a story's SimplePublishModel with an ItemAction2 value.
 */
package app.ui

import com.ss.android.ugc.aweme.services.story.SimplePublishModel

data class StoryPublishScheduleInfo(
    val publishModel: SimplePublishModel,
    val data: ItemAction2,
)
