/*
 * Publish permission state for a subscription preview; the defaults mean not eligible, the OTHER
 * publish type and no edit model.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class SubscriptionPublishPermissionState(
    val isEligibleForPreview: Boolean = false,
    val previewPublishType: PublishType = PublishType.OTHER,
    val videoPublishEditModel: VideoPublishEditModel? = null
)
