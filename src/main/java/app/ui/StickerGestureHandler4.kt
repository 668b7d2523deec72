/*
 * Reacts to gestures on info stickers in the edit scene. The scale is returned unchanged and the
 * anchor point and layer index are fixed. While the scene is previewing or dragging, or the
 * sticker is in a small window, a gesture only pauses playback of a selected sticker. Otherwise a
 * matrix change locks the panel, video and timeline gestures, closes the panel and clips the
 * sticker's time range. A gesture without a matrix change unlocks everything except video gestures
 * and re-expands the panel.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

class StickerGestureHandler4(val stickerHost: EditSceneHost) : StickerGestureCallback {
    override fun getScale(scaleFactor: Float): Float? {
        return scaleFactor
    }

    /**
     * Always returns the origin (0, 0), whatever the event or coordinates.
     */
    override fun getAnchorPoint(event: InfoStickerItem, f: Float, f2: Float): PointF {
        return PointF()
    }

    override fun onStickerGesture(sticker: InfoStickerItem, type: Int, state: Int, matrixChanged: Boolean) {
        // The state values are nullable, so comparing them with == true treats null as false.
        val isPreviewing = stickerHost.stateQuery().isPreviewing().value

        if (isPreviewing == true || stickerHost.stateQuery().isDragging().value == true ||
            sticker.stickerData.isNowSmallWindowSticker()
        ) {
            // Playback is toggled only if a sticker is selected and the layer is currently
            // playing, so this branch can only pause.
            if (stickerHost.stickerLayer().selectedSticker != null) {
                val layer = stickerHost.stickerLayer()
                if (layer.isPlaying) {
                    layer.togglePlayback()
                }
            }
        } else {
            // Handle sticker gesture state change
            if (matrixChanged) {
                stickerHost.playbackController().setGestureFlags(
                    disablePanelGesture = true,
                    disableVideoGesture = true,
                    disableTimelineGesture = true,
                    disablePanel = true
                )

                stickerHost.panelPresenter?.updatePanelStatus(PanelStatusParams(false))
                stickerHost.panelView()?.reset()

                // Calculate timeline range
                val rect = RectF(sticker.bounds)
                val matrix = Matrix()
                // Rotating the bounds about their centre and then calling mapRect gives the
                // axis-aligned box around the rotated sticker; for example, a 100 by 50 rect
                // turned 90 degrees maps to 50 by 100.
                matrix.setRotate(sticker.stickerData.rotateAngle, rect.centerX(), rect.centerY())
                matrix.mapRect(rect)

                // With no panel view the range falls back to (0, 1), the full range, and the check
                // below then skips the update.
                val (startProgress, endProgress) = stickerHost.panelView()?.calculateRange(rect)
                    ?: (Pair(0f, 1f))

                // Progress is written only when the range is narrower than the full 0 to 1 span.
                if (startProgress != 0f || endProgress != 1f) {
                    stickerHost.stickerLayer().stickerController.progressHelper.setEndProgress(sticker, endProgress)
                    stickerHost.stickerLayer().stickerController.progressHelper.setStartProgress(sticker, 0f, startProgress)
                }
            } else {
                // Video gestures stay disabled in this branch as well, while the panel and
                // timeline gestures are turned back on.
                stickerHost.playbackController().setGestureFlags(
                    disablePanelGesture = false,
                    disableVideoGesture = true,
                    disableTimelineGesture = false,
                    disablePanel = false
                )
                stickerHost.stickerLayer().refreshSelection()
                stickerHost.timelineController().syncPlayback()
                stickerHost.panelView()?.dismiss()
                stickerHost.panelView()?.expand()
            }
        }
    }

    /**
     * Every sticker gets layer index 0.
     */
    override fun getLayerIndex(sticker: InfoStickerItem, isDragging: Boolean, isFirstLayer: Boolean): Int {
        return 0
    }
}
