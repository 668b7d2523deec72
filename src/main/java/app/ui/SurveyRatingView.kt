/*
 * Shows a survey card where the answer is picked on a rating input. onSurveyDismissed gives every
 * option of the current question a 1-based position, fills the title, resets the rating and maps
 * each selected rating to the option at rating minus one. Choosing an option records it on
 * surveyViewModel and calls showFirstPage or showSecondPage; each sets a flag and runs, at once or
 * after getDelay, a runnable that calls dismissWithReason("submit"). dismissWithReason uses those
 * flags to call dismissSurvey or submitSurvey, and both it and reset clear them.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import com.bytedance.android.livesdk.livesetting.watchlive.LightSurveyDelayConfig
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class SurveyRatingView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : BaseSurveyLayout(context, attrs, defStyle) {

    // Set when the matching page is requested; handled on the next dismissal.
    @JvmField
    var firstPageShowing = false
    /**
     * When true at dismissal, submitSurvey runs; firstPageShowing leads to dismissSurvey instead.
     */
    @JvmField
    var secondPageShowing = false

    @JvmField
    val titleTvLazy: DeferredValue<TuxTextView> =
        DeferredValues.create { findViewById<TuxTextView>(R.id.dpy) }

    @JvmField
    val closeIv: DeferredValue<TuxIconView> =
        DeferredValues.create { findViewById<TuxIconView>(R.id.dpz) }

    /**
     * Looked up like the other deferred views, from the layout inflated in init.
     */
    @JvmField
    val ratingStarLazy: DeferredValue<RatingFunctionInput> =
        DeferredValues.create { findViewById<RatingFunctionInput>(R.id.yw) }

    /**
     * Both runnables end in the same dismissal; which view-model action runs depends on the page
     * flag set before they fire.
     */
    @JvmField
    val firstPageRunnable = Runnable { dismissWithReason("submit") }
    @JvmField
    val secondPageRunnable = Runnable { dismissWithReason("submit") }

    /**
     * No-op override; the background comes from init.
     */
    override fun applyBackground(contentColor: Int) {
    }

    init {
        val layoutRes = if (AppUiVersion.isNewUi()) R.layout.dji else R.layout.djh
        ViewUtils.inflateInto(ViewUtils.layoutInflater(context), layoutRes, this, true)
        // Without a resolved color no background is set; in the new-UI branch only corner radius
        // and stroke width are applied.
        ThemeAttrResolver.resolveColor(R.attr.yr, context)?.let { bgColor ->
            if (AppUiVersion.isNewUi()) {
                val builder = GradientDrawableBuilder()
                builder.cornerRadius = SurveyDimens.cornerRadius
                builder.strokeWidth = AppUiVersion.defaultStrokeWidth()
                background = builder.build(context)
            } else {
                val drawable = GradientDrawable()
                drawable.cornerRadius = DpConverter.dp(12).toFloat()
                drawable.setColor(bgColor)
                background = drawable
            }
        }
    }

    private val closeIconView: TuxIconView
        get() = closeIv.value

    private val ratingStar: RatingFunctionInput
        get() = ratingStarLazy.value

    private val titleTv: TuxTextView
        get() = titleTvLazy.value

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val bottomMargin =
            if (AppUiVersion.isNewUi()) SurveyDimens.bottomMarginLarge else ViewHider.dp(8)
        return ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            marginStart = ViewHider.dp(12)
            marginEnd = ViewHider.dp(12)
            this.bottomMargin = bottomMargin
        }
    }

    /**
     * Version 4 waits 1000 ms and version 5 uses LightSurveyDelayConfig.delay(). Any other
     * version, or a missing view model or survey, gives 0, so the page runs at once.
     */
    private fun getDelay(): Long {
        val vm = surveyViewModel ?: return 0L
        val survey = vm.currentSurvey ?: return 0L
        return when (survey.surveyVersion) {
            4L -> 1000L
            5L -> LightSurveyDelayConfig.delay()
            else -> 0L
        }
    }

    /**
     * A requested first page dismisses on the view model and a requested second page submits. The
     * flags are cleared before super, so a later dismissal doesn't repeat those actions.
     */
    override fun dismissWithReason(reason: String) {
        if (firstPageShowing) {
            surveyViewModel?.dismissSurvey()
        }
        if (secondPageShowing) {
            submitSurvey()
        }
        firstPageShowing = false
        secondPageShowing = false
        super.dismissWithReason(reason)
    }

    override fun onSurveyDismissed() {
        val vm = surveyViewModel ?: return
        val question = vm.currentQuestion
        if (question != null) {
            // Positions every option, not just one per star: index 0 becomes position 1 with
            // optionPositions entry "[1]", and index 4 becomes 5 with "[5]".
            for (i in 0 until question.optionList.size) {
                ListProtector.get(question.optionList, i)?.let {
                    val position = i + 1
                    it.position = position
                    vm.optionPositions[it.optionId] = "[$position]"
                }
            }
            ViewBinder.bind(closeIconView, ComponentRegistry.closeIconProvider.value)
            ViewBinder.bind(ratingStar, ComponentRegistry.ratingStarProvider.value)
            titleTv.text = question.title
            ViewUtils.attachCloseListener(closeIconView) {
                dismissWithReason("user_close")
            }
            // Starts each binding with no rating, so an earlier choice isn't shown.
            ratingStar.value = 0
            // A rating of 3 picks option index 2; if no option comes back for that index, the
            // selection is ignored.
            ratingStar.setOnValueSelectedListener { rating ->
                val option = ListProtector.get(question.optionList, rating - 1)
                if (option != null) {
                    vm.selectedOption = option
                    vm.selectedOptions.add(option)
                    // The second page is used only for a non-empty secondList on a version 5
                    // survey.
                    if (!option.secondList.isNullOrEmpty() &&
                        vm.currentSurvey?.surveyVersion == 5L
                    ) {
                        showSecondPage()
                    } else {
                        showFirstPage()
                    }
                }
            }
            if (OfflineChecker.state.isOffline()) {
                ViewInjector.injector.injectViewListener(this)
            }
            // Removes the card's own click listener, so only the close icon and the rating input
            // respond.
            setOnClickListener(null)
        }
        BaseSurveyLayout.updateIconStyle(closeIconView)
    }

    fun showSecondPage() {
        secondPageShowing = true
        val delay = getDelay()
        if (delay > 0L) {
            // Removes every pending callback on uiHandler, so a page runnable from an earlier
            // rating no longer fires; the flag set by that earlier request remains set.
            uiHandler.removeCallbacksAndMessages(null)
            ViewUtils.postDelayed(delay, uiHandler, secondPageRunnable)
        } else {
            secondPageRunnable.run()
        }
    }

    fun showFirstPage() {
        firstPageShowing = true
        val delay = getDelay()
        if (delay > 0L) {
            uiHandler.removeCallbacksAndMessages(null)
            ViewUtils.postDelayed(delay, uiHandler, firstPageRunnable)
        } else {
            firstPageRunnable.run()
        }
    }

    /**
     * Clears the page flags after super, so a reused view doesn't dismiss or submit through the
     * view model until a page is requested again.
     */
    override fun reset() {
        super.reset()
        firstPageShowing = false
        secondPageShowing = false
    }
}
