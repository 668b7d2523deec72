/*
 * Pairs an optional sub-info response with the callback run when the preview page exits.
 */
package app.ui

import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse

data class SubOnlyLivePreviewSettingFragmentData(
    val response: GetSubInfoResponse?,
    val onPreviewPageExit: () -> Unit
)
