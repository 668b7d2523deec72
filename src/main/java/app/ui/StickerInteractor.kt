/*
 * Handles touch callbacks for stickers on the layer owned by host and keeps no state of its own:
 * all reads and writes go to the host's cache, view model, pin helper, frame loader and editor.
 * Point and scale queries pass through the host's thumbnailCache. onMove uses a rotated copy of
 * the sticker's corners and the frame loader's hit test to decide whether the sticker was deleted,
 * pinned to a group or only moved. It then posts matching tasks to the editor and reports pin
 * deletions.
 */
package app.ui

import android.graphics.PointF
import android.text.TextUtils
import app.lambda.StickerControllerTask
import app.lambda.StickerItemTask
import com.bytedance.mt.protector.impl.collections.ListProtector

class StickerInteractor(val host: StickerLayerController) : StickerTouchCallback {

    /**
     * Without a cache, the input angle is returned unchanged.
     */
    override fun getScaleFor(angle: Float): Float? {
        val cache = host.thumbnailCache
        if (cache != null) {
            return cache.mapScale(angle)
        }
        return angle
    }

    override fun translatePoints(item: InfoStickerItem?, dx: Float, dy: Float): PointF {
        val cache = host.thumbnailCache ?: return PointF(0f, 0f)
        if (item == null) return PointF(0f, 0f)
        // The item's own points are shifted by dx and dy in place, and the cache then gets both
        // the shifted points and the same offsets.
        val points = item.getPoints(host.panelDirty)
        for (p in points) {
            p.x += dx
            p.y += dy
        }
        return cache.translatePoints(points, dx, dy)
    }

    override fun onMove(item: InfoStickerItem, x: Int, y: Int, isUp: Boolean) {
        // verticalOffset is this negated margin and is subtracted from y below, so a margin of 40
        // moves y from 100 to 140, matching the layoutMargin + y sent to hitTest.
        val yOffset = -host.layoutMargin
        if (isUp) {
            // On release, the photo-mode reflow runs before the lane raise and before the delete
            // hit test.
            reflowAlongCommentLane(item, x, y)
            raiseCommentLaneSticker(item)
        }

        val stickerVm = host.stickerViewModel
        if (stickerVm != null) {
            val firstFlag = stickerVm.firstFlag
            val hasTranslation = firstFlag != null && firstFlag.value as Boolean
            val secondFlag = stickerVm.secondFlag
            val hasVideo = secondFlag != null && secondFlag.value as Boolean
            // A null flag counts as false; if either flag is true or the sticker is in
            // small-window state, the delete hit test is skipped.
            val translationActive = hasTranslation || hasVideo || item.sticker.isNowSmallWindowSticker()

            if (!translationActive) {
                val viewportRect = host.outsideRect
                val verticalOffset = yOffset.toFloat()

                // Works on copies, so item.points is left unchanged.
                val pts = Array(item.points.size) { PointF() }
                for (i in pts.indices) {
                    val src = item.points[i]
                    pts[i].x = src.x
                    pts[i].y = src.y
                }

                val rotation = java.lang.Math.toRadians(item.sticker.rotateAngle.toDouble()).toFloat()
                val cx = item.rect.centerX()
                val cy = item.rect.centerY()

                // Each corner is rotated about the rect centre by the sticker angle in radians (90
                // degrees is about 1.571), then shifted by panelDirty and the vertical offset into
                // the coordinates of outsideRect.
                for (i in pts.indices) {
                    PointRotator.rotate(pts[i], cx, cy, rotation)
                    pts[i].x -= host.panelDirty
                    pts[i].y -= verticalOffset
                }

                val fullyOutside = PointBoundsHelper.isOutsideRect(viewportRect, pts)
                val loader = host.frameLoader
                if (loader != null) {
                    val status = loader.hitTest(x, host.layoutMargin + y, isUp, fullyOutside)
                    val ctrl = host

                    // Statuses other than 1 to 4 change nothing, and hasAppliedTiming keeps its
                    // earlier value.
                    when (status) {
                        1 -> {
                            // Setting this to true suppresses the move task posted after this
                            // block until a later status sets it to false.
                            ctrl.hasAppliedTiming = true
                            ctrl.veEditor?.let { engine ->
                                MainThreadRunner8.runAction(
                                    "InfoStickerHelper#processDeleteStatusA",
                                    engine,
                                    StickerControllerTask(ctrl, item, 1)
                                )
                            }
                        }
                        4, 2 -> {
                            ctrl.hasAppliedTiming = false
                            ctrl.veEditor?.let { engine ->
                                MainThreadRunner8.runAction(
                                    "InfoStickerHelper#processDeleteStatusB",
                                    engine,
                                    StickerHintScene2(ctrl, item, status)
                                )
                            }
                        }
                        3 -> {
                            ctrl.hasAppliedTiming = false
                            ctrl.pinHelper?.let { pin ->
                                pin.selection?.selected = null
                                pin.group?.let { stickGroup ->
                                    stickGroup.addSticker(item)

                                    // The prop_delete report needs both the sticker and the
                                    // publish model; draft_id is sent only when non-zero and
                                    // new_draft_id only when non-empty.
                                    if (item.sticker != null && ctrl.publishModel != null) {
                                        val params = EventParams7()
                                        params.putString("creation_id", ctrl.publishModel.creationId)
                                        params.putString("enter_from", "video_edit_page")
                                        params.putString("prop_id", item.sticker.stickerId)
                                        params.putString("shoot_way", ctrl.publishModel.mShootWay)

                                        if (ctrl.publishModel.draftId != 0) {
                                            params.putInt(ctrl.publishModel.draftId, "draft_id")
                                        }
                                        if (!TextUtils.isEmpty(ctrl.publishModel.newDraftId)) {
                                            params.putString("new_draft_id", ctrl.publishModel.newDraftId)
                                        }
                                        if (PublishEditHelper3.isTextCreation(ctrl.publishModel)) {
                                            StickerAnalytics2.addParams(ctrl.publishModel, params)
                                        }
                                        if (item.sticker.type == 27) {
                                            params.putString("sticker_type", "music_share_story")
                                        }
                                        EventTracker6.report("prop_delete", params.params)
                                        ctrl.eventLogger.logEvent(null, "drag", 0)
                                    }
                                    // The pin is marked deleted whenever a group existed, even if
                                    // the report was skipped.
                                    pin.deleted = true
                                }
                            }
                        }
                    }
                }
            }
        }

        // This also runs when the hit test was skipped, using whatever hasAppliedTiming held from
        // before.
        if (host.frameLoader != null && !host.hasAppliedTiming) {
            host.veEditor?.let { engine ->
                MainThreadRunner8.runAction(
                    "InfoStickerHelper#move#livewater",
                    engine,
                    StickerItemTask(item, 8)
                )
            }
        }

        host.eventBridge?.onMove(item, x, y, isUp)

        // The editor is flushed only while a drag or an animation is in progress.
        if (host.isDragging() || host.isAnimating()) {
            host.veEditor?.flush()
        }
    }

    // In photo mode, moves the selection back when the released sticker lies outside
    // the vertical band of the image it belongs to.
    private fun reflowAlongCommentLane(item: InfoStickerItem, x: Int, y: Int) {
        // Needs the feature flag, creation mode 2 and album data; otherwise nothing moves.
        if (!DeviceFlags3.isFeatureEnabled()) return
        if (host.publishModel.creationMode != 2) return
        if (host.publishModel.imageAlbumData == null) return

        val targetId = item.sticker.stickerId
        val album = host.publishModel.imageAlbumData ?: return
        val slides = album.imageList ?: return
        val slideCount = slides.size
        var matchedSlide = -1

        // The labelled break stops at the first slide that holds a sticker with the same id; with
        // no match, the method returns.
        outer@ for (idx in 0 until slideCount) {
            val stickers = ListProtector.get(slides, idx).stickerInfo.stickers
            for (s in stickers) {
                if (s.stickerId == targetId) {
                    matchedSlide = idx
                    break@outer
                }
            }
        }
        if (matchedSlide == -1) return

        val aspect = ListProtector.get(slides, matchedSlide).editImageInfo.ratio
        val laneHalfHeight = host.pinHelper.pinHeight / aspect
        val laneCenterY = host.pinHelper.pinY
        val stickerMargin = ViewVisibility4.dpToPx(8f, host.scene.sceneContext)
        val stickerRect = item.bounds

        // For example, pinHeight 900 and ratio 1.5 give laneHalfHeight 600, and with laneCenterY
        // 800 the limits are 700 and 100. A sticker whose top plus margin exceeds 700, or whose
        // bottom minus margin is under 100, counts as crossing.
        val nearCrossing = stickerRect.top + stickerMargin > (laneCenterY + laneHalfHeight) * 0.5f ||
                (stickerRect.bottom - stickerMargin <
                (laneCenterY - laneHalfHeight) * 0.5f)

        val inDeleteZone = host.frameLoader.deleteRect.contains(x, y)
        // A release inside the delete rect, or one within both limits, leaves the selection where
        // it is.
        if (inDeleteZone || !nearCrossing) return

        val pin = host.pinHelper
        val viewportWidth = pin.moveEnd - pin.moveStart
        val imageHeight = pin.dragEnd - pin.dragStart
        // The selected sticker is moved by the lengths of the pin's move range and drag range.
        pin.group.moveBy(pin.selection.selected, viewportWidth, imageHeight)
    }

    private fun raiseCommentLaneSticker(item: InfoStickerItem) {
        val pin = host.pinHelper
        // The raise task is posted only when the pin helper is in pin mode 1 and an editor is
        // present.
        if (pin != null && pin.pinMode == 1) {
            host.veEditor?.let { engine ->
                MainThreadRunner8.runAction(
                    "InfoStickerHelper#move",
                    engine,
                    StickerItemTask(item, 7)
                )
            }
        }
    }

    /**
     * Returns -1 when there is no cache, during an active move (after resetting the cache layout),
     * for a null item, or while dragging or animating; otherwise it returns the cache's checkHit
     * result for the item's points.
     */
    override fun getDeleteStatus(item: InfoStickerItem?, isMoveActive: Boolean, isTouchDown: Boolean): Int {
        val cache = host.thumbnailCache ?: return -1
        if (isMoveActive) {
            cache.resetLayout()
        } else if (item != null && !host.isDragging() && !host.isAnimating()) {
            return cache.checkHit(item.getPoints(host.panelDirty), isTouchDown, false)
        }
        return -1
    }
}
