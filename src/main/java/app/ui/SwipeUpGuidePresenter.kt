/*
 * Drives a swipe-up incentive guide over the view pager: a mask view with a highlighted title,
 * then an incentive animation, then removal. The init block inflates the mask and styles the title
 * from incentiveData. show() attaches and fades in the mask, and showGuide() can then be reached
 * from the fade-in end, a pager swipe listener or the strengthen layout fallback. showGuide()
 * starts the animation once and sends any later call to dismiss(), which invokes the caller's
 * callback and fades out the mask. fadeOutMask only logs when it is called off the main thread.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.touchpoint.api.model.IncentiveSwipeUpData
import com.bytedance.touchpoint.api.service.IIncentiveSwipeUpService
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.aweme.ug.guide.SwipeUpGuideStrengthenLayout
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

/**
 * SwipeUp 活动， 用户手指向上滑动打开展示
 * */
class SwipeUpGuidePresenter(
    val container: ViewGroup,
    val viewPager: MainViewPager,
    val incentiveData: IncentiveSwipeUpData
) : BaseGuidePresenter(container) {

    var maskView: View? = null
    var titleView: TuxTextView? = null
    var arrowView: View? = null
    var hintView: HintAnimationView? = null
    var strengthenLayout: SwipeUpGuideStrengthenLayout? = null
    val homeController = HomeBottomControllerProvider.obtain(container.context, null)
    /**
     * Set by the first showGuide call; any call after that dismisses instead of starting the
     * animation again.
     */
    var swipeTriggered = false
    /**
     * Supplied by show(); nothing here clears it, so every dismiss() call invokes it, including
     * repeated calls from the download lambda, the animation end or a later showGuide.
     */
    var dismissCallback: DismissCallback? = null

    fun showGuide() {
        if (swipeTriggered) {
            return dismiss()
        }
        swipeTriggered = true
        EventReporter.instance.reportGuideSwipe(
            mutableMapOf(
                "vv_cnt" to "1",
                "click_position" to "swipe",
            )
        )
        // The lambda passed to download dismisses the guide whenever the service invokes it.
        pluggableSpi(IIncentiveSwipeUpService::class.java)?.download { dismiss() }
        val service = pluggableSpi(IIncentiveSwipeUpService::class.java)
        // If the service is not initialized, the animation is skipped and the guide dismisses at
        // once.
        if (service?.isInited() == true) {
            hintView?.cancelAnimation()
            hintView?.let { ViewUtils.setAnimationVisibility(it, View.GONE) }
            hintView = null
            titleView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            // Attached only when it has no parent: 110 x 325 dp at bottom-start, with an 80 dp
            // start margin and a 25 dp bottom margin. The end of its animation triggers dismiss().
            val animationView = pluggableSpi(IIncentiveSwipeUpService::class.java)?.createView(root.context)
            if (animationView != null) {
                if (animationView.parent == null) {
                    container.addView(animationView, FrameLayout.LayoutParams(
                        NumberUtils.round(DimenUtils.dp(110)),
                        NumberUtils.round(DimenUtils.dp(325))
                    ).apply {
                        gravity = Gravity.BOTTOM or Gravity.START
                        marginStart = NumberUtils.round(DimenUtils.dp(80))
                        bottomMargin = NumberUtils.round(DimenUtils.dp(25))
                    })
                }
                animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        dismiss()
                    }
                })
                animationView.playAnimation()
            }
            pluggableSpi(IIncentiveSwipeUpService::class.java)?.showReward()
        } else {
            dismiss()
        }
    }

    fun show(callback: DismissCallback) {
        val current = maskView
        // The mask is added only when not already attached, so repeated show() calls do not add it
        // twice.
        if (current == null || current.parent == null) {
            container.addView(maskView)
        }
        dismissCallback = callback
        maskView?.also {
            TestTagUtils.attachTestTag(it, "swipe_up_guide_mask")
            ViewUtils.setVisibility(View.VISIBLE, it)
            ViewUtils.setAlpha(it, 0f)
            // Fades from 0 to 1 over 300 ms; showGuide runs after the fade ends and only while the
            // container still has a context.
            it.animate()
                .alpha(1f)
                .setDuration(300)
                .withEndAction {
                    if (container.context != null) showGuide()
                }
                .start()

            // These run at once, not after the fade, so the show event and service init come
            // before the guide animation.
            homeController.onDismissEnd(true)
            pluggableSpi(ILiveOuterService::class.java)?.getOuterController(false)?.refresh()
            EventReporter.instance.reportGuideShow(
                mutableMapOf(
                    "vv_cnt" to "1",
                )
            )
            pluggableSpi(IIncentiveSwipeUpService::class.java)?.init()
        }
        // With swipeTriggered already set, a pager swipe dismisses the guide.
        maskView?.let { ScopeUtils.findMainActivityScope(it) }
            ?.let { HomeAbilities.getHomeViewPagerAbility(it) }
            ?.addOnSwipeListener { showGuide() }
    }

    fun fadeOutMask(source: String) {
        // On the main thread the mask fades to 0 over 300 ms and is then removed from the
        // container.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            maskView?.also { mask ->
                pluggableSpi(ISpecActService::class.java)
                    ?.apply { setSplashAdTypeAwem(false) }
                mask.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction { container.removeView(mask) }
                    .start()
            }
            return
        }
        // Off the main thread: report the call site instead of touching views
        val stackTrace = Log.getStackTraceString(Throwable("execute UI not in main Thread"))
        // If building the JSON fails, the raw stack trace goes to CrashLogger instead.
        try {
            val json = JSONObject()
            json.put("error_stack", stackTrace)
            json.put("error_type", "UI_not_in_main")
            ErrorEventLogger.log("aweme_error_find_bug", json)
        } catch (e: Exception) {
            CrashLogger.log(stackTrace)
        }
    }


    /**
     * The callback runs first, then the fade-out, so the caller hears of the dismissal before the
     * mask is removed.
     */
    override fun dismiss() {
        dismissCallback?.invoke()
        fadeOutMask("slide_up")
    }

    init {
        // maskView starts null, so this branch runs at construction and inflates the layout once.
        if (maskView == null) {
            val inflated = ViewUtils.inflate(ViewUtils.create(container.context), R.layout.b7q, container, false)
            maskView = inflated
            titleView = inflated?.findViewById(R.id.zjy)
            arrowView = maskView?.findViewById(R.id.w65)
            val context = container.context
            if (context != null) {
                val title = incentiveData.title
                val highlightTitle = incentiveData.highlightTitle
                val text = title?.text
                var sequence: CharSequence = text ?: ""
                // Spans are built only for a non-empty title with at least one highlight;
                // otherwise the plain title, or an empty string, is shown.
                if (text != null && text.isNotEmpty() && !highlightTitle.isNullOrEmpty()) {
                    val builder = SpannableStringBuilder()
                    builder.append(text)
                    for (highlight in highlightTitle) {
                        val keyword = highlight.text
                        val color = ColorParser.parseColor(highlight.color)
                        // Matching is case-sensitive, and only the first occurrence of each
                        // keyword is colored and sized.
                        if (text.contains(keyword, ignoreCase = false)) {
                            val start = text.indexOf(keyword)
                            val end = keyword.length + start
                            try {
                                builder.setSpan(ForegroundColorSpan(color), start, end, 33)
                            } catch (e: Throwable) {
                            }
                            // Brackets count as balanced when every ')' closes an earlier '(' and at least one pair exists
                            var depth = 0
                            var hasPair = false
                            var unbalanced = false
                            for (ch in text) {
                                if (ch == '(') {
                                    depth++
                                } else if (ch == ')') {
                                    depth--
                                    if (depth < 0) {
                                        unbalanced = true
                                        break
                                    }
                                    hasPair = true
                                }
                            }
                            // "Win (500) coins" is balanced, "a)(b" fails at the first ')', and
                            // "((a)" ends at depth 1. The check covers the whole title, so it
                            // gives the same answer for every highlight.
                            val balanced = !unbalanced && depth == 0 && hasPair
                            if (balanced) {
                                // The first '(' and first ')' set the ranges: with "Win (500)
                                // coins" and keyword "Win", size 13 covers 0..4 and size 23 covers
                                // 4..8, which is "(500" without the ')'. A start past its end
                                // makes setSpan throw, and the catch swallows it.
                                val open = text.indexOf('(')
                                val close = text.indexOf(')')
                                try {
                                    builder.setSpan(FontSizeSpan(13, false), start, open, 33)
                                } catch (e: Throwable) {
                                }
                                try {
                                    builder.setSpan(FontSizeSpan(23, false), open, close, 33)
                                } catch (e: Throwable) {
                                }
                            } else {
                                try {
                                    builder.setSpan(FontSizeSpan(13, false), start, end, 33)
                                } catch (e: Throwable) {
                                }
                            }
                        }
                    }
                    val spanned = SpannedString(builder)
                    // The 16 dp size and the first highlight's color go to
                    // TitleSpanHelper.decorate, whose result replaces the plain text.
                    val textSize = NumberUtils.round(DimenUtils.dp(16))
                    val firstHighlight = ListUtils.firstOrNull(highlightTitle)
                    sequence = TitleSpanHelper.decorate(
                        context, spanned, textSize,
                        ColorParser.parseColor(firstHighlight?.color), null, null
                    )
                }
                titleView?.text = sequence
            }
            val mask = maskView
            // Only a SwipeUpGuideStrengthenLayout root gets strengthen behavior; otherwise
            // strengthenLayout stays null and the next block is skipped.
            if (mask is SwipeUpGuideStrengthenLayout) {
                strengthenLayout = mask
                StrengthenLayoutBinder.bind(mask, GuideSettings.strengthenConfig.value as StrengthenConfig)
            }
            strengthenLayout?.apply {
                setViewPager(viewPager)
                setFallBackRunnable { showGuide() }
                "viewPager $viewPager"
            }
            titleView?.also {
                // A length of null or 1..20 keeps the layout size, 21..40 sets 25f, and 0 or over
                // 40 sets 20f; a 45-character title gets 20f.
                when (it.text?.length) {
                    null, in 1..20 -> Unit
                    in 21..40 -> it.textSize = 25f
                    else -> it.textSize = 20f
                }
            }
        }
    }
}
