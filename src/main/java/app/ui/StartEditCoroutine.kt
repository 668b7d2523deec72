/*
 * Turns the user's selected image into an Intent for the photo canvas editor and hands it to the
 * main thread. The image is decoded from a local file, or fetched through an image request when
 * that fails; with no image, the callback gets false and nothing else happens. Four tasks then run
 * concurrently in the receiver scope, and the sticker task is given the background task's
 * Deferred. Their results fill the shared creative model's add-yours and text sticker lists, the
 * cached frame, and the Intent's info sticker, canvas data, preview info and cover data.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import dmt.av.video.SingleImageCoverBitmapData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

/**
 * 加载所选图片，构建 photo canvas 编辑所需的 Intent，并切到主线程继续处理
 */
suspend fun CoroutineScope.startEdit(
    pd: AICreateParams,
    callback: (Boolean) -> Unit,
    context: HostActivity
) {
    // Each begin is paired with one end, at the early return and at the very end.
    TraceLogger.begin("Text2ImageRouter@d184.startEdit\$1")
    // Drops any earlier frame first; a new one is stored only once the merge succeeds.
    CachedFrameHolder.clearCachedFrame()
    
    val imagePath = pd.aiCreateModel.selectedImage
    // The bitmap is null when no image is selected, when the file can't be decoded, or when the
    // request fails.
    val bitmap: Bitmap? = if (imagePath != null) {
        val uri = UriProtector.parse(imagePath)
        val file = ImageRequestFactory4.instance().getLocalFile(uri)
        // decodeFile also returns null for a file it can't decode, which falls through to the
        // request as well.
        val b = if (file != null && file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
        // 本地文件不可用时通过图片请求异步获取
        b ?: suspendCoroutine { cont ->
            val request = ImageRequestFactory4.newBuilder(uri)
            request.setTag("router")
            // Both callbacks resume with success, so a failure arrives as a null bitmap rather
            // than a thrown exception and ends in callback(false).
            request.preloadAsyncWithListener(object : ImageRequest4.BitmapCallback() {
                override fun onBitmapReady(bmp: Bitmap?) { cont.resumeWith(Result.success(bmp)) }
                override fun onFailure(t: Throwable?) { cont.resumeWith(Result.success(null)) }
            })
        }
    } else null
    
    if (bitmap == null) {
        callback(false)
        TraceLogger.end("Text2ImageRouter@d184.startEdit\$1")
        return
    }
    
    val creativeInfo = pd.context.creativeInfo
    val canvasSize = CanvasSizeUtils.getDefaultCanvasSize(context)
    
    // The four async blocks start at once; stickerDeferred receives bgDeferred itself rather than
    // its result.
    val mergeDeferred = async { Text2ImageMergeTask(context = context, canvasSize = canvasSize, creativeInfo = creativeInfo, originBitmap = bitmap) }
    val bgDeferred = async { CalculateBgTaskCoroutine(bitmap) }
    val stickerDeferred = async { StickerMaterialTask(bgDeferred, context, creativeInfo, canvasSize) }
    val textDeferred = async { TextStickerTaskJob(context, pd, canvasSize) }
    
    // The merge result is a pair of merged bitmap and its file path; merge, background and sticker
    // are awaited in that order, while text waits until after the cover data is built.
    val mergeResult = mergeDeferred.await()
    val mergeBitmap = mergeResult.first
    val path = mergeResult.second
    val bgResult = bgDeferred.await()
    val stickerModel = stickerDeferred.await()
    val colorResult = BitmapColorResult.resolve(mergeBitmap, path, false)
    
    // The same frameId keys the cached frame and the cover data, tying the two together.
    val frameId = UuidUtil.randomUuid()
    if (mergeBitmap != null) {
        CachedFrameHolder.cachedFrame = frameId to mergeBitmap
    }
    
    // The cover reuses the merged image's path and dimensions.
    val coverData = SingleImageCoverBitmapData(
        path,
        mergeBitmap.width.toLong(),
        System.currentTimeMillis(),
        1,
        mergeBitmap.width,
        mergeBitmap.height,
        frameId,
        false
    )
    
    val textStickerModel = textDeferred.await()
    
    // Add-yours 贴纸处理
    val svContext = pd.context
    // Three cases: topic text matching an existing model keeps only that model, reset; unmatched
    // text clears all add-yours state and adds a new model; empty text just clears the state.
    if (StringHelper.isNotEmpty(pd.aiCreateModel.selectedTopicText)) {
        val existing = svContext.creativeModel.stickerModel.addYoursStickerModels
            .firstOrNull { it.topicText == pd.aiCreateModel.selectedTopicText }
        if (existing == null) {
            svContext.creativeModel.stickerModel.addYoursStickerExtras.clear()
            svContext.creativeModel.stickerModel.addYoursStickerModels.clear()
            svContext.creativeModel.stickerModel.addYoursEnterFrom = ""
            svContext.creativeModel.stickerModel.isFromFollowAddYours = false
            // The topic is read again and a model is added only if it is still non-empty.
            pd.aiCreateModel.selectedTopicText?.takeIf { it.isNotEmpty() }?.let { topic ->
                svContext.creativeModel.stickerModel.addYoursStickerModels.add(
                    AddYoursStickerModel(
                        baseStickerModel = BaseStickerModel(type = StickerType.ADD_YOURS),
                        topicID = null,
                        topicText = topic,
                        topicTextFromRecommendTopicList = null,
                        visible = true,
                        editable = false,
                        clickable = false,
                        addYoursInvitees = null,
                        addYoursEnterMethod = "ai_create_entrance",
                        isOperationSet = 0,
                        fontSize = 14f,
                        topicType = 2,
                        followTopicText = null,
                        followTopicId = null,
                        needRemindUserCanChangeTopic = false,
                        isEdited = false,
                        sourceOfTrendsAddYoursInVideo = null,
                        isCandidateState = false,
                        initialRecommendTopicByContent = null,
                        videoCount = null,
                        isSelectedAddYours = true,
                        recommendAyInitialScale = null
                    )
                )
            }
        } else {
            // This branch leaves extras, enter-from and the follow flag as they were, and the list
            // ends up holding just the matched model.
            svContext.creativeModel.stickerModel.addYoursStickerModels.clear()
            val baseStickerModel = existing.baseStickerModel
            // The copy keeps every base field unchanged except the two positional arguments after
            // centerY, which are set to 0.
            svContext.creativeModel.stickerModel.addYoursStickerModels.add(
                existing.copy(
                    baseStickerModel = baseStickerModel.copy(
                        baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type,
                        baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX,
                        baseStickerModel.centerY, 0, 0, baseStickerModel.containerLeft,
                        baseStickerModel.containerTop, baseStickerModel.containerWidth,
                        baseStickerModel.containerHeight, baseStickerModel.mediaWidth,
                        baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath,
                        baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo,
                        baseStickerModel.widthInVideo, baseStickerModel.heightInVideo,
                        baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale,
                        baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime,
                        baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime,
                        baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha,
                        baseStickerModel.highlightState, baseStickerModel.stickerSource,
                        baseStickerModel.keyframes, baseStickerModel.enableNLEChange
                    )
                )
            )
        }
    } else {
        svContext.creativeModel.stickerModel.addYoursStickerExtras.clear()
        svContext.creativeModel.stickerModel.addYoursStickerModels.clear()
        svContext.creativeModel.stickerModel.addYoursEnterFrom = ""
        svContext.creativeModel.stickerModel.isFromFollowAddYours = false
    }
    
    // previewContext is the same object as svContext and pd.context, so the edits below change the
    // caller's creative model.
    val previewContext = svContext
    previewContext.creativeModel.let { cm ->
        cm.stickerModel.textStickerModels.clear()
        textStickerModel?.let { cm.stickerModel.textStickerModels.add(it) }
        cm.aiCreateModel = pd.aiCreateModel
    }
    // The Intent is built from the context only after its sticker lists and aiCreateModel are
    // updated.
    val intent = ServiceLocator.get().photoCanvasService().createPhotoCanvasGoNextIntent(context, previewContext)
    intent.putExtra("content_type", "multi_photo")
    val infoStickerModel = InfoStickerModel(ServiceLocator.get().fileService().pathService.pathFor(creativeInfo, PathScene.INFO_STICKER, "", true))
    infoStickerModel.addSticker(stickerModel)
    intent.fromIntent().infoStickerModel = infoStickerModel
    // The merged image path is used for both lists.
    val canvasData = CanvasVideoData(listOf(path), listOf(path), bgResult, sourceType = 0)
    val transform = CanvasFilterParam()
    transform.clipIndex = 0
    val canvasSize2 = CanvasSizeUtils.getDefaultCanvasSize(context)
    // The vertical offset uses the original bitmap, scaled to canvas width; e.g. bitmap 1000x1000
    // on canvas 500x1000 gives inputScale 2, bh 500, top 250+5=255, transY 0.255.
    val inputScale = bitmap.width * 1.0f / canvasSize2.width
    val bh = bitmap.height / inputScale
    val top = (canvasSize2.height - bh) * 0.5f + 5f
    transform.transY = top / canvasSize2.height
    canvasData.putTransform(transform)
    intent.fromIntent().canvasVideoData = canvasData
    val editPreviewInfoBuilder = EditPreviewBuilder(colorResult.width, colorResult.height, 12)
    // The concat path is the CONCAT scene directory plus a generated .mp4 name, and the file is
    // created before the preview segment points at it.
    val concatPath = "${ServiceLocator.get().fileService().pathService.pathFor(creativeInfo, PathScene.CONCAT, "", true)}${AppPaths.withExtension(".mp4")}"
    smartCreateNewFile(FileRef(concatPath))
    // The video info is sized from colorResult, matching the preview builder above.
    val videoInfo = VideoFileInfo(colorResult.width, colorResult.height, 0L, 30, 0, -1, -1, -1, 30)
    val editPreviewInfoModel = editPreviewInfoBuilder.build(EditVideoSegment(concatPath, null, videoInfo))
    intent.fromIntent().editModel.editPreviewInfo = editPreviewInfoModel
    intent.fromIntent().editModel.singleImageCoverBitmapData = coverData
    
    // 切到主线程处理 intent
    withContext(Dispatchers.Main) {
        // The arguments are (context, intent, callback), which matches another startEdit rather
        // than this one, so this call is not recursive.
        startEdit(context, intent, callback)
    }
    // Reached only after the main-thread block returns.
    TraceLogger.end("Text2ImageRouter@d184.startEdit\$1")
}
