/*
 * Fills in the base manager's steps for sharing a video to a story, with String as the prepared
 * data. getSource takes videoSharingData from the DSL. prepareShareData hands the input's primary
 * and backup URLs to a StoryVideoDownloader and returns its string, and buildShareIntent uses that
 * string as the video URI. processStory calls prepareShareData before buildShareIntent, so the
 * intent is built from the download result, which must be non-null. The intent carries a creative
 * model holding preview, import and mention-sticker data, along with the CreativeInfo and fixed
 * extras.
 */
package app.ui

import android.content.Context
import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.AutoSelectedAnchorInfos
import com.ss.android.ugc.aweme.creative.model.CreativeDurationExtra
import com.ss.android.ugc.aweme.creative.model.CreativeFlowData
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.NLEEditModel
import com.ss.android.ugc.aweme.creative.model.publish.PublishConfig
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.vesdk.VEUtils

/**
 * Manager for sharing videos to story (SharedVideo)
 */
class SharedVideoStoryManager : OpenStoryBaseManager<String>() {

    /**
     * Turns the collected URLs into the string that becomes the video URI.
     */
    val mentionResolver = StoryVideoDownloader()

    override fun getSource(openStoryDsl: OpenStoryComposerDsl): AddToStoryVideoInput? = openStoryDsl.videoSharingData

    override fun getMissingDataMessage() = "No video sharing data provided"

    /**
     * sourceData must be an AddToStoryVideoInput and data must be non-null; otherwise the cast or
     * the !! throws. When basic settings are missing, each one falls back to the same value
     * OpenStoryBasicModel uses as its default.
     */
    override fun buildShareIntent(creativeInfo: CreativeInfo, data: String?, openStoryDsl: OpenStoryComposerDsl, sourceData: Any?): Intent {
        val input = sourceData as AddToStoryVideoInput
        val videoUri = data!!
        val shootWay = openStoryDsl.basic?.shootWay
        val shootEnterMethod = openStoryDsl.basic?.enterMethod
        val enterFrom = openStoryDsl.basic?.enterFrom
        val stickers = input.mentionStickers

        // A default creative model is stored first, so that getCreativeModel below has a model to
        // fill.
        val intent = Intent().also { intent ->
            // Put default creative model
            CreativeModelUtils.putCreativeModelIntoIntent(
                intent,
                CreativeModelUtils.createDefaultCreativeModel()
            )
        }

        // Put CreativeInfo
        CreationIdUtils.putCreativeInfo(intent, creativeInfo)

        // Build edit preview info
        val fileInfo = EditPreviewHelper.probeVideoFileInfo(videoUri)
        val initialSegment = EditVideoSegment(videoUri, null, fileInfo)
        // The preview is sized to the current display's width and height in pixels.
        val displayMetrics = ResourceHelper4.getResources2().displayMetrics
        val previewBuilder = EditPreviewBuilder(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels,
            12
        )
        val previewInfo = previewBuilder.build(initialSegment)

        // Build import video info
        val infoArray = IntArray(10)
        val importVideoInfos = ArrayList<ImportVideoInfo>()
        val ret = VEUtils.getVideoFileInfo(videoUri, infoArray)
        // Import info is added only when getVideoFileInfo returns 0. On any other return code the
        // list stays empty and still replaces importInfoList.
        if (ret == 0) {
            // The same value is passed for both duration parameters below.
            val duration = infoArray[3].toLong()
            importVideoInfos.add(
                ImportVideoInfo(
                    infoArray[0],
                    infoArray[1],
                    infoArray[6],
                    infoArray[8],
                    videoUri,
                    duration,
                    duration,
                    null,
                    null,
                    infoArray[7],
                    1.0f,
                    videoUri,
                    videoUri,
                    false,
                    null,
                    null,
                    0L
                )
            )
        }

        // Fill the creative model
        val creativeModel = CreativeModelUtils.getCreativeModel(intent)
        // The preview and import lists are set on the model read back from the intent. The extras
        // below reuse creativeInfo's creation id and stamp the current time.
        creativeModel.editModel.editPreviewInfo = previewInfo
        creativeModel.albumModel.importInfoList = importVideoInfos
        // Mention stickers are created only when the input has some, and they are placed against
        // the screen size passed as a width and height pair.
        if (!stickers.isEmpty()) {
            val mentionStickers = MentionStickerFactory.createMentionStickers(
                stickers,
                Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
            )
            creativeModel.stickerModel.mentionStickerModel.addAll(mentionStickers)
        }

        // Put default parameters
        intent
            .putExtra("workspace", WorkspaceFactory3.create(creativeInfo))
            .putExtra("origin", 0)
            .putExtra("creation_id", creativeInfo.creationId)
            .putExtra("shoot_way", shootWay ?: "add_to_story")
            .putExtra("content_type", "share")
            .putExtra("content_source", "upload")
            .putExtra("extra_start_enter_edit_page", System.currentTimeMillis())

        // Creative flow data
        val creativeFlowData = CreativeFlowData(
            null, null, null, null, null, null,
            AutoSelectedAnchorInfos(null, null, null, null, null, null),
            null,
            CreativeDurationExtra(0L, 0L, 0L),
            null,
            NLEEditModel(false, true),
            false,
            null,
            null,
            PublishConfig(0)
        )
        // The flow data is mostly empty: zeroed durations, an NLEEditModel built with false and
        // true, and a PublishConfig of 0.
        creativeModel.creativeFlowData = creativeFlowData

        // Event data falls back to click and open_story when basic settings are missing.
        creativeModel.eventData.also { eventData ->
            eventData.shootEnterMethod = shootEnterMethod ?: "click"
            eventData.enterFrom = enterFrom ?: "open_story"
        }

        return intent
    }

    /**
     * Casts sourceData, so a source that is not an AddToStoryVideoInput throws ClassCastException;
     * the context is not used.
     */
    override suspend fun prepareShareData(context: Context, sourceData: Any?, creativeInfo: CreativeInfo): String? {
        return collectAndResolveMentions(sourceData as AddToStoryVideoInput, creativeInfo)
    }

    /**
     * Gathers up to two URLs, primary first. For example, with a blank videoUrl and a set
     * backupVideoUrl, the list holds only the backup; with both null, the list is empty and is
     * still passed to the downloader.
     */
    suspend fun collectAndResolveMentions(input: AddToStoryVideoInput, info: CreativeInfo): String? {
        // Collect the non-blank video addresses of the input
        val videoUrls = ArrayList<String>()
        val videoUrl = input.videoUrl
        if (videoUrl != null && !videoUrl.isBlank()) {
            videoUrls.add(videoUrl)
        }
        val backupVideoUrl = input.backupVideoUrl
        if (backupVideoUrl != null && !backupVideoUrl.isBlank()) {
            videoUrls.add(backupVideoUrl)
        }
        // The downloader's result is returned unchanged; a null here makes buildShareIntent throw
        // on data!!.
        return mentionResolver.downloadStoryVideo(videoUrls, info)
    }
}
