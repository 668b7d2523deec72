/*
 * Immutable screen state for creating or updating a story highlight. It groups the item lists, the
 * title and the cover data. It also keeps two independent load states, one for the collection
 * detail and one for the create/update request. Every field has a default, so a no-argument
 * instance is the empty starting state.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview

data class StoryHighlightsCreationUIState(
    val editingAwemeList: List<StoryHighlightAwemePreview> = emptyList(),
    val selectedAwemeList: List<StoryHighlightAwemePreview> = emptyList(),
    val title: String? = null,
    val coverAweme: StoryHighlightAwemePreview? = null,
    val highlightCoverType: StoryHighlightCollection.CoverType = StoryHighlightCollection.CoverType.UNKNOWN,
    val originalCoverUrlModel: UrlModel? = null,
    val srcCoverBitmap: Bitmap? = null,
    val croppedCoverBitmap: Bitmap? = null,
    val collectionDetailLoadingState: LoadState = LoadState.INITIAL,
    val createOrUpdateCollectionLoadingState: LoadState = LoadState.INITIAL,
)
