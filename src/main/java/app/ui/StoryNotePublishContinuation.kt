/*
 * Turns a story note into a published post. First it renders the note's cover off screen into a
 * bitmap. For the avatar-thought type it also renders a second bitmap with the text bubble hidden.
 * It then writes the note's extracted frames to PNG files and builds an edit model from an intent
 * assembled here, which it hands to the publish services. resolve runs these steps strictly in
 * order, and each rendering step suspends until the loader callback resumes it with a bitmap,
 * which may be null. The note model is changed along the way (frame paths, story model link) and
 * is also passed to the publish holder and the status callback.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.AutoSelectedAnchorInfos
import com.ss.android.ugc.aweme.creative.model.CreativeDurationExtra
import com.ss.android.ugc.aweme.creative.model.CreativeFlowData
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.StoryNoteInfoModel
import com.ss.android.ugc.aweme.creative.model.edit.NLEEditModel
import com.ss.android.ugc.aweme.creative.model.publish.PublishConfig
import com.ss.android.ugc.aweme.feed.model.story.AvatarThoughtType
import com.ss.android.ugc.aweme.feed.model.story.createLocalStoryThoughtData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.sticker.data.MentionStruct
import com.ss.android.ugc.aweme.story.note.IStoryThoughtMyDataManager
import com.ss.android.ugc.aweme.story.note.StoryNoteStatusChangeCallback
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds everything one publish needs. The constructor's info is used only to resolve the concat
 * video path. The edit model's creative info comes from config, or from a default when config has
 * none.
 */
class StoryNotePublishContinuation(
    private val context: Context,
    private val user: User,
    private val model: StoryNoteInfoModel,
    private val config: StoryNoteConfig,
    private val info: CreativeInfo
) {

    /**
     * Suspends twice for bitmaps, then does file I/O and publishing on the calling coroutine. An
     * exception from the frame-directory fallback or the cover save ends it before anything is
     * published.
     */
    suspend fun resolve() {
        TraceSection.begin("StoryNotePublishResolver@6547.resolve\$1")
        // The coroutine stays suspended until the lambda handed to AvatarLoadLambda resumes it. If
        // that lambda never runs, resolve waits here until cancelled. Whatever bitmap it delivers,
        // null included, becomes the cover.
        val coverBitmap = suspendCancellableCoroutine<Bitmap?> { cont ->
            val realCover = View.inflate(context, R.layout.fiu, null)
            val realCoverView = realCover.findViewById<StoryNoteCoverView>(R.id.vnb)
            val avatarImageView = realCover.findViewById<ImageView>(R.id.bc8)
            // The bubble is capped at 262 dp wide, so the measure pass below wraps its text within
            // that width.
            val textView = realCover.findViewById<StoryThoughtBubbleTextView>(R.id.vnc).apply {
                setBubbleStyle(BubbleStyle3.NORMAL)
                setMaxWidth(DimensionUtils2.roundToInt(DpConverter2.dpToPx(262F)))
                // With empty text content the bubble is hidden (8 is View.GONE) instead of being
                // drawn empty. Dark mode and small-screen variants are switched off for the
                // rendered cover.
                if (TextChecks.isNotEmpty(model.getTextContent())) {
                    setRichText(model.getTextContent(), model.getRichText())
                    setMentionText(model.getTextExtras())
                    setEnableDarkMode(false)
                    setEnableSmallScreen(false)
                } else {
                    ViewUtils5.setVisibility(this, 8)
                }
                // The star sticker is enabled only when the flag is on and the avatar type maps to
                // the avatar-thought type. Missing avatar info gives a null type, so the sticker
                // stays off.
                if (AvatarFlag.isEnabled()) {
                    val type = model.getAvatarInfo()?.getAvatarType()?.let { AvatarThoughtType.fromInt(it) }
                    setEnableStarSticker(type == AvatarThoughtType.AVATARTYPE_AVATAR_THOUGHT)
                }
            }
            // The inflated view is never attached to a window, so it is measured and laid out by
            // hand at exactly 393 by 687 dp. Without this it would have zero size when drawn.
            realCover.measure(
                View.MeasureSpec.makeMeasureSpec(DimensionUtils2.roundToInt(DpConverter2.dpToPx(393F)), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DimensionUtils2.roundToInt(DpConverter2.dpToPx(687F)), View.MeasureSpec.EXACTLY)
            )
            realCover.layout(0, 0, realCover.measuredWidth, realCover.measuredHeight)
            // Background loading finishes through the callback. The inflated root, cover view and
            // avatar view travel with it together with the resume lambda.
            BackgroundImageLoader.loadBackground(
                user,
                BackgroundModelConverter.toNoteBackground(model.getBackGroundInfo()),
                AvatarLoadLambda(user, model, realCoverView, realCover, { bitmap -> cont.resume(bitmap) }, avatarImageView, 1)
            )
        }
        // The second render happens only when the avatar type equals the avatar-thought value,
        // compared as an int. For any other type, or missing avatar info, avatarBitmap stays null
        // and avatar.png is not written later.
        val avatarBitmap = if (model.getAvatarInfo()?.getAvatarType() != AvatarThoughtType.AVATARTYPE_AVATAR_THOUGHT.getValue()) {
            null
        } else {
            suspendCancellableCoroutine<Bitmap?> {
                View.inflate(context, R.layout.fiu, null).also { avatarView ->
                    val avatarCoverView = avatarView.findViewById<StoryNoteCoverView>(R.id.vnb)
                    val avatarImageView = avatarView.findViewById<ImageView>(R.id.bc8)
                    // Same layout and size as the cover, but with the text bubble hidden (8 is
                    // View.GONE).
                    ViewUtils5.applyVisibility(8, avatarView.findViewById<View>(R.id.vnc))
                    avatarView.measure(
                        View.MeasureSpec.makeMeasureSpec(DimensionUtils2.roundToInt(DpConverter2.dpToPx(393F)), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(DimensionUtils2.roundToInt(DpConverter2.dpToPx(687F)), View.MeasureSpec.EXACTLY)
                    )
                    avatarView.layout(0, 0, avatarView.measuredWidth, avatarView.measuredHeight)
                    BackgroundImageLoader.loadBackground(
                        user,
                        BackgroundModelConverter.toNoteBackground(model.getBackGroundInfo()),
                        AvatarBitmapCallback(model, avatarCoverView, avatarView, { bitmap -> it.resume(bitmap) }, avatarImageView)
                    )
                }
            }
        }

        // Each extracted bitmap is written as frameN.png under story_thought_video, where N is its
        // index. Only paths whose write succeeded are added. For example, with frames 0 to 2 and a
        // failed write at 1, the list is frame0 then frame2, so list positions no longer match
        // indices. A null extracted list gives an empty path list.
        model.setExtractedBitmapPath(ArrayList<String>().apply {
            model.getExtractedBitmap()?.indices?.forEach {
                model.getExtractedBitmap()?.let { bitmaps -> ListProtector.get(bitmaps, it) }?.let { bitmap ->
                    var filesDir: File? = FilesDirCache.cachedDir
                    // The cached directory is reused only when it is set and the cache is enabled.
                    // Otherwise it is re-read from the context for every frame.
                    if (filesDir == null || !FilesDirCache.cacheEnabled) {
                        try {
                            FilesDirCache.cachedDir = context.filesDir
                        } catch (e: Throwable) {
                            // Fall back to the application held by ActivityThread
                            var appContext: Context? = null
                            // Reads the current ActivityThread and its private mInitialApplication
                            // field by reflection. Any failure here only prints a message and
                            // leaves appContext null.
                            try {
                                val activityThread = Class.forName("android.app.ActivityThread")
                                val currentThread = activityThread.getDeclaredMethod("currentActivityThread").invoke(null)
                                val applicationField = activityThread.getDeclaredField("mInitialApplication")
                                applicationField.isAccessible = true
                                val application = applicationField.get(currentThread)
                                if (application !is Application) {
                                    println("Error: mInitialApplication is not an instance of Application")
                                } else {
                                    appContext = application.applicationContext
                                    println("Application context obtained through ActivityThread: $appContext")
                                }
                            } catch (e1: Exception) {
                                println("Error: ${e1.message}")
                            }
                            // With no context from either route, the first failure's message is
                            // rethrown together with the holder's description. This aborts resolve
                            // before any publish.
                            if (appContext == null) {
                                throw Throwable("${e.message}:${AppContextHolder.describe()} applicationContext is null")
                            }
                            FilesDirCache.cachedDir = appContext.filesDir
                            // The recovered context is passed to AppContextHolder as well as used
                            // for the directory.
                            AppContextHolder.setContext(appContext)
                        }
                        filesDir = FilesDirCache.cachedDir
                    }
                    val file = LocalFile(
                        filesDir,
                        "story_thought_video"
                    ).apply {
                        // The directory is made on the first frame that finds it missing; later
                        // frames find it already there.
                        if (exists().not()) {
                            mkdirs()
                        }
                    }
                    val file1 = LocalFile(file, "frame$it.png")
                    // PNG is lossless, so the quality argument 80 does not change the output. use
                    // closes the stream whether compress returns or throws.
                    val absolutePath = try {
                        LocalFileOutputStream(file1).use { os ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 80, os)
                        }
                        file1.absolutePath
                    } catch (e: IOException) {
                        ViewUtils5.logException(e)
                        null
                    }
                    absolutePath?.let { add(it) }
                }
            }
        })

        // This local info shadows the constructor property. It comes from config, or from a
        // default when config has none, and feeds the intent and the workspace.
        val info = config.creativeInfo ?: CreativeIds.createDefault(null)
        val intent = Intent().apply {
            // The default creative model must be put into the intent first, because the next lines
            // read it back from the intent to set its flow data and enter method.
            CreativeModelUtils.putCreativeModelIntoIntent(this, CreativeModelUtils.createDefaultCreativeModel())
            CreationIdUtils.putCreativeInfo(this, info)
            putExtra("workspace", WorkspaceFactory3.createWorkspace(info))
            putExtra("origin", 0)
            CreativeModelUtils.getCreativeModelFromIntent(this).creativeFlowData = CreativeFlowData(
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
            CreativeModelUtils.getCreativeModelFromIntent(this).eventData.shootEnterMethod = ""
            putExtra("shoot_way", "story_note")
            putExtra("content_type", "story_note")
            putExtra("content_source", "upload")
            // The start-of-edit time is stamped when the intent is built.
            putExtra("extra_start_enter_edit_page", System.currentTimeMillis())
            putExtra("extra_import_compile_cost_time", 0L)
        }
        // The edit model is built from this intent, then linked to the note model through its
        // story model.
        val videoPublishEditModel = EditModelFactory("story_note").create(intent).apply {
            setCreationMode(5)
            creativeModel.storyModel.setStoryNoteInfoModel(model)
            val duration = DurationSettings.get().defaultDuration
            // Fixed video metadata of 720 by 1280 with the configured default duration. The
            // preview below uses the same 720 by 1280 size and the same path.
            val videoFileInfo = VideoFileInfo(720, 1280, duration, 30, 0, -1, -1, -1, 30)
            // The path is resolved against the constructor's info through the qualified this, not
            // against the local info declared above.
            val path = ServiceLocator30.get().getStorageService().getPathService()
                .getPath(this@StoryNotePublishContinuation.info, PathScene.CONCAT, "ahdsaofhuof.mp4", true)
            FileChecker.smartCreateNewFile(LocalFile(path))
            setPreviewInfo(
                EditPreviewInfoBuilder(720, 1280, 12)
                    .build(
                        EditVideoSegment(path, null, videoFileInfo)
                    )
            )
            isPrivate = config.isPrivate
            setShootEnterMethod(config.showWay)
            mShootWay = "story"
            creativeFlowData.getShootExtraData()?.setShootEnterFrom(config.uploadPageEntranceType)
            enterFrom = config.uploadPageEntranceType
            // With the gate on, the cover goes through CoverSaver, with 1001 in photo creation
            // mode and 1000 otherwise. With it off, a cover path is generated and the bitmap is
            // saved as PNG, throwing IllegalArgumentException if no path was produced.
            val every = FeatureGate.isEnabled()
            if (every) {
                generateVideoCoverPath(true, -2)
                CoverSaver.saveCover(
                    this,
                    coverBitmap,
                    (if (PublishEditHelper3.isPhotoCreationMode(this)) 1001 else 1000),
                    -1,
                    videoCoverPath,
                    100
                )
            } else {
                generateVideoCoverPath()
                BitmapSaver5.save(
                    coverBitmap,
                    videoCoverPath ?: throw IllegalArgumentException("Required value was null."),
                    Bitmap.CompressFormat.PNG,
                    100
                )
            }
            // Only text extras of type 1 become mention stickers, each as an interact sticker of
            // type 8. Null user id, sec uid and nickname become empty strings, and a missing
            // avatar becomes an empty UrlModel. The nickname fills two MentionStruct fields.
            if (FeatureFlag18.isEnabled() && model.getTextExtras()?.any { it.type == 1 } == true) {
                setMainBusinessData(
                    getMainBusinessContext().withBusinessData(
                        model.getTextExtras()?.filter { it.type == 1 }?.map {
                            InteractStickerStruct().apply {
                                setType(8)
                                setMentionInfo(
                                    MentionStruct(
                                        it.userId ?: "",
                                        it.secUid ?: "",
                                        it.nickname ?: "",
                                        it.nickname ?: "",
                                        it.avatar ?: UrlModel()
                                    )
                                )
                            }
                        } ?: emptyList(),
                        TrackPage.TRACK_PAGE_EDIT
                    )
                )
            }
        }
        // avatar.png sits in the creative info's directory. Its parent directory is created even
        // when there is no avatar bitmap to save.
        val file = LocalFile(
            ServiceLocator30.get().getStorageService().getPathAdapter().getCreativeInfoPath(videoPublishEditModel.getCreativeInfo()),
            "avatar.png"
        ).apply {
            parentFile?.mkdirs()
        }
        avatarBitmap?.let { bitmap ->
            BitmapSaver5.save(bitmap, file.getPath(), Bitmap.CompressFormat.PNG, 100)
        }
        // directly_publish_only is set on the bundle, and the publish start time is stamped just
        // before publishing begins.
        val bundle = MentionExperimentHelper.createBundle(videoPublishEditModel, false)
        videoPublishEditModel.ttStoryUploadModel?.setStartPublishTime(System.currentTimeMillis())
        bundle.putBoolean("directly_publish_only", true)
        val findActivity = ActivityResolver2.findActivity(context)
        // Without an activity found from the context, nothing is published, no callback is
        // registered and resolve only ends its trace.
        if (findActivity != null) {
            // The id returned by startPublish ties the listener to this publish. Right after, the
            // status callback, if present, is told the publish started, with a null creation id,
            // uid or avatar path sent as empty strings.
            val publishId = ServiceManager.get().getService(IExternalService::class.java).publishService().startPublish(findActivity, bundle)
            ServiceManager.get().getService(IExternalService::class.java).publishService().addPublishCallback(
                StoryNotePublishListener(config),
                publishId
            )
            (pluggableSpi(IStoryThoughtMyDataManager::class.java) as StoryNoteStatusChangeCallback?)?.onStoryNotePublishStart(
                createLocalStoryThoughtData(
                videoPublishEditModel.creationId ?: "",
                model.getTextContent(),
                ServiceLocator30.get().getAccountService().getCurrentUser()?.uid ?: "",
                model.getAnimatedAvatarFilePath() ?: "",
                model.getRichText(),
                config.isPrivate,
                model.getAvatarInfo()?.getAvatarType(),
                model.getAvatarInfo()?.getAvatarPrimaryUrlList(),
                model.getAvatarInfo()?.getAvatarSecondaryUrlList(),
                model.getBackGroundInfo().backgroundGeckoId,
                model.getTextExtras()
            ))
            // Publishing proper runs last, after the listener and the status callback are in
            // place.
            ServiceLocator30.get().getPublishService().getStoryPublisher().publish(findActivity, videoPublishEditModel, false, false, ModelHolder(videoPublishEditModel, config, model, 30), null, "video_edit_page")
        }
        // Ends the trace begun at the top. It is reached only when no earlier step threw.
        TraceSection.end("StoryNotePublishResolver@6547.resolve\$1")
    }
}
