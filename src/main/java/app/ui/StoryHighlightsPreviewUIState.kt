/*
 * Immutable paged preview state holding the items, the current and initial selections, a load
 * state and a nullable nextCursor.
 */
package app.ui

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview

data class StoryHighlightsPreviewUIState(
    val previewAwemeList: List<StoryHighlightAwemePreview> = emptyList(),
    val selectedAwemeList: List<StoryHighlightAwemePreview> = emptyList(),
    val initialSelectedAwemeList: List<StoryHighlightAwemePreview> = emptyList(),
    val loadingState: LoadState = LoadState.INITIAL,
    val nextCursor: Long? = null,
)
