/*
 * Carries what a share needs: its destinations, optional media paths and background colors, and
 * creative info whose default has a newly generated id for each instance.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo

data class ShareData(
    val destinations: List<ShareDestination>,
    val path: String? = null,
    val imagePreviewPath: String? = null,
    val backgroundImagePath: String? = null,
    val BgTopColorHex: String? = null,
    val BgBottomColorHex: String? = null,
    val creativeInfo: CreativeInfo = CreativeInfo(CreativeIds.generateUuid(), 0, null),
    val isVideoPublish: Boolean = false,
)
