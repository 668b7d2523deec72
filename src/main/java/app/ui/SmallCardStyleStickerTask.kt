/*
 * Lays out a forwarded post as three generated stickers around a small video card, then sets up
 * the card's canvas video. Seven coroutines start at once in the caller's scope: video and style
 * downloads, a cover extraction given the video download's Deferred, a background draw given the
 * cover's Deferred, and the comment, origin-tag and title sticker jobs. The sticker results are
 * awaited first and turned into normalized positions that feed an InfoStickerModel. Only after
 * that are the download and background results awaited and applied to canvasVideoData.
 * resultCallback gets false if any sticker is missing or has an empty path, and true only after
 * the final layout is applied.
 */
package app.ui

import android.graphics.RectF
import com.bytedance.ies.nle.editor_jni.NLEPoint
import com.bytedance.ies.nle.editor_jni.NLEStyClip
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Prepares the forward resources for the small card style.
 *
 * Three stickers (comment, origin tag and title) are generated concurrently and laid out
 * around a small video card. The card itself gets a clip fitted to the video's aspect
 * ratio, a background and an animation effect.
 */
class SmallCardStyleStickerTask(
    private val resolver: CommentForwardResolver,
    private val media: ForwardMedia,
    private val model: VideoPublishEditModel,
    private val sessionId: Long,
    private val resultCallback: (Boolean) -> Unit
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        TraceSection.begin("CommentForwardResolver@871e.prepareForwardResSmallCardStyle\$1")
        try {
            val canvasSize = CanvasSizeUtils.getDefaultCanvasSize(resolver.context)
            // The card box is 40% of canvas width by a fixed fraction of its height, truncated to
            // ints; on a 1080x1920 canvas that gives 432x492.
            val clipMaxSize = intArrayOf(
                (canvasSize.width * 0.4f).toInt(),
                (canvasSize.height * 0.2567308f).toInt()
            )
            val creativeInfo = model.creativeInfo
            val context = CommentStickerContext(creativeInfo, resolver)

            // Each dependent job is passed the Deferred of the job it builds on rather than its
            // result, so all jobs can be launched here without waiting.
            val videoDownload = coroutineScope.async {
                downloadSmallCardVideo(media)
            }
            val styleDownload = coroutineScope.async {
                downloadSmallCardStyle()
            }
            val coverExtract = coroutineScope.async {
                extractSmallCardCover(media, videoDownload)
            }
            val canvasBgDraw = coroutineScope.async {
                canvasBgSmallCard(coverExtract)
            }
            val stickerTask = coroutineScope.async {
                commentStickerJob(context)
            }
            val originTagTask = coroutineScope.async {
                commentOriginTagStickerJob(context)
            }
            val titleTask = coroutineScope.async {
                commentOriginVideoTitleStickerJob(clipMaxSize, context)
            }

            val stickerResult = stickerTask.await()
            val tagResult = originTagTask.await()
            val titleResult = titleTask.await()
            val stickerList = listOf(stickerResult, tagResult, titleResult)

            // Once this check passes, the elvis returns below can never fire; they only give the
            // three results non-null types.
            val hasInvalid = stickerList.any { it == null || !EmptyStringChecker.isNotEmpty(it.path) }
            if (hasInvalid) {
                resultCallback.invoke(false)
                return
            }
            stickerResult ?: return
            tagResult ?: return
            titleResult ?: return

            // percentWidth scales sticker bitmap coordinates into canvas space: a 540px-wide
            // sticker on a 1080px canvas gives 0.5. y estimates where the scaled comment block
            // plus the card height would end.
            val percentWidth = (stickerResult.width * 1.0f) / canvasSize.width
            val isRtl = ViewPaddingUtils.isRtl(resolver.context)
            val verticalMargin = CommentStickerGenerator.verticalMargin
            val y = ((verticalMargin + stickerResult.height) * percentWidth + clipMaxSize[1]).toInt()

            var heightRato: Float
            var paddingVertical: Float
            val canvasH = canvasSize.height.toFloat()

            // The top offset is a share of the remaining space. On a 1920px canvas, y >= 1382 uses
            // 0.1 of the full height (192). y from 1152 up uses 0.2 of (1920 - y). Anything lower
            // uses 0.4, so y = 1000 gives 0.4 * 920 = 368.
            if (y >= (0.72f * canvasH).toInt()) {
                paddingVertical = canvasH
                heightRato = 0.1f
            } else {
                val delta = canvasSize.height - y
                val threshold = if (y >= 0.6f * canvasH) 0.2f else 0.4f
                paddingVertical = delta.toFloat()
                heightRato = threshold
            }
            val finalHeightRatio = paddingVertical * heightRato

            // scaled sticker rect in canvas space
            val scaledRect = requireNotNull(stickerResult.rect)
            // Only top gets finalHeightRatio added; bottom is rebuilt from the scaled height so
            // the rect keeps its size.
            val scaledLeft = scaledRect.left * percentWidth
            val scaledRight = scaledRect.right * percentWidth
            val scaledTop = scaledRect.top * percentWidth + finalHeightRatio
            val scaledBottom = (scaledRect.bottom - scaledRect.top) * percentWidth + scaledTop

            val stickerCenterY = finalHeightRatio + stickerResult.height * percentWidth / 2.0f

            // The head point is the comment sticker's center, normalized: x is fixed at the
            // horizontal middle and y is a fraction of canvas height.
            val headCenterPoint = floatArrayOf(0.5f, stickerCenterY / canvasH)
            val verticalNormalizedRect = RectF(scaledLeft, scaledTop, scaledRight, scaledBottom)
            var verticalRect = PositionedRect(verticalNormalizedRect, headCenterPoint)

            // small card dimensions
            val cardWidth = clipMaxSize[0]
            val cardHeight = clipMaxSize[1]
            val margin = CommentStickerGenerator.horizontalMargin
            // In RTL the card is mirrored to the right edge with the same scaled margin.
            val cardLeft = if (!isRtl) margin * percentWidth
            else canvasSize.width.toFloat() - cardWidth.toFloat() - margin * percentWidth

            val canvasH2 = canvasSize.height.toFloat()
            // points[1] * canvasH2 gives back stickerCenterY, so the card starts half a sticker
            // plus the scaled vertical margin below that center, which is under the sticker's
            // bottom.
            val cardTop = verticalRect.points[1] * canvasH2 +
                stickerResult.height * percentWidth / 2.0f + verticalMargin * percentWidth

            // card offset from the canvas center, normalized to the canvas size
            val canvasW = canvasSize.width.toFloat()
            // Offsets are measured from a centered card and divided by the canvas size. With width
            // 1080, card 432 and cardLeft 40, x is -(324 - 40) / 1080 ≈ -0.263; negative means
            // left of center.
            val cardOffsetX = -((canvasSize.width - cardWidth) / 2.0f - cardLeft) * 1.0f / canvasW
            val cardOffsetY = -((canvasSize.height - cardHeight) / 2.0f - cardTop) / canvasH2

            val cardPoint = floatArrayOf(cardOffsetX, cardOffsetY)

            // small card rect (in canvas space)
            val smallCardRect = RectF(
                cardLeft, cardTop,
                cardLeft + cardWidth, cardTop + cardHeight
            )
            // These offsets are reused later as the transform translation and in the final layout
            // rect.
            val smallCardRectObj = PositionedRect(smallCardRect, cardPoint)

            // the comment sticker sits right above the card
            verticalRect = PositionedRect(
                RectF(
                    verticalRect.rect.left,
                    smallCardRect.top - verticalRect.rect.height() - NumberUtils.roundToInt(DpConverter.dpToPx(20)),
                    verticalRect.rect.right,
                    smallCardRect.top
                ),
                verticalRect.points
            )

            // originTag small sticker position
            val originTagLeft = if (!isRtl) margin * percentWidth
            else canvasSize.width - tagResult.width * 1.0f - margin * percentWidth
            // The tag center is nudged 10dp inward from its edge (negative in RTL). Its top sits
            // 8dp below the card's top edge, so the tag overlaps the card.
            val originTagX = originTagLeft + tagResult.width * 1.0f / 2.0f +
                NumberUtils.roundToInt(DpConverter.dpToPx(if (isRtl) -10 else 10))
            val originTagY = smallCardRect.top + tagResult.height * 1.0f / 2.0f +
                NumberUtils.roundToInt(DpConverter.dpToPx(8))
            val originTagCxNorm = originTagX / canvasSize.width
            val originTagCyNorm = originTagY / canvasSize.height
            val originTagPoint = floatArrayOf(originTagCxNorm, originTagCyNorm)

            // title small sticker position, below the card
            val titleLeft = if (!isRtl) margin * percentWidth
            else canvasSize.width - titleResult.width * 1.0f - margin * percentWidth
            // The title is centered half its own height below the card's bottom, with no extra dp
            // nudge.
            val titleX = titleLeft + titleResult.width * 1.0f / 2.0f
            val titleY = smallCardRect.bottom + titleResult.height * 1.0f / 2.0f
            val titlePoint = floatArrayOf(titleX / canvasSize.width, titleY / canvasH2)

            // build InfoStickerModel
            val path = ServiceLocator.get().services().getPathService()
                .resolvePath(model.creativeInfo, PathType.INFO_STICKER, "", true)
            val infoStickerModel = InfoStickerModel(path)

            // The comment sticker is placed by verticalRect.points, which still hold the head
            // center computed earlier; moving the rect above the card left them unchanged.
            val comSticker = StickerUtils.buildSticker(stickerResult, canvasSize, verticalRect.points, percentWidth)
            infoStickerModel.addSticker(comSticker)

            val titleSticker = StickerUtils.buildSticker(titleResult, canvasSize, titlePoint, percentWidth)
            infoStickerModel.addSticker(titleSticker)

            val originTagSticker = StickerUtils.buildSticker(tagResult, canvasSize, originTagPoint, percentWidth)
            infoStickerModel.addSticker(originTagSticker)

            model.infoStickerModel = infoStickerModel

            // Downloads and the background draw are awaited only here, so they keep running while
            // the sticker layout is computed.
            val downloadRet = videoDownload.await()
            val styleRet = styleDownload.await()
            val bgResult = canvasBgDraw.await()

            val canvasVideoData = model.canvasVideoData
            if (canvasVideoData != null) {
                canvasVideoData.setSourceInfo(mutableListOf(downloadRet.downloadPath))

                val clip = NLEStyClip()
                val videoPath = downloadRet.downloadPath
                val sizeArr = intArrayOf(0, 0)
                // The retriever is released in finally whether reading succeeds or not. Read
                // failures are logged and leave 0 in sizeArr.
                val retriever = MediaFileUtils.createRetriever(videoPath)
                try {
                    val w = MediaRetrieverUtils.getVideoWidth(retriever)
                    if (w != null) sizeArr[0] = w.toInt()
                    val h = MediaRetrieverUtils.getVideoHeight(retriever)
                    if (h != null) sizeArr[1] = h.toInt()
                } catch (e: Exception) {
                    ExceptionLogger.log(e)
                } finally {
                    try { retriever.release() } catch (e: Exception) { ExceptionLogger.log(e) }
                }
                val vw = sizeArr[0]
                val vh = sizeArr[1]
                // If the height stays 0, the ratio is infinite and the wide branch runs. If both
                // stay 0, 0/0 is NaN, the comparison is false and the tall branch runs.
                val videoRatio = vw.toFloat() / vh.toFloat()
                val clipRatio = clipMaxSize[0].toFloat() / clipMaxSize[1].toFloat()

                // In the wide case x is bounded to ±s and y spans ±1. A 1920x1080 video gives tx =
                // 1080 * 156 / 178 ≈ 946.5 and s ≈ 0.493.
                if (videoRatio > clipRatio) {
                    // wide video
                    val tx = vh * 156.0f / 178.0f
                    val s = tx / vw
                    clip.LJFF(NLEPoint().apply { LIZLLL(-s); LJ(1.0f) })
                    clip.LJ(NLEPoint().apply { LIZLLL(-s); LJ(-1.0f) })
                    clip.LJII(NLEPoint().apply { LIZLLL(s); LJ(1.0f) })
                    clip.LJI(NLEPoint().apply { LIZLLL(s); LJ(-1.0f) })
                } else {
                    // tall video
                    val totalW = canvasSize.width.toFloat()
                    // mult reduces to 1.1410257 * vw / vh. On a 1080x1920 canvas, a 720x1280 video
                    // gives mult ≈ 0.642 and mult2 = 178 * 1080 / 156 / 1920 ≈ 0.642, so y spans
                    // about ±0.642 while x spans ±1.
                    val mult = 1.1410257f * totalW / (vh.toFloat() * 1.0f / vw.toFloat() * totalW)
                    val mult2 = 178.0f * totalW / 156.0f / canvasSize.height
                    val s = Math.max(mult, mult2)
                    clip.LJFF(NLEPoint().apply { LIZLLL(-1.0f); LJ(s) })
                    clip.LJ(NLEPoint().apply { LIZLLL(-1.0f); LJ(-s) })
                    clip.LJII(NLEPoint().apply { LIZLLL(1.0f); LJ(s) })
                    clip.LJI(NLEPoint().apply { LIZLLL(1.0f); LJ(-s) })
                }
                canvasVideoData.setNleClip(clip)
                canvasVideoData.getBackground().startColor = bgResult.getStartColor()
                canvasVideoData.getBackground().endColor = bgResult.getEndColor()

                val firstTransform = canvasVideoData.getTransformList()?.firstOrNull()
                // Only the first transform is configured; without one, animation, scale and
                // position are left untouched.
                if (firstTransform != null) {
                    // A null effect leaves both the animation path and the effect id as empty
                    // strings.
                    val animPath = styleRet.effect?.getUnzipPath() ?: ""
                    firstTransform.setAnimPath(animPath)
                    val effectId = styleRet.effect?.getEffect_id() ?: ""
                    firstTransform.setEffectId(effectId)
                    // A scale of 0.4 matches the card's 0.4 share of canvas width, and the
                    // translation reuses the card's normalized center offsets.
                    firstTransform.setScaleFactor(0.4f)
                    val pts = smallCardRectObj.points
                    firstTransform.setTransX(pts[0])
                    firstTransform.setTransY(pts[1])
                }
            }

            // Stickers are reset before applyLayout receives the comment rect and the card rect
            // together.
            StickerUtils.resetStickers(model)
            // card area extended downwards by the title sticker's height
            val finalPts = floatArrayOf(smallCardRectObj.points[0], smallCardRectObj.points[1])
            val finalRect = PositionedRect(
                RectF(
                    smallCardRectObj.rect.left,
                    smallCardRectObj.rect.top,
                    smallCardRectObj.rect.right,
                    smallCardRectObj.rect.bottom + titleResult.height.toFloat()
                ),
                finalPts
            )
            StickerUtils.applyLayout(model, canvasSize, verticalRect, finalRect)
            // Success is reported only after the layout is applied. Any exception above skips both
            // callbacks, and only the trace section is closed.
            resultCallback.invoke(true)
        } finally {
            TraceSection.end("CommentForwardResolver@871e.prepareForwardResSmallCardStyle\$1")
        }
    }
}
