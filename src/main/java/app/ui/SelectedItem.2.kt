/*
 * Edit event for a selected asset, which may be null, with a flag saying whether to locate it.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset

data class SelectedItem(
    val photoTemplateAsset: PhotoTemplateAsset?,
    val needLocate: Boolean
) : EditEvent()
