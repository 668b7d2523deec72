/*
 * Coordinates story highlight creation by copying story selections between three shared UI state
 * holders and keeping an ordered list of creation modes. loadStoryCover fills the creation state
 * from the preview selection and appends CREATION. refreshCover and updatePreviewState write a
 * selection back and then drop the latest mode. Cover bitmaps come from the view model, so both
 * cover methods suspend.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM

class StoryHighlightCreationPresenter(
    val viewModel: StoryHighlightsCreationVM,
    val previewState: ValueHolder7<StoryHighlightsPreviewUIState>,
    val creationState: ValueHolder7<StoryHighlightsCreationUIState>,
    val editCoverState: ValueHolder7<StoryHighlightsEditCoverUIState>,
) {

    /**
     * This is an ordered history of modes. addSelectedItem avoids consecutive duplicates, and
     * trimSelectedItems never removes the last remaining entry.
     */
    val selectedItems = mutableStateOf(listOf<CreationMode>())
    val selectedItemsAlias = selectedItems

    fun isLastSelected(mode: CreationMode): Boolean {
        return selectedItems.value.lastOrNull() == mode
    }

    fun updatePreviewState() {
        // Both preview lists are set to the creation selection, so any earlier candidate list is
        // replaced.
        previewState.value = previewState.value.copy(
            selectedAwemeList = creationState.value.selectedAwemeList,
            candidateAwemeList = creationState.value.selectedAwemeList
        )
        trimSelectedItems()
    }

    // Drops the most recent mode while keeping at least one entry.
    fun trimSelectedItems() {
        val currentItems = selectedItems.value
        // For example, [A, B] becomes [A], while [A] or an empty list stays unchanged.
        selectedItems.value =
            if (currentItems.size <= 1) currentItems else currentItems.dropLast(1)
    }

    suspend fun refreshCover(context: Context) {
        val editedList = previewState.value.selectedAwemeList
        val currentCoverPreview = creationState.value.coverPreview

        // With an album photo cover, the cover is left untouched and only the edited selection is
        // copied back.
        if(creationState.value.highlightCoverType == StoryHighlightCollection.CoverType.ALBUM_PHOTO) {
            creationState.value = creationState.value.copy(
                selectedAwemeList = editedList,
            )
            trimSelectedItems()
            return
        }

        // If the current cover story is still in the edited list, matched by awemeId, the cover
        // stays and no bitmap is loaded.
        if(currentCoverPreview != null && editedList.any { it.awemeId == currentCoverPreview.awemeId }) {
            creationState.value = creationState.value.copy(
                selectedAwemeList = editedList
            )
            trimSelectedItems()
            return
        }

        // Otherwise the first remaining story becomes the cover. With an empty list, the original
        // cover URL is loaded and the cover type is kept.
        val newCoverPreview = editedList.firstOrNull()
        val coverUrl = if (newCoverPreview == null) {
            creationState.value.originalCoverUrlModel
        } else {
            newCoverPreview.coverImgUrl
        }
        // This snapshot is taken before the suspending load, and the copy below is built from it.
        val currentState = creationState.value

        val coverBitmap = viewModel.loadCoverBitmap(context, coverUrl)

        // customCover is cleared, so the story or original cover replaces any custom one.
        creationState.value = currentState.copy(
            selectedAwemeList = editedList,
            coverPreview = newCoverPreview,
            highlightCoverType = if (newCoverPreview != null) {
                StoryHighlightCollection.CoverType.STORY_COVER
            } else {
                creationState.value.highlightCoverType
            },
            coverBitmap = coverBitmap,
            customCover = null
        )
        trimSelectedItems()
    }

    suspend fun loadStoryCover(context: Context) {
        val firstCoverPreview = previewState.value.selectedAwemeList.firstOrNull()

        // With an empty preview selection, nothing changes and no mode is appended.
        if (firstCoverPreview != null) {
            val candidateAwemeList = previewState.value.selectedAwemeList
            // A fresh state replaces the whole creation state, so any field not passed takes its
            // constructor default.
            val coverBitmap = viewModel.loadCoverBitmap(context, firstCoverPreview.coverImgUrl)

            creationState.value = StoryHighlightsCreationUIState(
                selectedAwemeList = candidateAwemeList,
                coverPreview = firstCoverPreview,
                highlightCoverType = StoryHighlightCollection.CoverType.STORY_COVER,
                coverBitmap = coverBitmap
            )
            // Repeated loads don't stack CREATION, because it is skipped when it is already last.
            addSelectedItem(CreationMode.CREATION)
        }
    }

    /**
     * Appends a mode unless it is already last. For example, [A, B] plus B stays [A, B], while [A,
     * B] plus A gives [A, B, A].
     */
    fun addSelectedItem(mode: CreationMode) {
        if (isLastSelected(mode)) return
        selectedItems.value = selectedItems.value + mode
    }
}
