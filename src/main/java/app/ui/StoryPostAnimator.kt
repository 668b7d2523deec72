/*
 * Plays one post-to-story streak animation at a time on an alpha video view. playAnimation sets
 * the animating flag and, when showPostToStory is set, prepares a pending sticker animation. It
 * then binds or updates the streak controller and starts the alpha video. reset clears the flag
 * and resets the streak controller. fadeOut is passed to the streak binding and fades the layout
 * out.
 */
package app.ui

import adapter.StoryFadeOutListener
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource
import com.ss.android.ugc.aweme.live.alphaplayer.model.MaskSrc
import com.ss.android.ugc.aweme.social.sticker.api.service.IStorySocialEventStickerService
import java.util.concurrent.atomic.AtomicInteger

class StoryPostAnimator(
    val lifecycleOwner: LifecycleOwner,
    val alphaView: AlphaVideoView,
    val layout: FrameLayout,
    val sessionInfo: SessionInfo,
    val mode: Int,
    val onFinish: () -> Unit
) : StoryAnimListener {

    val tracer = BatchedListDispatcher<String>("PostToStory")
    val counter = AtomicInteger(0)
    /**
     * Set in playAnimation and cleared only by reset, so any call between the two is skipped.
     */
    var animating = false
    var pendingAnimation: StorySocialEventPreparer? = null
    var storyController: StoryPostController2? = null

    override fun playAnimation(
        showPostToStory: Boolean,
        layer3Src: DataSource,
        streakLevel: Int,
        streakCount: Int,
        stickerFlag: Boolean,
        isMilestoneRes: Boolean,
        maskBitmap: Bitmap?
    ) {
        if (animating) {
            "skip playAnim showPostToStory=$showPostToStory streakLevel=$streakLevel streakCount=$streakCount isMilestoneRes=$isMilestoneRes"
            tracer.flush()
            return
        }
        animating = true
        "playAnim showPostToStory=$showPostToStory streakLevel=$streakLevel streakCount=$streakCount isMilestoneRes=$isMilestoneRes"
        tracer.flush()
        if (showPostToStory) {
            // Any earlier pending animation is cancelled before a new one is chosen.
            pendingAnimation?.cancel(false)
            // One-to-one chats get a StoryPostController and group chats get a preparer from the
            // sticker service, which may be null; any other mode gets none.
            pendingAnimation = when (mode) {
                ChatTypeConstants.oneToOneChatType -> StoryPostController(sessionInfo, streakLevel, stickerFlag)
                ChatTypeConstants.groupChatType -> {
                    val svc = pluggableSpi(IStorySocialEventStickerService::class.java) as IStorySocialEventStickerService?
                    svc?.createPreparer(7, alphaView.context)
                }
                else -> null
            }
            // Only preparers outside one-to-one chats get a StreakAnimationListener.
            if (mode == ChatTypeConstants.oneToOneChatType) {
                pendingAnimation?.setListener(null)
            } else {
                pendingAnimation?.setListener(StreakAnimationListener(this, streakLevel, stickerFlag))
            }
        } else {
            pendingAnimation = null
        }
        // A missing sender nickname becomes an empty string.
        val receiverName = sessionInfo.singleChatFromUser?.nickName ?: ""
        val sc = storyController
        // An existing controller is updated in place, while a new one is bound only when
        // showPostToStory is set; the pending animation begins after either.
        if (sc != null) {
            sc.updateStreak(streakLevel, receiverName, mode == ChatTypeConstants.groupChatType)
            if (showPostToStory) pendingAnimation?.begin(null, null)
        } else if (showPostToStory) {
            val streakSvc = StreakServiceHolder.getStreakService()
            storyController = streakSvc.bindStreak(
                mode == ChatTypeConstants.groupChatType,
                layout,
                streakLevel,
                receiverName,
                { fadeOut() },
                { _ -> }
            )
            pendingAnimation?.begin(null, null)
        }
        // The view is cleared and shown before the player starts, and the controller is attached
        // only after startPlayer has run.
        alphaView.clear()
        ViewVisibilityHelper.makeVisible(alphaView)
        alphaView.startPlayer(alphaView.context, lifecycleOwner,
            PlayAnimCallback(this, streakLevel, showPostToStory, isMilestoneRes, streakCount), false)
        alphaView.getPlayerController()?.attachAlphaView(alphaView)
        // The bitmap is installed as a mask named numdata of type 1, and only when a player
        // controller exists.
        if (maskBitmap != null) {
            alphaView.getPlayerController()?.let { ctrl ->
                val mask = MaskSrc()
                mask.setName("numdata")
                mask.setType(1)
                mask.setBitmap(maskBitmap)
                ctrl.setMask(mask)
            }
        }
        // Milestone resources play through playFrom; all others start on the player controller.
        if (isMilestoneRes) {
            alphaView.playFrom(layer3Src, true)
        } else {
            alphaView.getPlayerController()?.start(layer3Src)
        }
        ViewVisibilityHelper.makeVisible(layout)
    }

    override fun reset() {
        tracer.flush()
        animating = false
        storyController?.reset()
    }

    fun fadeOut() {
        val anim = ObjectAnimator.ofFloat(layout, "alpha", 1.0f, 0.0f)
        // The layout fades from opaque to transparent over 150 ms at a constant rate.
        anim.setDuration(150L)
        anim.setInterpolator(LinearInterpolator())
        anim.addListener(StoryFadeOutListener(this, 0))
        StoryAnimUtils.startAnimator(anim)
    }
}
