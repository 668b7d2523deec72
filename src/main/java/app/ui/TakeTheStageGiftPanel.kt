/*
 * Shows a leaf panel for a take-the-stage gift: the user's avatar with surrounding text, a rank
 * label, a score label and a count label. createView inflates and binds the views, then subscribes
 * to TakeTheStageGiftPanelChannel for the owner's lifecycle, so each TakeTheStageGiftPanelData
 * update goes through updateTimeLeft. LiveTakeTheStageLeafFixSetting.enable chooses between two
 * layouts. When it is on, the avatar loads into a separate frame and bindAvatarText fits the text
 * around it after every update. When it is off, the avatar bitmap is handed to a spannable string
 * at the {avatar} placeholder. A rank text of "0" hides the score and count labels.
 */
package app.ui

import app.listener.UserClickListener
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.api.event.TakeTheStageGiftPanelChannel
import com.bytedance.android.livesdk.livesetting.gift.LiveTakeTheStageLeafFixSetting
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class TakeTheStageGiftPanel(
    context: Context,
    popupLayer: Int,
    private val owner: LifecycleOwner,
    private val channel: DataChannel,
    private val user: User
) : BaseLeaf(context, popupLayer) {

    /**
     * Set to false when an update says the stage is not in progress. onLeafStart uses it to
     * re-read the channel's latest value once the leaf starts again.
     */
    private var visibleFlag = true
    private var avatarFrameView: View? = null
    private var avatarImage: ScalableTextView2? = null
    private var avatarTextLayout: LinearLayout? = null
    private var leftTextView: ScalableTextView2? = null
    private var rightTextView: ScalableTextView2? = null
    private var avatarFrame: RoundCornerView? = null
    private var iconView: View? = null
    private var rankView: ScalableTextView2? = null
    private var scoreView: ScalableTextView2? = null
    private var timeView: ScalableTextView2? = null

    override fun onLeafStart() {
        if (!visibleFlag) {
            visibleFlag = true
            // Pulls the current channel value instead of waiting for the next push, so a panel
            // hidden by the last update is refreshed as soon as the leaf restarts.
            val data = channel.cd0(TakeTheStageGiftPanelChannel::class.java) as TakeTheStageGiftPanelData?
            if (data != null) {
                updateTimeLeft(data)
            }
        }
    }

    override fun createView(context: Context, parent: ViewGroup, wrapper: LayoutInflater): Pair<View, ConstraintLayoutParams?> {
        val rootView = ViewUtils5.inflate(ViewUtils5.wrapContext(context), R.layout.ht2, parent, false)
        avatarFrameView = rootView.findViewById(R.id.lyd)
        avatarImage = rootView.findViewById(R.id.yw6)
        avatarTextLayout = rootView.findViewById(R.id.yw_)
        leftTextView = rootView.findViewById(R.id.ywa)
        rightTextView = rootView.findViewById(R.id.yw9)
        avatarFrame = rootView.findViewById(R.id.yw7)
        iconView = rootView.findViewById(R.id.m6t)
        rankView = rootView.findViewById(R.id.yw4)
        scoreView = rootView.findViewById(R.id.fqh)
        timeView = rootView.findViewById(R.id.yw5)

        // Starts at rank 0, whose text is "0", so the score and count labels start hidden until an
        // in-progress update arrives.
        val rankText = getRankText(0L)
        rankView?.text = rankText
        setLinkVisibility(rankText != "0")
        timeView?.text = CountDisplayUtil.formatCount(0L)

        // With the setting on, the avatar and the text are separate views laid out by
        // bindAvatarText; otherwise a single text carries both.
        if (LiveTakeTheStageLeafFixSetting.enable) {
            val avatarThumb = user.avatarThumb
            val urls = avatarThumb?.urls
            if (urls != null) {
                ImageLoader2.getInstance().newBuilder(urls).apply {
                    progressiveEnabled = true
                    placeholderResId = R.drawable.el7
                }.into(avatarFrame)
            }

            bindAvatarText(0L, 0L, user)
            val frameView = avatarFrameView
            if (frameView != null) {
                ViewUtils5.setClickListener(UserClickListener(user, 105), frameView)
            }
        } else {
            val imageView = avatarImage
            if (imageView != null) {
                LiveUtilsKt.setVisible(imageView)
            }
            avatarTextLayout?.let { LiveUtilsKt.setGone(it) }

            val text = DisplayUtils3.getStringFormatted(R.string.us8, UserNameFormatter.format(user))
            val spannable = createHighlightedText(text)
            val placeholderIndex = text.indexOf("{avatar}")
            // When the formatted string has no {avatar} placeholder, the highlighted text is built
            // but no avatar bitmap is fetched.
            if (placeholderIndex >= 0) {
                val resources = this.context.resources
                if (resources != null) {
                    // AvatarSpanInjector gets the spannable, the placeholder index, this panel and
                    // the user, and is handed the avatar thumb's bitmap through
                    // BitmapCopyCallback.
                    val frescoCallback = AvatarSpanInjector(resources, spannable, placeholderIndex, this, user)
                    val thumb = user.avatarThumb
                    val helper = ServiceLocator26.getService(IHostFrescoHelper::class.java)
                    helper.fetchBitmap(thumb, BitmapCopyCallback(frescoCallback))
                }
            }
        }

        // Registered with the owner's lifecycle only after every view field is set, since
        // updateTimeLeft reads those fields.
        channel.aG2(owner, TakeTheStageGiftPanelChannel::class.java) { data: TakeTheStageGiftPanelData ->
            updateTimeLeft(data)
        }

        return Pair(rootView, null)
    }

    /**
     * Score and count labels toggle together. Hidden means GONE, so bindAvatarText counts them as
     * 0 width.
     */
    fun setLinkVisibility(visible: Boolean) {
        if (visible) {
            LiveUtilsKt.setVisible(scoreView)
            LiveUtilsKt.setVisible(timeView)
        } else {
            LiveUtilsKt.setGone(scoreView)
            LiveUtilsKt.setGone(timeView)
        }
    }

    /**
     * Shows the split text layout and fits the text before and after {avatar} into the width left
     * after the rank, icon, score and count labels.
     */
    fun bindAvatarText(rank: Long, count: Long, user: User) {
        avatarImage?.let { LiveUtilsKt.setGone(it) }
        avatarTextLayout?.let { LiveUtilsKt.setVisible(it) }

        val text = DisplayUtils3.getStringFormatted(R.string.us8, UserNameFormatter.format(user))
        val placeholderIndex = text.indexOf("{avatar}")
        // Without a placeholder the left and right views keep their earlier text.
        if (placeholderIndex < 0) {
            return
        }

        // Text before and after the avatar placeholder, each shrunk to fit the width left by the other labels
        val rawLeftText = text.substring(0, placeholderIndex).trim()
        val rawRightText = text.substring(placeholderIndex + "{avatar}".length, text.length).trim()

        val avatarBoundWidth = DisplayUtils3.getDimensionPx(R.dimen.ax7)
        // On a pad the budget is 70% of the gift panel width minus the avatar bound. On a phone it
        // is half the screen width, for example 540 px on a 1080 px screen.
        val containerWidth = if (ServiceLocator26.getService(IHostPad::class.java).isPad()) {
            (ServiceLocator26.getService(IGiftService::class.java).getPanelWidthInPad() * 0.7 - avatarBoundWidth).toInt()
        } else {
            ScreenUtils9.screenWidth(context) / 2
        }
        val labelPadding = DisplayUtils3.getDimensionPx(R.dimen.ax_) * 2
        val fixedWidth = avatarBoundWidth + DisplayUtils3.getDimensionPx(R.dimen.ax8) * 2
        val marginWidth = DisplayUtils3.getDimensionPx(R.dimen.ax6)

        val rankLabel = rankView
        // Each label counts only while visible, and a GONE label adds 0. The rank and count widths
        // are measured on the texts for the given rank and count, not on the labels' current text.
        val rankPaint = if (rankLabel != null && LiveUtilsKt.isVisible(rankLabel)) rankLabel.paint else null
        val rankWidth = rankPaint?.measureText(getRankText(rank)) ?: 0f
        val icon = iconView
        val iconSize = if (icon != null && LiveUtilsKt.isVisible(icon)) DisplayUtils3.getDimensionPx(R.dimen.axa) + labelPadding else 0
        val scoreLabel = scoreView
        val scoreLabelWidth = if (scoreLabel != null && LiveUtilsKt.isVisible(scoreLabel)) {
            scoreLabel.paint.measureText(scoreLabel.text.toString()) + labelPadding
        } else 0f
        val timeLabel = timeView
        val timePaint = if (timeLabel != null && LiveUtilsKt.isVisible(timeLabel)) timeLabel.paint else null
        val timeLabelWidth = timePaint?.measureText(CountDisplayUtil.formatCount(count)) ?: 0f
        val paddingWidth = DisplayUtils3.getDimensionPx(R.dimen.ax9).toFloat()

        // Worked example: container 540, fixed 120, margin 20, rank 60, icon 40, score 50, count
        // 40 and padding 10 leave 200 px for the two texts.
        var remainingWidth = containerWidth - fixedWidth - marginWidth - rankWidth - iconSize - scoreLabelWidth - timeLabelWidth - paddingWidth
        listOf<Pair<AppCompatTextView?, String>>(
            Pair(leftTextView, rawLeftText),
            Pair(rightTextView, rawRightText)
        ).forEachIndexed { index, (textView, textValue) ->
            val textWidth = textView?.paint?.measureText(textValue) ?: 0f
            // Continuing the example, a 150 px left text fits and leaves 200 - 150 - 10 = 40. A 70
            // px right text exceeds 40, so it is cut to 40 px with an ellipsis and the budget
            // drops to 0.
            if (textWidth > remainingWidth) {
                val ellipsized = TextUtils.ellipsize(textValue, textView?.paint, remainingWidth, TextUtils.TruncateAt.END).toString()
                if (textView != null) {
                    // Only the left part (index 0) gets the highlight span on its first two
                    // characters.
                    textView.text = if (index == 0) createHighlightedText(ellipsized) else ellipsized
                }
                remainingWidth = 0f
            } else {
                if (textView != null) {
                    textView.text = if (index == 0) createHighlightedText(textValue) else textValue
                }
                remainingWidth -= textWidth + paddingWidth
            }

            if (textView != null) {
                val shownText = textView.text
                // 0 and 8 are View.VISIBLE and View.GONE, so a view whose text ends up empty is
                // hidden.
                ViewUtils5.setVisibility(if (shownText != null && shownText.length > 0) 0 else 8, textView)
            }
        }
    }

    fun updateTimeLeft(data: TakeTheStageGiftPanelData) {
        // While in progress the icon and rank show. The score and count labels then follow the
        // rank text, so the earlier setLinkVisibility(true) is overridden whenever the rank is
        // outside 1 to 4.
        if (data.isInProgress) {
            LiveUtilsKt.setVisible(iconView)
            LiveUtilsKt.setVisible(rankView)
            setLinkVisibility(true)

            val rankText = getRankText(data.rank)
            rankView?.text = rankText
            setLinkVisibility(rankText != "0")
            timeView?.text = CountDisplayUtil.formatCount(data.count)
            visibleFlag = true
        } else {
            LiveUtilsKt.setGone(iconView)
            LiveUtilsKt.setGone(rankView)
            setLinkVisibility(false)
            visibleFlag = false
        }

        // Runs after the visibility changes above, so bindAvatarText measures only the labels that
        // are shown.
        if (LiveTakeTheStageLeafFixSetting.enable) {
            bindAvatarText(data.rank, data.count, user)
        }
    }

    companion object {
        @JvmStatic
        fun createHighlightedText(source: String): SpannableStringBuilder {
            val builder = SpannableStringBuilder(source)
            val span = ForegroundColorSpan(DisplayUtils3.getColorResource(R.color.a30))
            try {
                builder.setSpan(
                    span,
                    0,
                    2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (_: Throwable) {
            }
            return builder
        }

        @JvmStatic
        fun getRankText(rank: Long): String {
            if (rank == 1L) {
                return DisplayUtils3.getStringResource(R.string.vs6)
            } else if (rank == 2L) {
                return DisplayUtils3.getStringResource(R.string.vs7)
            } else if (rank == 3L) {
                return DisplayUtils3.getStringResource(R.string.vs8)
            } else {
                return if (rank == 4L) {
                    DisplayUtils3.getStringResource(R.string.vs9)
                } else "0"
            }
        }
    }

}
