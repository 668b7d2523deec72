/*
 * Binds a pinned star comment row: a gear icon, a single star-comment badge, a loading
 * placeholder, a progress indicator and an optional action button. bind takes a short path when
 * the first payload is 2 and the comment is DISPLAYING, and then only refreshes the progress.
 * Otherwise it rebinds everything, and the comment's status chooses between the loading
 * placeholder, a waiting state with the live badge, or the progress view. The click, name and
 * long-press handlers defer to the parent first, then log the event through StarCommentTracker
 * with an action and an element name.
 */
package app.ui

import Y.ACListenerS117S0200000_17
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.base.model.user.BadgeStruct
import com.bytedance.android.livesdk.livesetting.starcomment.LiveStarCommentDeleteForbidRegionalSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS544S0100000_17

class StarCommentViewHolder(itemView: View, messageContext: MessageContext3?) : PinnedMessageViewHolder(itemView, messageContext, false) {
    @JvmField val gearImageView: GearAnimatedView = itemView.findViewById<GearAnimatedView>(R.id.byf)
    @JvmField val badgeContainer: ViewGroup = itemView.findViewById<ViewGroup>(R.id.ejo)
    @JvmField val loadingContainer: ViewGroup = itemView.findViewById<ViewGroup>(R.id.urq)
    @JvmField val actionView: View? = itemView.findViewById<View>(R.id.f9v)
    @JvmField val badgeView: LiveBadgeView = itemView.findViewById<LiveBadgeView>(R.id.lmv)
    @JvmField val starCommentProgress: GearDurationView2 = itemView.findViewById<GearDurationView2>(R.id.wwv)

    init {
        // This uses the same id as gearImageView, reached as an AttachedView to set its
        // composition strategy. The safe call skips this when the view is absent.
        itemView.findViewById<AttachedView>(R.id.byf)?.setViewCompositionStrategy(CompositionStrategy.DEFAULT)
        // Pulsing placeholder color while the comment is loading
        val placeholderView = itemView.findViewById<LoadingView8>(R.id.urq)
        val animator = ValueAnimator()
        animator.setDuration(1000L)
        // Repeat count -1 is ValueAnimator.INFINITE and mode 2 is REVERSE, so the ArgbEvaluator
        // sweeps between the two colors and back every second without end.
        animator.setRepeatCount(-1)
        animator.setRepeatMode(2)
        animator.setIntValues(*intArrayOf(placeholderView.getPlaceholderColor(), placeholderView.getPulsingColor()))
        animator.setEvaluator(ArgbEvaluator())
        placeholderView.setAnimator(animator)
    }

    /**
     * No background drawable is supplied for this row.
     */
    override fun getItemBackground(): Drawable? {
        return null
    }

    override fun openCommentField() {
        super.openCommentField()
        // The message is cast to a nullable type, so a missing message model logs null for the
        // item.
        StarCommentTracker.track(messageContext?.dataChannel, pinnedModel?.messageModel?.run { message } as StarCommentItem2?, "click", "avatar")
    }

    override fun onLongPressReport(openReport: String?) {
        super.onLongPressReport(openReport)
        StarCommentTracker.track(messageContext?.dataChannel, pinnedModel?.messageModel?.run { message } as StarCommentItem2?, "long_press", openReport)
    }

    override fun onNameClick() {
        super.onNameClick()
        StarCommentTracker.track(this.messageContext?.dataChannel, pinnedModel?.messageModel?.run { message } as StarCommentItem2?, "click", "user_name")
    }

    override fun trackProfileClick(openProfileCardActionType: String, actionResourceType: String, openProfileCardText: String?) {
        // The incoming type arguments are ignored, and both are always reported as "star_comment".
        super.trackProfileClick("star_comment", "star_comment", openProfileCardText)
    }

    override fun bind(item: PinnedModel, payloads: List<*>) {
        val commentTrayViewModel = item as CommentTrayViewModel
        // Any other payload, an empty payload list or a status other than DISPLAYING takes the
        // full rebind below.
        if (payloads.isNotEmpty() && ListProtector.get(payloads, 0) == 2
            && (commentTrayViewModel.messageModel?.run { message } as StarCommentItem2).status == StarCommentStatus.DISPLAYING) {
            // incremental update progress
            if (getBadgeView().getVisibility() == 0) {
                getLiveBadge().getBadgeManager().reset()
                ViewUtils5.setVisibility(getBadgeView(), 8)
            }
            val oldVisibility = starCommentProgress.visibility
            starCommentProgress.visibility = 0
            // The helper receives both the previous visibility and the new one, here VISIBLE.
            AttachInfoRecomputeHelper.animateVisibility(oldVisibility, 0, starCommentProgress)
            val starMessage = commentTrayViewModel.messageModel?.run { message } as StarCommentItem2

            starCommentProgress.setGear(starMessage.gear, starMessage.gearDuration)
        } else {
            show()

            val comment = commentTrayViewModel.messageModel?.run { message } as StarCommentItem2


            // Only gear 20 selects the high level, and every other value shows the low one.
            if (comment.gear == 20) {
                gearImageView.setGear(GearLevel.HIGH)
            } else {
                gearImageView.setGear(GearLevel.LOW)
            }
            // A highlightColor of -1 falls back to a fixed color.
            gearImageView.setBackgroundColor_8_81llA(if (highlightColor == -1) ColorUtils5.colorOf(1291845632) else ColorUtils5.colorOf(highlightColor))
            val textMessage = commentTrayViewModel.messageModel as PublicScreenTextMessage
            val badges = BadgeUtils2.getBadges(textMessage.getUser(), textMessage.isHost)
            var starCommentBadge: BadgeStruct? = null
            // The loop keeps the first non-null badge with badgeScene 10 and ignores the rest.
            if (badges != null) {
                val it = badges.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    if (next != null && next.badgeScene == 10) {
                        starCommentBadge = next
                        break
                    }
                }
            }
            val user = textMessage.getUser()
            if (starCommentBadge != null && user != null) {
                var processHide = false
                // When bit 8 of greyedByClient is set, the badge is hidden unless the viewer is
                // the host or the commenter is the room owner. A null message context also hides
                // it.
                if ((starCommentBadge.greyedByClient.toInt() and 8) == 8) {
                    val messageContext = this.messageContext
                    if (messageContext == null || (!messageContext.isHost && user.getId() != messageContext.getOwnerId())) {
                        processHide = true
                    }
                }

                if (processHide) {
                    ViewUtils5.setVisibility(badgeView, 8)
                } else {
                    ViewUtils5.setVisibility(badgeView, 0)
                    badgeView.loadBadges(false, ListUtils16.asList(arrayOf(starCommentBadge)), textMessage.getUser(), 1, AwS544S0100000_17(this, 325), null, true)
                }
            } else {
                ViewUtils5.setVisibility(badgeView, 8)
            }

            // A BLANK comment shows only the loading placeholder and skips super.bind, so the
            // parent binds no text for it.
            if (((commentTrayViewModel.messageModel?.run { message } as StarCommentItem2).run { status } == StarCommentStatus.BLANK)) {
                autoExpandEnabled = false
                ViewUtils5.setVisibilitySafe(View.VISIBLE, loadingContainer)
                ViewUtils5.setVisibilitySafe(View.GONE, badgeContainer)
            } else {
                autoExpandEnabled = true
                ViewUtils5.setVisibilitySafe(View.GONE, loadingContainer)
                ViewUtils5.setVisibilitySafe(View.VISIBLE, badgeContainer)
                // This runs after the containers' visibility is set and before the status-specific
                // progress handling.
                super.bind(item, payloads)
                // A comment in SELF_WAITING hides the progress and shows the live badge, which is
                // refreshed after it is placed in the badge view.
                if ((commentTrayViewModel.messageModel?.run { message } as StarCommentItem2).status == StarCommentStatus.SELF_WAITING) {
                    val oldVisibility = starCommentProgress.visibility
                    starCommentProgress.visibility = 8
                    AttachInfoRecomputeHelper.animateVisibility(oldVisibility, 8, starCommentProgress)

                    ViewUtils5.setVisibility(getBadgeView(), 0)
                    getBadgeView().setBadges(ListUtils16.asList(arrayOf(getLiveBadge())))
                    getLiveBadge().refresh()

                } else {
                    val oldVisibility = starCommentProgress.visibility
                    starCommentProgress.visibility = 0
                    AttachInfoRecomputeHelper.animateVisibility(oldVisibility, 0, starCommentProgress)
                    val starMessage = commentTrayViewModel.messageModel?.run { message } as StarCommentItem2
                    starCommentProgress.setGear(starMessage.gear, starMessage.gearDuration)
                }

                // If the data channel holds no PublicScreenViewHolder, the action view keeps its
                // previous visibility and listener.
                messageContext?.dataChannel?.get(PublicScreenViewHolder::class.java)?.let {
                    // The action view shows only in mode 1 or 2 and only when the regional
                    // delete-forbid setting is off. Its click listener receives the tray model and
                    // this holder.
                    if (it.getMode() != 1 && it.getMode() != 2 || LiveStarCommentDeleteForbidRegionalSetting.getValue()) {
                        ViewUtils5.setVisibilityFast(View.GONE, actionView)
                    } else {
                        ViewUtils5.setVisibilityFast(View.VISIBLE, actionView)
                        ViewUtils5.bindListener(ACListenerS117S0200000_17(commentTrayViewModel, this, 35), actionView)
                    }
                }
            }
        }
    }

    override fun getReportType(): String {
        // An empty report type is returned while no pinned item or message model is bound.
        return if (pinnedModel == null || pinnedModel?.messageModel == null) "" else "live_star_comment"
    }

    override fun getEmptyText(): String {
        // The resource string is prefixed with one space.
        return " " + DisplayUtils3.getStringResource(R.string.pms)
    }
}
