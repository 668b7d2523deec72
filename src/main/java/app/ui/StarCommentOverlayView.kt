/*
 * Shows one star comment as an overlay: gear badge, duration, user name and text, or a pulsing
 * skeleton while the comment is BLANK. setup stores the channel and sets the click handlers, fold
 * mode and mask. bindData fills the views, reports a show event once per new comment id, and makes
 * the container visible. hideOverlay hides the container either through both animators or at once.
 * Both animators run for 200 ms and are cancelled before any new run starts.
 */
package app.ui

import Y.AAListenerS320S0100000_26
import Y.ACListenerS144S0100000_26
import Y.ATListenerS446S0100000_26
import Y.AUListenerS252S0100000_17
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.publicscreen.api.NewMessageNumChannel
import com.bytedance.android.livesdk.livesetting.starcomment.LiveStarCommentDeleteForbidRegionalSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.skeleton.TuxSkeletonLayout
import com.ss.android.ugc.tiktok.lite.R

class StarCommentOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val skeleton: TuxSkeletonLayout
    val maskView: View
    /**
     * This is assigned in init. setup's collapse branch replaces it with an identical 0.8 to 1.0
     * animator whose listener is built with 14 instead of 12.
     */
    lateinit var showAnimator: ValueAnimator

    var starComment: StarCommentItem2? = null
    var channel: DataChannel? = null
    var bound = false
    var hideNum = 0
    var gearType = ""
    /**
     * This holds the id last reported. A show event and an unread decrement happen only when a
     * bound item's id differs from it.
     */
    var commentId = ""
    var lastCommentId = ""
    var overlayStatus = ""
    var isShowing = true
    /**
     * setup(true, …) clears this flag, and hideOverlay animates only while it is true.
     */
    var canAnimate = true
    var startX = 0
    var endX = 0
    var canHide = false
    val overlayContainer: ConstraintLayout
    val gearView: GearStaticView
    val contentGroup: ViewGroup
    val gearDurationView: GearDurationView
    val titleText: TextView
    val descText: TextView

    val hideAnimator: ValueAnimator

    init {
        ViewGroup.inflate(context, R.layout.h3d, this)

        overlayContainer = findViewById(R.id.icu)
        gearView = findViewById(R.id.byf)
        contentGroup = findViewById(R.id.ejo)
        skeleton = findViewById(R.id.urq)
        maskView = findViewById(R.id.f9v)
        gearDurationView = findViewById(R.id.wwv)
        titleText = findViewById(R.id.oes)
        descText = findViewById(R.id.eir)

        // The skeleton pulses between its placeholder and pulsing colors, one second per leg.
        // repeatCount -1 and repeatMode 2 are ValueAnimator.INFINITE and REVERSE, so the pulse
        // runs back and forth until cancelled.
        val skeletonAnimator = ValueAnimator()
        skeletonAnimator.duration = 1000L
        skeletonAnimator.repeatCount = -1
        skeletonAnimator.repeatMode = 2
        skeletonAnimator.setIntValues(skeleton.placeholderColor, skeleton.pulsingColor)
        skeletonAnimator.setEvaluator(ArgbEvaluator())
        skeleton.setAnimator(skeletonAnimator)

        ViewUtils.setHeight(DimenUtils.dp(300), overlayContainer)
        overlayContainer.setOnTouchListener(
            ATListenerS446S0100000_26(this, 4)
        )
        ViewUtils.setHeight(-2, overlayContainer)

        val scaleXAnimator = ObjectAnimator.ofFloat(0.8f, 1.0f)
        scaleXAnimator.duration = 200L
        scaleXAnimator.addUpdateListener(
            AUListenerS252S0100000_17(this, 12)
        )
        showAnimator = scaleXAnimator

        val scaleYAnimator = ObjectAnimator.ofFloat(0.0f, 1.0f)
        scaleYAnimator.duration = 200L
        scaleYAnimator.addUpdateListener(
            AUListenerS252S0100000_17(this, 13)
        )
        hideAnimator = scaleYAnimator
    }

    fun bindData(item: StarCommentItem2?) {
        if (item == null) {
            hideOverlay(false)
            return
        }

        // An already bound item is hidden instead of shown if it repeats lastCommentId, has an
        // empty id or is BLANK.
        if (bound && (
                item.commentId == lastCommentId ||
                        item.commentId == "" ||
                        item.status == StarCommentStatus.BLANK
                )
        ) {
            hideOverlay(false)
            return
        }

        bound = false

        this.starComment = item

        // Gear level 20 selects the high tier and up_grade. Any other level, such as 10, selects
        // the low tier and basic, and the same split picks the duration layout below.
        if (item.gearLevel == 20) {
            gearView.setGear(GearTier.HIGH)
            gearType = "up_grade"
        } else {
            gearView.setGear(GearTier.LOW)
            gearType = "basic"
        }

        // BLANK items show only the skeleton. Any other status shows the content group and
        // duration view. 0 and 8 are View.VISIBLE and View.GONE.
        if (item.status == StarCommentStatus.BLANK) {
            ViewUtils2.setViewVisibility(skeleton, 0)
            ViewUtils2.setGroupVisibility(8, contentGroup)
        } else {
            ViewUtils2.setViewVisibility(skeleton, 8)
            ViewUtils2.setGroupVisibility(0, contentGroup)

            gearDurationView.let { view ->
                val oldVisibility = view.visibility
                view.visibility = 0

                VisibilityAnimator.onVisibilityChanged(oldVisibility, 0, view)

                val duration = item.duration

                if (item.gearLevel == 20) {
                    view.lowGearLayout?.let { ViewUtils2.setLayoutVisibility(8, it) }
                    view.highGearLayout?.let { ViewUtils2.setLayoutVisibility(0, it) }
                    view.setHighGearDuration(duration)
                } else {
                    view.lowGearLayout?.let { ViewUtils2.setLayoutVisibility(0, it) }
                    view.highGearLayout?.let { ViewUtils2.setLayoutVisibility(8, it) }
                    view.setLowGearDuration(duration)
                }
            }
        }

        titleText.text = UserNameFormatter.format(item.user)
        descText.text = item.content

        // Re-binding the same comment, for example with a new duration, sends no second show event
        // and leaves the unread count unchanged.
        if (item.commentId != commentId) {
            commentId = item.commentId

            val event = EventFactory.createEvent("livesdk_star_comment_overlay_show")
            event.putValue(gearType, "gear_type")
            event.putValue(commentId, "comment_id")
            event.putValue(overlayStatus, "overlay_status")
            event.putValue("floating_bal", "overlay_type")
            event.send()

            // The decrement is gated by decreaseUnreadEnabled. A missing count is read as 1 and
            // written back as 0, and a count of 5 becomes 4. With no channel, nothing is read or
            // written.
            if (PreregisterStateHolder.decreaseUnreadEnabled.getValue()) {
                // Decrease the new-message counter by one.
                val unreadCount = (
                        channel?.get(NewMessageNumChannel::class.java) as Int?
                            ?: 1
                        ) - 1
                channel?.put(NewMessageNumChannel::class.java, unreadCount)
            }
        }
        overlayContainer.let {
            ViewUtils2.setViewAlpha(it, 1.0f)
            ViewUtils2.setViewScaleX(it, 1.0f)
            ViewUtils2.setViewScaleY(it, 1.0f)
        }

        hideAnimator.cancel()
        showAnimator.cancel()

        // Only a gone container animates in. Listeners that hideOverlay's animated path added to
        // showAnimator are removed first, so they don't run when this show ends.
        if (overlayContainer.visibility == 8) {
            ScreenUtils10.updateVisibility(0, overlayContainer)
            isShowing = true

            showAnimator.removeAllListeners()
            hideAnimator.start()
            showAnimator.start()
        }
        ScreenUtils10.updateVisibility(0, overlayContainer)
    }

    fun hideOverlay(immediate: Boolean) {
        hideAnimator.cancel()
        showAnimator.cancel()

        // Animation needs immediate set, canAnimate still true and this view visible. In that case
        // the container is not set gone here, and isShowing is cleared instead.
        if (immediate && canAnimate && visibility == 0) {
            isShowing = false

            showAnimator.addListener(AAListenerS320S0100000_26(this, 3))
            hideAnimator.start()
            showAnimator.start()
            return
        }

        // Every other call, including any with immediate false, sets the container gone at once.
        DimenUtils.setGone(overlayContainer)
    }

    fun setup(
        enableCollapse: Boolean,
        channel: DataChannel?,
        callback: CoverViewState
    ) {
        this.channel = channel

        // Collapse mode marks the overlay unfolded, routes title and text taps to the callback,
        // swaps in a new show animator and disables animated hiding. Otherwise the container is
        // narrowed to 140 dp and marked folded.
        if (enableCollapse) {
            overlayStatus = "unfolded"

            titleText.let {
                ViewUtils2.setClickListener(
                    it,
                    ACListenerS144S0100000_26(
                        callback,
                        112
                    )
                )
            }
            descText.let {
                ViewUtils2.setClickListener(
                    it,
                    ACListenerS144S0100000_26(
                        callback,
                        113
                    )
                )
            }

            val scaleAnimator = ObjectAnimator.ofFloat(0.8f, 1.0f)
            scaleAnimator.duration = 200L
            scaleAnimator.addUpdateListener(
                AUListenerS252S0100000_17(this, 14)
            )
            showAnimator = scaleAnimator

            canAnimate = false
        } else {
            val layoutParams = overlayContainer.layoutParams
            layoutParams.width = DimenUtils.dp(140)

            overlayStatus = "folded"

            gearView.setBackgroundColor_8_81llA(ColorValue.fromArgb(2147483648L))
        }

        // When the regional delete-forbid setting is on, the mask is gone. Otherwise the mask is
        // shown with a debounced click handler built from this view.
        if (LiveStarCommentDeleteForbidRegionalSetting.value) {
            DimenUtils.setGone(maskView)
        } else {
            ScreenUtils10.updateVisibility(0, maskView)

            ViewUtils2.setDebouncedClickListener(
                ACListenerS144S0100000_26(
                    this,
                    114
                ), maskView
            )
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
