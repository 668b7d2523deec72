package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Story gallery list state: covers, selection, and one-off scroll and exit events wrapped in
 * ResultHolder.
 */
data class StoryGalleryListState(
    val items: List<StoryGalleryCoverItem> = emptyList(),
    val selectedPosition: Int = 0,
    val selectedStory: Aweme? = null,

    val scrollToPositionEvent: ResultHolder<Int>? = null,
    val exitActivityWithAnimationEvent: ResultHolder<ExitActivityEvent>? = null
) : ViewState2
