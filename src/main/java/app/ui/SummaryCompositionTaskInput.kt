package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem

/**
 * Input for summary video composition.
 */
data class SummaryCompositionTaskInput(
    val mediaItems: List<CompositionMediaItem>,
    val outputDir: String,
    val creationId: String,
    val imageDurationMs: Long = 2000L,
    val targetWidth: Int = 960,
    val targetHeight: Int = 540,
    val targetFps: Int = 1
) : TaskInput()
