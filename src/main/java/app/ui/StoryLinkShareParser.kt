/*
 * Launches the editor for a story carrying a link anchor built from external shared content.
 * shareLinkStory requires externContentShareStoryData, suspends in createCanvasVideoData until an
 * image prefetch listener resumes with canvas data, builds the intent with createIntent, then
 * launches it from a new scope after switching to the main dispatcher. createIntent mirrors the
 * music story setup with a default creative model, workspace and empty placeholder preview, and
 * adds one link anchor sticker from the attribution struct. Any RuntimeException along the way is
 * logged and turned into a failure toast.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.attributionlink.model.AttributionLinkStoryAnchorStruct
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat
import com.ss.android.ugc.aweme.composer.model.ExternalContentShareStoryInputData
import com.ss.android.ugc.aweme.creative.compileConfig.CompileConfigResolution
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkAnchorModel
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class StoryLinkShareParser(
    val config: CreationConfigModelCompat,
) {

    companion object {
        private const val TAG = "StoryLinkShareParser"
    }

    /**
     * The RuntimeException catch also covers the missing-path failure, requireNotNull's
     * IllegalArgumentException and coroutine cancellation, since CancellationException extends
     * IllegalStateException.
     */
    suspend fun shareLinkStory(context: Context) {
        val creativeInfo = CreativeInfo(config.basic?.creationId ?: CreativeInfoFactory.generateUuid())
        val externContentShareStoryData = config.externContentShareStoryData
        if (externContentShareStoryData == null) {
            MainThreadUtils.post { ToastUtils.showFailed() }
            return
        }
        try {
            val canvasVideoData = createCanvasVideoData(context, externContentShareStoryData, creativeInfo)
            // The anchor struct is required; a null here throws and is handled by the catch below.
            val intent = createIntent(creativeInfo, canvasVideoData, requireNotNull(config.linkShare?.shareContext?.attributionLinkStoryAnchorStruct))
            val mainDispatcher = Dispatchers.Main
            // The launch runs in a newly created scope, so it is not tied to the caller's scope,
            // and it switches to Main before starting the activity.
            CoroutineScopeFactory.create(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    ActivityLauncher.launch(context, intent)
                }
            }
        } catch (e: java.lang.RuntimeException) {
            ToolsLog.info(TAG, "Exception: $e")
            MainThreadUtils.post { ToastUtils.showFailed() }
        }
    }

    /**
     * Completes only when ImagePrefetchListener resumes the continuation, or fails at once when no
     * content path is given.
     */
    suspend fun createCanvasVideoData(
        context: Context,
        externContentShareStoryInputData: ExternalContentShareStoryInputData,
        creativeInfo: CreativeInfo,
    ): CanvasVideoData = suspendCancellableCoroutine { continuation ->
        val contentUri = externContentShareStoryInputData.contentUri
        if (contentUri != null) {
            val decodedUri = if (!contentUri.startsWith("content://") && !contentUri.startsWith("file://")) {
                Uri.fromFile(ProtectedFile(contentUri))
            } else {
                UriProtector.parse(contentUri)
            }
            val builder = ImageRequestFactory.create(decodedUri)
            builder.context = context
            builder.setTag(StoryLinkShareParser::class.simpleName)
            builder.prefetchWithListener(ImagePrefetchListener(creativeInfo, this, continuation))
        } else {
            continuation.resumeWithException(RuntimeException("Image path is not provided"))
        }
    }

    /**
     * Unlike the music builder, this also stores the workspace in the creative model and sizes the
     * preview from the target resolution.
     */
    fun createIntent(
        creativeInfo: CreativeInfo,
        canvasVideoData: CanvasVideoData,
        attributionLinkStoryAnchorStruct: AttributionLinkStoryAnchorStruct,
    ) = Intent().run {
        CreativeModelUtils.putCreativeModelIntoIntent(this, CreativeModelUtils.createDefaultCreativeModel())
        val workspace = WorkspaceFactory.create(creativeInfo)
        CreativeModelUtils.getCreativeModel(this).musicBuzModel.needAddRecent = true
        putExtra("creation_id", creativeInfo.creationId)
        putExtra("shoot_way", config.basic?.track?.shootWay)
        CreativeModelUtils.getCreativeModel(this).canvasVideoData = canvasVideoData
        CreativeModelUtils.getCreativeModel(this).workspace = workspace
        putExtra("workspace", workspace)
        // The share context extra is added only when linkShare is present.
        config.linkShare?.also {
            putExtra("extra_share_context", it.shareContext)
        }
        // placeholder preview info backed by a newly created empty file
        val targetResolution = CompileConfigResolution()
        val videoFileInfo = VideoFileInfo(
            targetResolution.width, targetResolution.height,
            CanvasDurationConfigHolder.config.defaultDuration.toLong(),
            30, 0, -1, -1, -1, 30
        )
        val previewFilePath =
            "${CreativePathUtils.getWorkspaceDir(creativeInfo)}${CreativePathUtils.newFileName(".mp4")}"
        CacheCleaner2.smartCreateNewFile(ProtectedFile(previewFilePath))
        CreativeModelUtils.getCreativeModel(this).editModel.editPreviewInfo = EditPreviewInfoBuilder(
            targetResolution.width, targetResolution.height, 12
        ).build(EditVideoSegment(previewFilePath, null, videoFileInfo))
        // Null fields of the attribution struct become empty strings; the anchor's display icon is
        // taken from the struct's title.
        CreativeModelUtils.getCreativeModel(this).stickerModel.linkStoryAnchorModels.add(
            LinkAnchorModel(
                baseStickerModel = BaseStickerModel(type = StickerType.LINK_ANCHOR),
                jumpUrl = attributionLinkStoryAnchorStruct.fullURL.orEmpty(),
                displayText = attributionLinkStoryAnchorStruct.displayText.orEmpty(),
                displayIcon = attributionLinkStoryAnchorStruct.title.orEmpty(),
            )
        )
        this
    }
}
