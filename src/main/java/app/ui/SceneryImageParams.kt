/*
 * Bundles a crop type, image settings and optional Uri, URL and earlier finish parameters, each
 * defaulting to null.
 */
package app.ui

import android.net.Uri

data class SceneryImageParams(
    val imageCropType: ImageCropType,
    val imageParams: ImageParams2,
    val imageUri: Uri? = null,
    val imageUrl: String? = null,
    val lastFinishParams: Any? = null,
)
