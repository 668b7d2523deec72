/*
 * Decides whether a video may be shared to a story, launches the forward editor for videos,
 * comments and batch previews, and reports share events, keeping all state in one process-wide
 * object. A forward count and source id recorded by reportForward are consumed by getForwardCount,
 * promoted by refreshForwardState, marked adopted by dismissForwardDialog and then matched against
 * a video in canForward. Separately, prepareForward holds the original video so that markForwarded
 * can map the new story id to it and removeForwardDraft can undo that mapping. Per-user flags live
 * in Keva under keys suffixed with the current user id.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.keva.Keva
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.getIsUserInVideoMention
import com.ss.android.ugc.aweme.feed.model.updateAwemeShareToStoryStatusWhenDeleted
import com.ss.android.ugc.aweme.feed.model.updateAwemeShareToStoryStatusWhenShared
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.story.forward.ForwardImageDownloader
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader
import com.ss.android.ugc.aweme.services.story.forward.ForwardVideoPlayerCacheProvider
import com.ss.android.ugc.aweme.services.story.forward.ICreativeForwardService
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService

object StoryShareManager : ForwardService {

    /**
     * Appends the current user id directly after the base key with no separator, so
     * "is_first_share_to_story_" for user 123 becomes "is_first_share_to_story_123", and each
     * account keeps its own flags.
     */
    private fun userScopedKey(baseKey: String): String {
        return buildString {
            append(baseKey)
            append(accountService().curUserId)
        }
    }

    /**
     * Sends the block reason's numeric id under "reason"; isForwardable calls this for every
     * refusal except the disabled switch.
     */
    private fun reportNotShowingReason(reason: ShareBlockReason) {
        val builder = ParamsBuilder()
        builder.putInt(reason.id, "reason")
        EventTracker.trackEventAll("share_to_story_entrance_not_showing", builder.params)
    }

    override val mediaDownloader: ForwardMediaDownloader = AwemeMediaFactory
    override val videoPlayerCacheProvider: ForwardVideoPlayerCacheProvider = AwemeMediaFactory

    // A new downloader for every caller
    override val imageDownloader: ForwardImageDownloader
        get() = AwemeImageDownloader()

    private val kevaLazy: Keva by lazy { KevaUtils.defaultKeva }

    /**
     * Reads true when nothing has been stored for the current user; only resetForwardSession
     * writes this key, and it writes false.
     */
    override val isForwardInProgress: Boolean
        get() = kevaLazy.getBoolean(userScopedKey("public_comment_to_story_guide_status"), true)

    /**
     * Read from config once on first use, so later config changes are not seen for the life of the
     * process.
     */
    private val longVideoThresholdLazy: Long by lazy {
        StoryForwardConfig.longVideoThreshold
    }

    /**
     * Maps a forward id to its count and source id; entries live until getForwardCount consumes
     * them.
     */
    private val forwardIdMapLazy by lazy {
        HashMap<Long, Pair<Long, String?>>()
    }

    /**
     * Stays -1 until setForwardId is called.
     */
    private var lastForwardId: Long = -1L

    override fun setForwardId(forwardId: Long) {
        lastForwardId = forwardId
    }

    override fun getForwardId(): Long {
        return lastForwardId
    }

    override fun reportForward(forwardId: Long, forwardCount: Long, forwardSource: String) {
        // A second report for the same id replaces the earlier count and source.
        forwardIdMapLazy[forwardId] = forwardCount to forwardSource
    }

    /**
     * Holds the source id taken from the last consumed count until refreshForwardState moves it
     * into lastShareSourceId.
     */
    private var pendingSourceId: String = ""

    /**
     * Each entry can be read once: the first call removes it and stashes its source, with null
     * becoming an empty string, and later calls return -1. Example: after reportForward(7, 3,
     * "a1"), getForwardCount(7) returns 3 and sets pendingSourceId to "a1"; calling it again
     * returns -1 and leaves pendingSourceId unchanged.
     */
    override fun getForwardCount(forwardId: Long): Long {
        return forwardIdMapLazy[forwardId]?.let {
            forwardIdMapLazy.remove(forwardId)
            pendingSourceId = it.second ?: ""
            it.first
        } ?: -1L
    }

    private var hasAdoptedLastShare: Boolean = false

    private var lastShareSourceId: String = ""

    /**
     * Starts a new round: the pending source becomes the one canForward will match, it is not yet
     * adopted, and the pending slot is emptied so it is promoted only once.
     */
    override fun refreshForwardState() {
        hasAdoptedLastShare = false
        lastShareSourceId = pendingSourceId
        pendingSourceId = ""
    }

    override fun clearAdoptedFlag() {
        hasAdoptedLastShare = false
    }

    /**
     * Marks the current source as adopted only when one exists and was not already adopted; with
     * an empty source the flag stays false and canForward will refuse.
     */
    override fun dismissForwardDialog() {
        if (lastShareSourceId.isEmpty()) return
        if (hasAdoptedLastShare) return
        hasAdoptedLastShare = true
    }

    /**
     * A match clears both the source and the adopted flag, so the next call fails. An unadopted
     * state, an invalid page or a mismatched aweme id clears only the source. Example: with source
     * "a1" adopted and a valid page, an aweme with aid "a1" returns true, while one with aid "b2"
     * returns false.
     */
    override fun canForward(host: Fragment, aweme: Aweme?): Boolean {
        "forceInitialStartZero: " + "hasAdoptedLastShareToStorySourceId = $hasAdoptedLastShare, " +
                "lastShareToStorySourceId = $lastShareSourceId, aweme?.aid = ${aweme?.aid}"
        if (!hasAdoptedLastShare) {
            lastShareSourceId = ""
            return false
        }
        if (!PageParamsHelper.isPageValid(host)) {
            lastShareSourceId = ""
            return false
        }
        return when (aweme?.aid) {
            lastShareSourceId -> {
                hasAdoptedLastShare = false
                lastShareSourceId = ""
                true
            }

            else -> {
                "forceInitialStartZero return false: other, aweme?.userStory = ${aweme?.userStory}"
                lastShareSourceId = ""
                false
            }
        }
    }

    //转发的原video
    private var pendingShareAweme: Aweme? = null

    /**
     * Synchronized with prepareForward and markForwarded, which share the cache and the held
     * video. Looks up the original stored for a story id, drops the entry and marks that
     * original's share-to-story status as deleted; an unknown id does nothing.
     */
    @Synchronized
    override fun removeForwardDraft(awemeId: String) {
        val aweme = awemeShareCache[awemeId] ?: return
        awemeShareCache.remove(awemeId)
        updateAwemeShareToStoryStatusWhenDeleted(aweme)
    }

    /**
     * Only records the original video. It stays set after markForwarded, so a second markForwarded
     * without a new prepareForward maps to the same original.
     */
    @Synchronized
    override fun prepareForward(aweme: Aweme) {
        pendingShareAweme = aweme
    }

    override fun resetForwardSession() {
        kevaLazy.storeBoolean(userScopedKey("public_comment_to_story_guide_status"), false)
    }

    /**
     * Checks run in order, and the first failure decides the reported reason: login, then the
     * global switch (refused without a report), then a permission value that must equal 0. Any
     * other value, including a null interactPermission, reports NO_PERMISSION_TO_ADD_TO_STORY.
     */
    override fun isForwardable(aweme: Aweme, fromOwnEntrance: Boolean): Boolean {
        if (!accountService().isLogin) {
            reportNotShowingReason(ShareBlockReason.NOT_LOGIN)
            return false
        }
        if (!ShareToStorySwitch.isEnabled()) return false
        if (aweme.interactPermission?.allowAddingToStory == 0) {
            // A missing video or duration counts as Int.MAX_VALUE, so it is blocked unless the
            // threshold is at least that large. With a threshold of 60000, a duration of 90000 is
            // too long and 60000 passes.
            if ((aweme.video?.duration ?: Int.MAX_VALUE).toLong() > longVideoThresholdLazy) {
                reportNotShowingReason(ShareBlockReason.VIDEO_IS_TOO_LONG)
                return false
            }
            // Own videos skip the visibility check; other people's videos must be public.
            if (!AwemeOwnerHelper.isOwnAweme(aweme)) {
                if (!AwemeVisibilityHelper.isPublicAweme(aweme)) {
                    reportNotShowingReason(ShareBlockReason.NOT_SELF_AND_NOT_PUBLIC)
                    return false
                }
            }
            // A story video passes only when the call comes from its own entrance.
            if (aweme.isTikTokStory && !fromOwnEntrance) {
                reportNotShowingReason(ShareBlockReason.STORY_CANT_BE_SHARED_FROM_ENTRANCE)
                return false
            }
            return true
        }
        reportNotShowingReason(ShareBlockReason.NO_PERMISSION_TO_ADD_TO_STORY)
        return false
    }

    override fun buildForwardMedia(media: MediaModel): ForwardMedia {
        return AwemeMediaFactory.createForwardMedia(media)
    }

    /**
     * Maps a new story's aweme id to the original video it forwarded; markForwarded fills it and
     * removeForwardDraft empties it.
     */
    private val awemeShareCache by lazy { HashMap<String, Aweme>() }

    /**
     * Does nothing if prepareForward was never called; otherwise the new aweme's aid points at the
     * held original and the original is marked as shared.
     */
    @Synchronized
    override fun markForwarded(aweme: Aweme) {
        pendingShareAweme?.let {
            awemeShareCache[aweme.aid] = it
            updateAwemeShareToStoryStatusWhenShared(it)
        }
    }

    /**
     * Both values go through putSanitized before the event is sent.
     */
    override fun sendMemorableView(actionType: String, page: String) {
        val builder = ParamsBuilder()
        builder.putSanitized("action_type", actionType)
        builder.putSanitized("enter_from", page)
        EventTracker.trackEventAll("mention_add_to_story_button", builder.params)
    }

    override fun forwardWithCallback(
        aweme: Aweme,
        eventName: String,
        paramsBuilder: (ShareToStoryMobParam) -> ShareToStoryMobParam
    ) {
        // The per-user first-share flag defaults to true and is cleared only after a
        // share_to_story_click event, so other event names keep reporting is_first as "1".
        val isFirst = kevaLazy.getBoolean(userScopedKey("is_first_share_to_story_"), true)
        val isOwnVideo = if (aweme.authorUid == accountService().curUserId) 1 else 0
        val hasCaptionModeMention =
            MentionScenarioChecker.hasMentionForScenario(aweme, MentionScenario.CAPTION_MODE)
        val hasStickerMention =
            MentionScenarioChecker.hasMentionForScenario(aweme, MentionScenario.STICKER)
        // True when any text extra carries a non-empty user id; a null textExtra gives false.
        val hasPostPageMention = aweme.textExtra?.any { it.userId.isNullOrEmpty().not() } == true
        val hasStoryMentionAfterPublish = aweme.getIsUserInVideoMention()
        val isUserInVideoMention = aweme.getIsUserInVideoMention()
        // Defaults are filled positionally, with a null share count sent as 0; paramsBuilder may
        // replace any field before the values are read back below.
        val struct = ShareToStoryMobParam(
            if (isFirst) "1" else "0",
            "",
            aweme.aid,
            aweme.authorUid,
            "",
            aweme.statistics?.shareCount?.toInt() ?: 0,
            FollowStatusHelper.getFollowStatus(aweme.author),
            0,
            isOwnVideo,
            "",
            "",
            hasCaptionModeMention,
            false,
            hasStickerMention,
            hasPostPageMention,
            hasStoryMentionAfterPublish,
            isUserInVideoMention,
            -1,
            "share_to_story",
        )
        val param = paramsBuilder(struct)
        val builder = ParamsBuilder()
        builder.putSanitized("enter_from", param.enterFrom)
        builder.putSanitized("enter_method", param.enterMethod)
        builder.putSanitized("is_first", param.isFirst)
        builder.putSanitized("group_id", param.groupId)
        builder.putSanitized("author_id", param.authorId)
        builder.putInt(param.shareCnt, "share_cnt")
        builder.putInt(param.followStatus, "follow_status")
        builder.putInt(param.num, "num")
        builder.putInt(param.isOwnVideo, "is_own_video")
        builder.putSanitized("position", param.position)
        // Booleans are sent as 1 or 0 ints.
        builder.putInt(if (param.hasCaptionModeMention) 1 else 0, "has_caption_mode_mention")
        builder.putInt(if (param.hasTextModeMention) 1 else 0, "has_text_mode_mention")
        builder.putInt(if (param.hasStickerMention) 1 else 0, "has_sticker_mention")
        builder.putInt(if (param.hasPostPageMention) 1 else 0, "has_post_page_mention")
        builder.putInt(
            if (param.hasStoryMentionAfterPublishSharePanel) 1 else 0,
            "has_story_mention_after_publish_share_panel"
        )
        builder.putInt(param.isOverlayShareToStory, "is_overlay_share_to_story")
        builder.putSanitized("icon", param.icon)
        // Extra story log params are appended after the fixed fields.
        builder.appendParams(StoryLogExtraProvider.getExtraParams())
        EventTracker.trackEventAll(eventName, builder.params)
        if (eventName == "share_to_story_click") {
            kevaLazy.storeBoolean(userScopedKey("is_first_share_to_story_"), false)
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when context.aweme is null, before any editor
     * starts. The closing MethodIDManager call runs only when the opening call returned true.
     */
    override fun showForwardDialog(context: ShareToStoryContext) {
        val isRecording = MethodIDManager.LJI(196683)
        // The safe-call chain skips trimming when the media picker plugin or its publish service
        // is absent.
        pluggableSpi(SocMediaPickerService::class.java)?.publishService?.trimLowMemoryTask()
        AwemeMediaFactory.forwardService.prepareForward(requireNotNull(context.aweme))
        val aweme = requireNotNull(context.aweme)
        // Share info for the context's share position, the mention struct and the canvas style
        // flag make up the sticker overlay.
        val stickerConfig = CanvasStickerConfig(
            AwemeMediaFactory.getShareInfo(aweme, context.sharePosition),
            AwemeMediaFactory.getMentionStruct(aweme),
            context.useNewCanvasStyle
        )
        CreativeForwardServiceProxy.startForward(
            context.context,
            AwemeMediaFactory.createForwardMedia(
                aweme,
                context.pageSource,
                enterMethod = context.enterMethod,
                isDMShareMentionVideoToPost = context.isDMShareMentionVideoToPost
            ),
            stickerConfig
        )
        if (isRecording) MethodIDManager.LJ()
    }

    /**
     * Follows the same launch path as showForwardDialog, but the canvas carries the comment model,
     * its last flag is always true, and no MethodIDManager calls wrap it.
     */
    override fun forwardComment(commentModel: CommentVideoModel, context: ShareToStoryContext) {
        pluggableSpi(SocMediaPickerService::class.java)?.publishService?.trimLowMemoryTask()
        AwemeMediaFactory.forwardService.prepareForward(requireNotNull(context.aweme))
        val aweme = requireNotNull(context.aweme)
        CreativeForwardServiceProxy.startForward(
            context.context,
            AwemeMediaFactory.createForwardMedia(
                aweme,
                context.pageSource,
                enterMethod = context.enterMethod,
                isDMShareMentionVideoToPost = context.isDMShareMentionVideoToPost
            ),
            CommentCanvasConfig(
                commentModel,
                AwemeMediaFactory.getShareInfo(aweme, context.sharePosition),
                AwemeMediaFactory.getMentionStruct(aweme),
                true
            )
        )
    }

    override fun confirmForward(context: ShareToStoryContext, callback: () -> Unit) {
        val isRecording = MethodIDManager.LJI(196667)
        // When the creative service asks for the preview page, all context videos and local media
        // are forwarded together; otherwise only the single context video is forwarded.
        if (ServiceManager.get().getService(ICreativeForwardService::class.java).needJumpToOnThisDayPreviewPage()) {
            // Videos come first, then local media; a null list is skipped, so the combined list
            // may be empty.
            val medias = ArrayList<ForwardMedia>()
            context.awemes?.let {
                medias.addAll(it.map { aweme ->
                    AwemeMediaFactory.createForwardMedia(
                        aweme,
                        context.pageSource,
                        context.pageTag
                    )
                })
            }
            context.localMedias?.let {
                medias.addAll(it.map { media ->
                    AwemeMediaFactory.createForwardMedia(
                        media
                    )
                })
            }
            CreativeForwardServiceProxy.forwardOnThisDay(
                context.context,
                medias,
                CanvasStickerConfig(null, null, false),
                0,
                context.enterMethod,
                null,
                context.hasScannedAlbum,
                context.onThisDayEnterMethod,
                callback
            )
        } else {
            // Throws when context.aweme is null; share info is taken with position -1 here instead
            // of the context's share position.
            val aweme = requireNotNull(context.aweme)
            CreativeForwardServiceProxy.forwardOnThisDay(
                context.context,
                AwemeMediaFactory.createForwardMedia(aweme, context.pageSource, context.pageTag),
                AwemeMediaFactory.getShareInfo(aweme, -1).let {
                    CanvasStickerConfig(
                        it,
                        AwemeMediaFactory.getMentionStruct(aweme),
                        false
                    )
                },
                callback
            )
        }
        if (isRecording) MethodIDManager.LJ()
    }

    override fun openForwardEditor(context: ShareToStoryContext, activityId: String?) {
        // Opens the editor with no media and an empty sticker config, passing the context's fields
        // through unchanged.
        CreativeForwardServiceProxy.forwardOnThisDay(
            context.context,
            context.enterMethod,
            CanvasStickerConfig(null, null, false),
            context.celebrationType,
            activityId,
            context.shootWay,
            context.creationId,
            context.entranceType,
            context.searchExtra
        )
    }
}
