package app.ui

import android.animation.Animator
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.IToolsBusinessService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarStoryPostService
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AwS418S0200000_24
import kotlin.jvm.internal.AwS551S0100000_24
import kotlin.jvm.internal.AwS586S0100000_24

class SocialAvatarStickerClickListener(
    val shareParams: ShareParams?,
    val activity: HostActivity,
    val aweme: Aweme,
    val container: ViewGroup,
    val isCompact: Boolean,
    val fragmentManager: FragmentManager?,
) : StickerLayerListener {

    var animator: Animator? = null
    var stickerLayout: View? = null
    var isShown = false

    val dismissCallback by lazy {
        {
            shareParams?.pollGestureListener?.setBlockEvent(false)
            if (isShown) {
                stickerLayout?.let { layout ->
                    container.removeView(layout)
                    isShown = false
                }
            }
        }
    }

    override fun onStickerClick(struct: InteractStickerStruct): Boolean {
        return false
    }

    val logger: SocialAvatarLogger by lazy { SocialAvatarLogger() }

    override fun onStickerDrag(struct: InteractStickerStruct, point: PointF): Boolean {
        if (struct.socialAvatarStickerStruct == null) return false
        if (isSocialAvatarEnabled) {
            showTip(struct, point, R.string.dmn, AwS551S0100000_24(this, 2273))
        } else {
            val service = pluggableSpi(SocialAvatarAccess::class.java)
            if (service != null && service.hasAccess()) {
                val isStory = AwemeTypeChecker.isStoryAweme(aweme)
                if (isStory) {
                    IMService.showQuickDm(
                        activity,
                        null,
                        fragmentManager ?: activity.getSupportFragmentManager(),
                        QuickDMEventParam(
                            pageType = "feed",
                            enterFrom = "social_avatar_sticker",
                            fromGroupId = aweme.getAid(),
                            fuid = aweme.getAuthorUid(),
                            isFollower = FollowStatusHelper.getFollowStatus(aweme.getAuthor()).toString(),
                            henceFollowSource = EntranceSource.CLICK
                        ),
                        aweme,
                        aweme.getAuthor(),
                        "social_avatar_sticker",
                        "feed",
                        "",
                        !isCompact,
                        PollDialogListener(this),
                        AFwS202S0000000_24.`get$arr$`(397),
                        SocialAvatarStickerListener(this),
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null
                    )
                    val isSocialAvatarCreationSuccessful =
                        if (isCreationSuccessful) 1 else 0
                    val params = EventMapBuilder()
                    params.appendParam("enter_from", "click_social_avatar_sticker")
                    params.appendIntParam(isSocialAvatarCreationSuccessful, "has_social_avatar_sticker")
                    EventTracker.trackEventAll("story_interaction_page", params.params)

                    if (!ProfileAvatarPopupHelper.getKeva().getBoolean("has_consumed_sticker_tap_intro_text", false)) {
                        BooleanConstants.falseFlag.setValue(true)
                        ProfileAvatarPopupHelper.getKeva().storeBoolean(
                                "has_consumed_sticker_tap_intro_text",
                                true
                            )
                    }
                } else if (isCreationSuccessful) {
                    showTip(
                        struct,
                        point,
                        R.string.dmo,
                        AwS418S0200000_24(this, struct, 107)
                    )
                } else {
                    showTip(struct, point, R.string.dmp, AwS551S0100000_24(this, 2275))
                }
            }
        }
        SocialAvatarEventLogger.logStickerEvent(
            "click",
            struct.socialAvatarStickerStruct?.expression?.joinExpression()
                ?: "",
            isSocialAvatarEnabled,
            AwemeTypeChecker.isStoryAweme(aweme)
        )
        return true
    }

    val isSocialAvatarEnabled: Boolean by lazy {
        pluggableSpi(ISocialAvatarStoryPostService::class.java)?.enable() == true
    }

    val isCreationSuccessful: Boolean
        get() =
            creationStatusService?.getCreationStatus(currentUser.uid)?.value?.generationStatus == SocialAvatarStatus.SUCCESSFUL

    val creationStatusService by lazy { pluggableSpi(ISocialAvatarCreationStatusService::class.java) }

    override fun attachSticker(layout: FrameLayout?, struct: InteractStickerStruct?) {
        logger.d("SocialAvatarStickerClickListener", "initConsumption")
        if (isSocialAvatarEnabled) {
            val interactStickerStructs = aweme.getInteractStickerStructs()
            if (interactStickerStructs != null && interactStickerStructs.indexOf(struct) == 0) {
                val interactiveEmojiNoticeParams = shareParams?.emojiNoticeParams
                logger.d(
                    "SocialAvatarStickerClickListener",
                    "interactiveEmojiNoticeParams=$interactiveEmojiNoticeParams"
                )
                if (interactiveEmojiNoticeParams != null && interactiveEmojiNoticeParams.type == 5) {
                    logger.d(
                        "SocialAvatarStickerClickListener",
                        "reactionListManager=$reactionListManager"
                    )
                    reactionListManager?.log(applyTheme(interactiveEmojiNoticeParams))
                }
            }
            return
        }
        stickerLayout = layout
    }

    val currentUser: User by lazy { AccountService.get().userService().getCurUser() }

    val reactionListManager by lazy { aweme.getReactionListManager() }

    val lazyReactionFlag by lazy { false }

    fun showTip(struct: InteractStickerStruct, point: PointF, i: Int, function: () -> Unit) {
        val ref = ValueBox<Any?>()
        pluggableSpi(IToolsBusinessService::class.java)?.showTip(
            context = activity,
            interactStickerStruct = struct,
            touchPoint = point,
            stringId = i,
            finishCallback = AwS586S0100000_24(ref, 368),
            tipsDismissCallback = AwS418S0200000_24(function, ref, 106)
        )
        val pollGestureListener = shareParams?.pollGestureListener
        if (pollGestureListener != null) {
            struct.type
            pollGestureListener.isPollBeingDragged(true)
        }
    }
}
