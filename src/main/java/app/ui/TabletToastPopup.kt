/*
 * A non-touchable toast popup whose content is built once in the initializer from a themed
 * context: a rounded card with optional icons and a measured text layout. showAndTrack stamps the
 * bundle's expiry, shows the popup at the top of the anchor's window, reports it, announces the
 * text, may animate in, and schedules dismiss after the bundle duration. dismiss either plays the
 * exit animation and delays the real close by 500 ms, or closes at once through
 * dismissImmediately, which also fires the bundle's dismiss listener. A companion map keeps the
 * latest popup and its anchor, so a new popup on the same anchor closes the old one.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.os.Looper
import android.os.SystemClock
import android.text.Layout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference
import java.util.LinkedHashMap

/**
 * context and anchorView may be null. With a null context no view is built and nothing can be
 * shown. alignEnd adds end padding and end gravity, and useTopOffset selects the
 * screen-class-dependent top offset.
 */
class TabletToastPopup(
    val context: Context?,
    val anchorView: View?,
    val config: PopupConfig3,
    iconRes: Int? = null,
    tipIconRes: Int? = null,
    val alignEnd: Boolean = false,
    useTopOffset: Boolean = false
) : ScenePopupWindow() {
    /**
     * Wraps the context with the theme resolved from R.attr.fpl, or 0 when that attribute is
     * missing. It stays null without a context, and then the initializer builds no view.
     */
    var themedContext: ThemedContext? = null
    /**
     * Null when there is no context or inflation returned null; animateContent and showAndTrack
     * then do nothing.
     */
    var popupView: View? = null

    /**
     * showAndTrack writes only the class's simple name as key, so it keeps a single entry there;
     * weak references let a stale popup or anchor be collected.
     */
    companion object {
        // Last shown popup per class, keyed by simple name, with the anchor it was shown on.
        val instances =
            LinkedHashMap<String, Pair<WeakReference<View?>, WeakReference<TabletToastPopup>>>()
    }

    /**
     * Wrap-content width, full height, no clipping and no touch handling apply even when no
     * content is built.
     */
    init {
        if (context != null) {
            themedContext = ThemedContext(context, ThemeAttrs.resolveResourceId(R.attr.fpl, context) ?: 0)
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Stays -1 unless the theme resolves R.attr.ys; -1 as an ARGB int is opaque white.
        var textColor = -1
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isClippingEnabled = false
        isTouchable = false
        isOutsideTouchable = false
        val hasIcon = iconRes != null || tipIconRes != null
        val themed: Context? = themedContext
        if (themed != null) {
            val array: TypedArray = themed.obtainStyledAttributes(null, styleable.TabletToast)
            val backgroundColor = ThemeAttrs.resolveColor(R.attr.a0n, themed)
            val cornerRadius = Rounding.toInt(Dimens.dpToPx(16))
            val resolvedTextColor = ThemeAttrs.resolveColor(R.attr.ys, themed)
            if (resolvedTextColor != null) {
                textColor = resolvedTextColor
            }
            array.recycle()
            val localPopupView = AndroidApiProxy.inflate(R.layout.fkb, AndroidApiProxy.layoutInflaterOf(themed), null)
            this.popupView = localPopupView
            if (localPopupView != null) {
                contentView = localPopupView
                val layout = localPopupView.findViewById<LinearLayout>(R.id.wcn)
                val backgroundBuilder = ShapeDrawableBuilder()
                backgroundBuilder.color = backgroundColor
                backgroundBuilder.cornerRadius = cornerRadius.toFloat()
                layout.background = backgroundBuilder.build(themed)
                // The cast requires the card's params to be AdaptiveLayoutParams; any other type
                // throws ClassCastException here.
                val layoutParams = layout.layoutParams as AdaptiveLayoutParams
                if (useTopOffset) {
                    // With useTopOffset, the offset is 118dp when sizeClass is 2 or more,
                    // otherwise 84dp in landscape or 66dp in portrait; without it, a fixed 62dp.
                    layoutParams.topOffset = if (DeviceScreen.sizeClass >= 2) {
                        LayoutExpressions.evaluate(themed, "118dp", "layout_top")
                    } else {
                        LayoutExpressions.evaluate(themed, "screen.isLand>0?84dp:66dp", "layout_top")
                    }
                } else {
                    layoutParams.topOffset = LayoutExpressions.evaluate(themed, "62dp", "layout_top")
                }
                AndroidApiProxy.setLayoutParams(layout, layoutParams)
                // Only end-aligned popups get 26dp end padding; the container's top padding takes
                // ScreenMetrics.topInset.
                val endPadding = if (alignEnd) Rounding.toInt(Dimens.dpToPx(26)) else 0
                ViewSpacing.updatePadding(
                    localPopupView.findViewById<View>(R.id.xf2),
                    null,
                    ScreenMetrics.topInset(themed),
                    endPadding,
                    null,
                    25
                )
                // Main icon alone gets a 10dp end margin, an 18dp square size and the R.attr.zz
                // tint, then returns. With both icons, the main icon keeps its layout defaults and
                // the tip icon is also shown. With only the tip icon, just that one is shown. With
                // neither, both are left untouched.
                run {
                    if (iconRes != null) {
                        val tuxIcon = localPopupView.findViewById<TuxIconView>(R.id.jm1)
                        tuxIcon.setIconRes(iconRes)
                        AndroidApiProxy.setViewVisibility(tuxIcon, 0)
                        if (tipIconRes == null) {
                            ViewSpacing.updateMargins(tuxIcon, 0, 0, Rounding.toInt(Dimens.dpToPx(10)), 0, false, 16)
                            tuxIcon.layoutParams.width = Rounding.toInt(Dimens.dpToPx(18))
                            tuxIcon.layoutParams.height = Rounding.toInt(Dimens.dpToPx(18))
                            tuxIcon.setTintColorRes(R.attr.zz)
                            return@run
                        }
                    } else if (tipIconRes == null) {
                        return@run
                    }
                    val tipIcon = localPopupView.findViewById<TuxIconView>(R.id.jnz)
                    tipIcon.setIconRes(tipIconRes)
                    AndroidApiProxy.setViewVisibility(tipIcon, 0)
                }
                // The inset is 32dp, plus 26dp when any icon is shown, so 58dp with an icon.
                var textInsetDp = 0
                if (hasIcon) {
                    textInsetDp = 26
                }
                textInsetDp += 32
                val textInset = Rounding.toInt(Dimens.dpToPx(textInsetDp))
                // E.g. a 400dp-wide screen with an icon gives min(400 - 32, 560) - 58 = 310dp,
                // computed in rounded pixels.
                val textLayoutWidth = Math.min(
                    ScreenMetrics.screenWidth(themed) - Rounding.toInt(Dimens.dpToPx(32)),
                    Rounding.toInt(Dimens.dpToPx(560))
                ) - textInset
                val textLayoutBuilder = TextLayoutBuilder()
                textLayoutBuilder.params.minWidth = Rounding.toInt(Dimens.dpToPx(140))
                // A positive tempMax overrides the computed maximum width; zero or negative keeps
                // it. The minimum stays 140dp either way.
                val configuredMax = config.bundle.tempMax
                textLayoutBuilder.params.maxWidth =
                    if (configuredMax > 0) Rounding.toInt(Dimens.dpToPx(configuredMax)) else textLayoutWidth
                textLayoutBuilder.setText(config.bundle.text)
                textLayoutBuilder.setFontStyle(52)
                textLayoutBuilder.setTextColor(textColor)
                // Text is centered only when no icon is shown.
                if (!hasIcon) {
                    textLayoutBuilder.params.alignment = Layout.Alignment.ALIGN_CENTER
                }
                localPopupView.findViewById<LayoutTextView>(R.id.nnx).setTextLayout(
                    TextLayoutBuilder.build(
                        textLayoutBuilder,
                        0.6f,
                        true,
                        TextLayoutExtras.create(textLayoutBuilder, null, null),
                        24
                    )
                )
            }
        }
    }

    /**
     * The card fades over 150 ms while springs move its scale between 0.8 and 1, inward when
     * entering and outward otherwise. Fade and springs run independently, so they need not finish
     * together.
     */
    fun animateContent(entering: Boolean) {
        val view = popupView ?: return
        val animatedView = view.findViewById<LinearLayout>(R.id.wcn)
        val startAlpha: Float
        val endAlpha: Float
        val startScale: Float
        val endScale: Float
        if (entering) {
            startAlpha = 0f
            endAlpha = 1f
            startScale = 0.8f
            endScale = 1f
        } else {
            startAlpha = 1f
            endAlpha = 0f
            startScale = 1f
            endScale = 0.8f
        }
        val animator = ValueAnimator.ofFloat(startAlpha, endAlpha)
        animator.duration = 150L
        animator.addUpdateListener { animatedView.alpha = it.animatedValue as Float }
        animator.start()
        val scaleX = ViewSprings.create(animatedView, SpringProperty.SCALE_X, endScale)
        scaleX.setStartValue(startScale)
        scaleX.start()
        val scaleY = ViewSprings.create(animatedView, SpringProperty.SCALE_Y, endScale)
        scaleY.setStartValue(startScale)
        scaleY.start()
    }

    /**
     * All steps from the expiry stamp to the delayed dismiss share one try. An exception silently
     * skips the rest, but the popup is still recorded in instances below.
     */
    fun showAndTrack() {
        val pv = popupView ?: return
        var gravity = Gravity.TOP
        try {
            val bundle = config.bundle
            // E.g. a clock of 1,000,000 ms and a duration of 3000 give an expiry of 1,003,000;
            // elapsedRealtime keeps counting during sleep.
            bundle.expireTime = SystemClock.elapsedRealtime() + bundle.duration
            val activity = ActivityLookup.findFragmentActivity(context)
            // Null when no FragmentActivity is found from the context.
            val isMultiWindowActivity: Boolean? = if (activity != null) {
                SplitContainerHelper.containerCount(activity) > 0
            } else {
                null
            }
            // End gravity applies only with alignEnd and no known split containers; when no
            // activity is found, it still applies.
            if (alignEnd && (isMultiWindowActivity == null || !isMultiWindowActivity)) {
                gravity = gravity or Gravity.END
            }
            showAtLocation(anchorView, gravity, 0, 0)
            PopupMonitorServiceImpl.monitorPopupWindow(this@TabletToastPopup)
            PopupShowReporter.report()
            pv.announceForAccessibility(bundle.text)
            val animateShow = bundle.hasShowAnimation
            val currentView = popupView
            // Without a show animation, the card is reset to full alpha and scale, since an
            // earlier exit animation on this view leaves it at alpha 0 and scale 0.8.
            if (currentView != null && !animateShow) {
                val animTarget = currentView.findViewById<LinearLayout>(R.id.wcn)
                AndroidApiProxy.setAlpha(animTarget, 1.0f)
                AndroidApiProxy.setScaleX(animTarget, 1.0f)
                AndroidApiProxy.setScaleY(animTarget, 1.0f)
            }
            if (bundle.hasShowAnimation) {
                animateContent(entering = true)
            }
            // Auto-dismiss goes through dismiss, so the exit animation still plays when enabled.
            val handler = BPEAHandler(Looper.getMainLooper())
            val dismissTask = Runnable { dismiss() }
            AndroidApiProxy.postDelayed(bundle.duration, handler, dismissTask)
        } catch (ignored: Exception) {
        }
        // Replace the previous popup still showing on the same anchor.
        val key = TabletToastPopup::class.java.simpleName
        // A missing entry yields two nulls, so nothing is dismissed.
        val (prevRef, instanceRef) = instances[key] ?: Pair(null, null)
        // The old popup is closed without its exit animation only if it shares this anchor (by
        // equals), is another object and is still showing. Either way, this popup then takes the
        // entry.
        if (prevRef?.get() == anchorView && instanceRef != null) {
            val prev = instanceRef.get()
            if (prev != null && prev != this@TabletToastPopup && prev.isShowing) {
                prev.dismissImmediately()
            }
        }
        instances[key] = Pair(WeakReference(anchorView), WeakReference(this@TabletToastPopup))
    }

    /**
     * Closes at once, then calls the bundle's dismiss listener if its reference still yields one.
     * Exceptions from either step are swallowed.
     */
    fun dismissImmediately() {
        try {
            super.dismiss()
            config.bundle.dismissListener?.get()?.invoke()
        } catch (ignored: Exception) {
        }
    }

    /**
     * With a dismiss animation, the 150 ms exit fade starts and the real close waits 500 ms.
     * isShowing stays true meanwhile, so a replacing popup can still close this one immediately.
     */
    override fun dismiss() {
        if (config.bundle.hasDismissAnimation) {
            animateContent(entering = false)
            AndroidApiProxy.postDelayed(
                500L,
                BPEAHandler(Looper.getMainLooper()),
                Runnable { dismissImmediately() }
            )
            return
        }
        dismissImmediately()
    }
}
