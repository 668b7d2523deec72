/*
 * A floating hint view that starts hidden, inflates its layout into itself, and picks a chevron
 * icon and an optional label from two external switches. Its pill background comes from one
 * builder combined with a second style, and the container reacts to touch with a scale effect.
 * updateBottomMargin keeps the bottom margin in step with the window insets, and show fades the
 * view in.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max
import listener.LayoutChangeListener

class ScrollHintView(
    context: HostContext,
    hostFragment: SearchJediMixFeedFragment
) : FrameLayout(context, null, 0) {
    var action: (() -> Unit)? = null
    /**
     * Read once at construction; Fragment.getView() is null until the fragment has created its
     * view.
     */
    val hostFragmentView = hostFragment.view

    /**
     * With this view as root, the layout is attached to it and this view itself is returned, so
     * the findViewById calls below search its children; first use in init triggers inflation.
     */
    private val root: View by lazy {
        View.inflate(context, R.layout.search_scroll_hint, this)
    }

    init {
        ViewInsetsUtils.setOnApplyInsetsListener(this, HintInsetsListener(this, 3))
        ViewAttachTracker.trackView(this)
        // Hidden and fully transparent, so show can fade in from zero.
        alpha = 0F
        ViewUtils5.setVisibilityValue(this, GONE)
        val hintContainer =
            root.findViewById<LinearLayout>(R.id.tri)
        val label =
            root.findViewById<TextView>(R.id.trl)
        val icon =
            root.findViewById<TuxIconView>(R.id.trj)

        val addLabel = HintLabelGate.setting.value.toInt() == 1
        // State 1 selects the double-down chevron and string u4t; any other state selects the up
        // chevron and u4s.
        val srcRes = if (ExpandState3.state() == 1) {
            R.raw.icon_chevron_down_double
        } else R.raw.icon_chevron_up
        icon.setIconRes(srcRes)
        // With the label, the icon gets 4dp padding and the container a 16dp margin; without it,
        // no padding and 10dp.
        if (addLabel) {
            label.setText(
                context.getString(
                    if (ExpandState3.state() == 1) {
                        R.string.u4t
                    }
                    else R.string.u4s
                )
            )
            ViewHelper2.showView(label)
            val iconPadding =
                DimensionUtils2.toPx(DpConverter2.dp(4F))
            ViewPaddingHelper2.applyPadding(iconPadding, icon)
            val textMargin =
                DimensionUtils2.toPx(DpConverter2.dp(16))
            AccessibilityHelper.applyLayoutMargin(
                textMargin,
                hintContainer
            )
        }
        else {
            ViewHelper2.resetTextStyle(label)
            ViewPaddingHelper2.applyPadding(0, icon)
            val textMargin =
                DimensionUtils2.toPx(DpConverter2.dp(10))
            AccessibilityHelper.applyLayoutMargin(
                textMargin,
                hintContainer
            )
        }

        GradientDrawableBuilder().apply {
            radius = DpConverter2.dp(200)
            fillColor = R.attr.zy
            strokeColorRes = R.attr.zc
            strokeWidth =
                DimensionUtils2.toPx(DpConverter2.dp(0.5F))
        }
            .build(context)
            .combine(
                Background1().apply {
                    radius = DpConverter2.dp(6)
                    size = DpConverter2.dp(24)
                    themeAttr = R.attr.o9
                    paddingLeft = DpConverter2.dp(200)
                }
                    .buildStyle(context)
            )
            .also {
                with(hintContainer) {
                    background = it
                    ViewTouchUtils.setScaleTouchStrong(this)
                    ViewUtils5.setLayoutChangeListener(
                        this,
                        LayoutChangeListener(this@ScrollHintView, 91)
                    )
                    // Let the container's scale effect draw outside its parent
                    (parent as? ViewGroup)?.apply {
                        clipChildren = false
                    }
                    (parent as? ViewGroup)?.apply {
                        // Likewise lets the container draw into the parent's padding.
                        clipToPadding = false
                    }
                }
            }
    }

    fun updateBottomMargin(insets: WindowInsetsInfo?) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            val i = insets ?: InsetsUtils.getWindowInsets(this@ScrollHintView)
            var bottom = i?.getInsetsFor(135)?.bottom ?: 0
            // Together with the bottom inset, keeps the hint at least 28dp from the bottom edge
            bottom =
                max(DimensionUtils2.toPx(DpConverter2.dp(28)), bottom) - bottom
            // Example with 28dp at 84 px: an inset of 48 gives a margin of 36, an inset of 100
            // gives 0. Reassigning layoutParams below requests a new layout.
            bottomMargin = bottom.coerceAtLeast(0)
            ViewAttachTracker.trackView(this@ScrollHintView)
            layoutParams = this
        }
    }


    fun show() {
        with(animate()) {
            cancel()
            // Cancelling first stops an earlier fade. Only a hidden view is reset to transparent,
            // so a visible one fades on from its current alpha; alpha here is the view's own
            // property, since the animator has none.
            if (this@ScrollHintView.visibility != VISIBLE) {
                ViewAttachTracker.trackView(this@ScrollHintView)
                alpha = 0F
                ViewUtils5.setVisibilityValue(this@ScrollHintView, VISIBLE)
            }
            alpha(1F)
                .setDuration(150L)
                .setInterpolator(LinearInterpolator())
                .start()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
