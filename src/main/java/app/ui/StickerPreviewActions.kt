/*
 * Groups the preview's callbacks: load success, load failure, view registration, and a factory
 * building a DrawingCanvasView.Backend.
 */
package app.ui

import android.view.SurfaceView
import android.view.View

data class StickerPreviewActions(
    val onImageLoadSuccess: (Boolean, Int, Int, Long) -> Unit,
    val onImageLoadFail: () -> Unit,
    val setViewForBitmap: (View) -> Unit,
    val createRealtimeVideoBackend: (SurfaceView, View) -> DrawingCanvasView.Backend
) {
    /**
     * Prints under the label Photo2StickerPreviewUIActions, with each lambda rendered by its own
     * toString.
     */
    override fun toString(): String =
        "Photo2StickerPreviewUIActions(onImageLoadSuccess=$onImageLoadSuccess, onImageLoadFail=$onImageLoadFail, " +
            "setViewForBitmap=$setViewForBitmap, createRealtimeVideoBackend=$createRealtimeVideoBackend)"
}
