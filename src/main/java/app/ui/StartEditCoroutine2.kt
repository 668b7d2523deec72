/*
 * Starts the edit flow for an edit config: it first fills in challenges, then picks a screen based
 * on the type of the config's media. A single video opens the green screen page or the normal edit
 * page, depending on a share format in its extra bundle. Several videos open the edit page with
 * the list attached. Mixed media are handed to a media-chosen processor as if a pick had just
 * returned. The config is read and changed throughout, including by the work sent to the IO
 * dispatcher, and run wraps all of this in one trace section.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.services.external.ui.EditConfig
import com.ss.android.ugc.aweme.services.external.ui.MultiMedia
import com.ss.android.ugc.aweme.services.external.ui.MultiVideoMedia
import com.ss.android.ugc.aweme.services.external.ui.VideoMedia
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.MediaChosenResultProcessFactory
import com.ss.android.ugc.gamora.editorpro.scheme.activity.EditorProSchemeLoadingActivity

class StartEditCoroutine2(
    private val editServiceImpl: EditServiceImpl2,
    private val config: EditConfig,
    private val context: Context
) {
    suspend fun run() {
        TraceLogger.begin("EditServiceImpl@7fc6.startEdit${'$'}1${'$'}1")
        editMedia()
        TraceLogger.end("EditServiceImpl@7fc6.startEdit${'$'}1${'$'}1")
    }

    private suspend fun editMedia() {
        // When challenge IDs are present, they are handed to HandleChallengeIdTask on the IO
        // dispatcher together with the same config.
        val challengeIds = config.challengeIds
        if (challengeIds != null && challengeIds.isNotEmpty()) {
            CoroutineLauncher6.withDispatcher(CoroutineDispatchers.ioDispatcher, HandleChallengeIdTask(config))
        }

        val challengeNamesToCheck = config.challengeNames
        if (challengeNamesToCheck != null && challengeNamesToCheck.isNotEmpty()) {
            // Builds a new list of the existing challenges followed by one name-only challenge per
            // name, without removing duplicates; existing [A] with names b and c gives [A, b, c].
            val challengeList = ArrayList<AVChallenge>()
            val existingChallenges = config.challenges
            if (existingChallenges != null) {
                challengeList.addAll(existingChallenges)
            }
            val challengeNames = config.challengeNames
            if (challengeNames != null) {
                val iterator = challengeNames.iterator()
                while (iterator.hasNext()) {
                    val name = iterator.next()
                    val challenge = AVChallenge()
                    challenge.challengeName = name
                    challengeList.add(challenge)
                }
            }
            config.challenges = challengeList
        }

        // Without media nothing is opened, although the challenge changes above stay in the
        // config.
        val mediaInfo = config.mediaInfo ?: return

        val targetContext = this.config
        val activityContext = this.context
        when (mediaInfo) {
            is VideoMedia -> {
                // For JSB or deep-link videos, the file is copied on the IO dispatcher when it is
                // not available locally and the creation ID is null, empty or absent from the
                // path; with ID abc and path .../abc/v.mp4, no copy is made.
                if (targetContext.isFromJsbOrDeeplink) {
                    val filePath = (targetContext.mediaInfo as VideoMedia).filePath
                    val creationIdHolder = ValueBox<String>()
                    creationIdHolder.setValue(targetContext.creationId)

                    if (!CacheCleaner2.isLocalFileAvailable(filePath)) {
                        val creationId = creationIdHolder.getValue()
                        if (creationId == null || creationId.isEmpty() || !filePath.contains(creationId, false)) {
                            CoroutineLauncher6.withDispatcher(
                                CoroutineDispatchers.ioDispatcher,
                                ImageCopyCoroutine(creationIdHolder, filePath, targetContext)
                            )
                        }
                    }
                }
                val extraBundle = (targetContext.mediaInfo as VideoMedia).extraBundle
                // The share format is 0 when there is no extra bundle or the key is missing; the
                // resolver turns the number into a ShareFormat.
                var shareFormatInt = 0
                if (extraBundle != null) {
                    shareFormatInt = extraBundle.getInt("open_sdk_share_format", 0)
                }
                val shareFormat = ShareFormatResolver.resolve(shareFormatInt)
                when (shareFormat) {
                    // The green screen page gets the file path, a background-video flag and the
                    // maximum shooting duration as the cut length, but no creative model.
                    ShareFormat.GREEN_SCREEN -> {
                        val filePath = mediaInfo.filePath
                        val intent = EditConfigIntentFactory.createEditIntent(targetContext, false, activityContext)
                        val mediaBundle = mediaInfo.extraBundle
                        if (mediaBundle != null) {
                            intent.putExtras(mediaBundle)
                        }
                        val listener = targetContext.onEnterEditListener
                        intent.putExtra("file_path", filePath)
                        intent.putExtra("from_background_video", true)
                        intent.putExtra("cut_video_max_length", ServiceLocator30.getInstance().settings.maxDurationResolver.maxShootingDuration)
                        SchemeRouter4.getInstance().openGreenScreenPage(activityContext, intent, listener)
                    }
                    // The normal edit page also gets the creative model built from the config, and
                    // a scheme loading activity is finished after the page is opened.
                    ShareFormat.DEFAULT -> {
                        val filePath = mediaInfo.filePath
                        val intent = EditConfigIntentFactory.createEditIntent(targetContext, false, activityContext)
                        val mediaBundle = mediaInfo.extraBundle
                        if (mediaBundle != null) {
                            intent.putExtras(mediaBundle)
                        }
                        val shortVideoContext = EditServiceImpl2.buildShortVideoContext(targetContext)
                        CreativeModelUtils.putCreativeModelIntoIntent(intent, shortVideoContext.creativeModel)
                        val listener = targetContext.onEnterEditListener
                        intent.putExtra("file_path", filePath)
                        intent.getBooleanExtra("extra_enter_from_live", false)
                        SchemeRouter4.getInstance().openEditPage(activityContext, intent, listener)

                        if (activityContext is EditorProSchemeLoadingActivity) {
                            (activityContext as BaseActivity).finish()
                        }
                    }
                    else -> {}
                }
            }
            is MultiVideoMedia -> {
                val videoMedias = mediaInfo.videoMedias
                // true is passed on the multi-item paths and false on the single-video ones.
                val intent = EditConfigIntentFactory.createEditIntent(targetContext, true, activityContext)
                val extraBundle = mediaInfo.extraBundle
                if (extraBundle != null) {
                    intent.putExtras(extraBundle)
                }
                val requestCode = targetContext.requestCode
                val listener = targetContext.onEnterEditListener

                // The video media list is sent as a single Serializable extra.
                intent.putExtra("open_sdk_import_media_list", videoMedias as java.io.Serializable?)
                SchemeRouter4.getInstance().openEditPage(activityContext, intent, listener)
            }
            is MultiMedia -> {
                val shortVideoContext = EditServiceImpl2.buildShortVideoContext(targetContext)
                if (targetContext.isFromJsbOrDeeplink) {
                    // For JSB or deep-link sources with a non-empty list, the items are copied on
                    // the IO dispatcher using the config's creation ID, or a new UUID when that ID
                    // is null or empty.
                    val multiMediaSourceList = (targetContext.mediaInfo as? MultiMedia)?.medias
                    if (multiMediaSourceList != null && !multiMediaSourceList.isEmpty()) {
                        val creationId = targetContext.creationId
                        val effectiveCreationId = if (creationId != null && creationId.isNotEmpty()) creationId else CreativeIds.generateUuid()
                        CoroutineLauncher6.withDispatcher(
                            CoroutineDispatchers.ioDispatcher,
                            MultiMediaCopyCoroutine(multiMediaSourceList, targetContext, effectiveCreationId)
                        )
                    }
                }

                val medias = mediaInfo.medias
                val intent = EditConfigIntentFactory.createEditIntent(targetContext, true, activityContext)
                val mediaBundle = mediaInfo.extraBundle
                if (mediaBundle != null) {
                    intent.putExtras(mediaBundle)
                }
                // 13: a single video, 2: several media with at least one video, 11: otherwise
                var chooseType: Int
                if (medias.size == 1) {
                    val singleMedia = ListProtector.get(medias, 0)
                    chooseType = if (singleMedia.isVideo) 13 else 11
                } else {
                    chooseType = if (medias.isEmpty()) {
                        11
                    } else {
                        var hasVideo = false
                        for (m in medias) {
                            if (m.isVideo) {
                                hasVideo = true
                                break
                            }
                        }
                        if (hasVideo) {
                            for (m in medias) {
                                if (UriUtils6.isImagePath(m.path, false, null)) {
                                    // In a mixed list, each image path gets placeholder values of
                                    // 3000 ms and 720 by 1280; a single item or a list of images
                                    // only is left unchanged. For [image, video], the image gets
                                    // these values and the type is 2.
                                    m.duration = 3000
                                    m.width = 720
                                    m.height = 1280
                                }
                            }
                            2
                        } else {
                            11
                        }
                    }
                }
                // When no activity can be resolved from the context, no processor is created and
                // the final call does nothing, so no page opens.
                val activityCtx = TuxDialogHelper.resolveActivity(activityContext)
                val processor = if (activityCtx != null) {
                    MediaChosenResultProcessFactory.getInstance().createProcessor(
                        activityCtx,
                        null,
                        chooseType,
                        MinDurationConfig.getMinDuration(),
                        -1L
                    )
                } else {
                    null
                }
                intent.putExtra("key_short_video_context", shortVideoContext)
                intent.putExtra("key_choose_media_data", medias)
                // The moment of entering the edit page is stored as the current wall-clock time in
                // milliseconds.
                intent.putExtra("extra_start_enter_edit_page", System.currentTimeMillis())
                CreationIdUtils.putCreativeInfo(intent, shortVideoContext.creativeInfo)
                // The intent is passed to the processor as a result with request code 1 and result
                // code -1, which is the value of RESULT_OK.
                processor?.onActivityResult(1, -1, intent)
            }
            else -> {
                // Other media types open nothing.
                return
            }
        }
    }
}
