/*
 * Immutable cover-editing state holding candidate items, the selected item and a source cover
 * bitmap.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview

data class StoryHighlightsEditCoverUIState(
    val awemeList: List<StoryHighlightAwemePreview> = emptyList(),
    val selectedAweme: StoryHighlightAwemePreview? = null,
    val srcCoverBitmap: Bitmap? = null,
)
