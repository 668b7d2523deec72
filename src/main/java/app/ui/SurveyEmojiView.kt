/*
 * Shows a survey card with three emoji choices. Construction inflates one of two layouts by UI
 * version and sets a rounded background. onSurveyDismissed then fills the title, binds the first
 * three options of the current question to the emoji slots through bindEmojiOption, and wires the
 * close icon. Selecting an emoji records the option on surveyViewModel and calls showFirstPage or
 * showSecondPage; each sets a flag and runs, at once or after getDelay, a runnable that calls
 * dismissWithReason("submit"). dismissWithReason reads those flags to call dismissSurvey or
 * submitSurvey on the way out, and both it and reset clear them.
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

class SurveyEmojiView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : BaseSurveyLayout(context, attrs, defStyle) {

    /**
     * Container of the currently selected emoji slot, or null when none is selected; the tap
     * listener compares against it to decide between selecting and deselecting.
     */
    @JvmField
    var selectedEmojiContainer: ViewGroup? = null
    /**
     * Icon inside selectedEmojiContainer; it is set and cleared together with it.
     */
    @JvmField
    var selectedEmoji: TuxIconView? = null

    // Set when the matching page is requested; handled on the next dismissal.
    @JvmField
    var firstPageShowing = false
    /**
     * When true at dismissal, submitSurvey runs; firstPageShowing leads to dismissSurvey on the
     * view model instead.
     */
    @JvmField
    var secondPageShowing = false

    /**
     * Each DeferredValue wraps a findViewById lookup in the layout inflated in init; the private
     * getters below read these through value.
     */
    @JvmField
    val titleTvLazy: DeferredValue<TuxTextView> =
        DeferredValues.create { findViewById<TuxTextView>(R.id.dq1) }

    @JvmField
    val closeIv: DeferredValue<TuxIconView> =
        DeferredValues.create { findViewById<TuxIconView>(R.id.dpz) }

    @JvmField
    val emoji0ContainerLazy: DeferredValue<ViewGroup> =
        DeferredValues.create { findViewById<ViewGroup>(R.id.d4k) }

    @JvmField
    val emoji0Lazy: DeferredValue<TuxIconView> =
        DeferredValues.create { findViewById<TuxIconView>(R.id.d4j) }

    @JvmField
    val emoji1ContainerLazy: DeferredValue<ViewGroup> =
        DeferredValues.create { findViewById<ViewGroup>(R.id.d4n) }

    @JvmField
    val emoji1Lazy: DeferredValue<TuxIconView> =
        DeferredValues.create { findViewById<TuxIconView>(R.id.d4m) }

    @JvmField
    val emoji2ContainerLazy: DeferredValue<ViewGroup> =
        DeferredValues.create { findViewById<ViewGroup>(R.id.d4q) }

    @JvmField
    val emoji2Lazy: DeferredValue<TuxIconView> =
        DeferredValues.create { findViewById<TuxIconView>(R.id.d4p) }

    /**
     * Both runnables end in the same dismissal; which view-model action runs depends on the page
     * flag set before they fire.
     */
    @JvmField
    val firstPageRunnable = Runnable { dismissWithReason("submit") }
    @JvmField
    val secondPageRunnable = Runnable { dismissWithReason("submit") }

    /**
     * No-op override; this view's background is the one set in init.
     */
    override fun applyBackground(contentColor: Int) {
    }

    init {
        // The layout is added here, before any deferred lookup, because those lookups search the
        // views this inflation adds.
        val layoutRes = if (AppUiVersion.isNewUi()) R.layout.dje else R.layout.djd
        ViewUtils.inflateInto(ViewUtils.layoutInflater(context), layoutRes, this, true)
        // If the attribute doesn't resolve, no background is set. The resolved color is applied
        // only in the old-UI branch; the new-UI builder gets only corner radius and stroke width.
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

    private val emoji0: TuxIconView
        get() = emoji0Lazy.value

    private val emoji0Container: ViewGroup
        get() = emoji0ContainerLazy.value

    private val emoji1: TuxIconView
        get() = emoji1Lazy.value

    private val emoji1Container: ViewGroup
        get() = emoji1ContainerLazy.value

    private val emoji2: TuxIconView
        get() = emoji2Lazy.value

    private val emoji2Container: ViewGroup
        get() = emoji2ContainerLazy.value

    private val titleTv: TuxTextView
        get() = titleTvLazy.value

    /**
     * Fills the parent in both directions with 12dp side margins; only the bottom margin varies by
     * UI version (SurveyDimens.bottomMarginLarge or 8dp).
     */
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
     * Gives the delay before a page runnable fires: 1000 ms for survey version 4 and
     * LightSurveyDelayConfig.delay() for version 5. Other versions, or a missing view model or
     * current survey, give 0, which makes the page methods run at once.
     */
    private fun getDelay(): Long {
        val survey = surveyViewModel?.currentSurvey ?: return 0L
        return when (survey.surveyVersion) {
            4L -> 1000L
            5L -> LightSurveyDelayConfig.delay()
            else -> 0L
        }
    }

    /**
     * A requested first page dismisses on the view model and a requested second page submits; both
     * run if both flags are set. The flags are cleared before super, so a later dismissal such as
     * user_close doesn't repeat those actions unless a page is requested again.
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

    /**
     * Binds content only when a view model and a current question exist. Without a view model it
     * returns before touching the close icon style, while a missing question still updates that
     * style.
     */
    override fun onSurveyDismissed() {
        val vm = surveyViewModel ?: return
        val question = vm.currentQuestion
        if (question != null) {
            ViewBinder.bind(closeIconView, ComponentRegistry.closeIconProvider.value)
            ViewBinder.bind(emoji0Container, ComponentRegistry.emoji0Provider.value)
            ViewBinder.bind(emoji1Container, ComponentRegistry.emoji1Provider.value)
            ViewBinder.bind(emoji2Container, ComponentRegistry.emoji2Provider.value)
            titleTv.text = question.title
            // Fewer than three options leave the emoji slots unbound, and options past the third
            // are ignored.
            if (question.optionList.size >= 3) {
                bindEmojiOption(emoji0Container, emoji0, 0)
                bindEmojiOption(emoji1Container, emoji1, 1)
                bindEmojiOption(emoji2Container, emoji2, 2)
            }
            if (OfflineChecker.state.isOffline()) {
                ViewInjector.injector.injectViewListener(this)
            }
            // Clears any click listener on the card itself, so only the close icon and the emoji
            // slots react.
            setOnClickListener(null)
            ViewUtils.attachCloseListener(closeIconView) {
                dismissWithReason("user_close")
            }
        }
        BaseSurveyLayout.updateIconStyle(closeIconView)
    }

    fun showSecondPage() {
        secondPageShowing = true
        if (getDelay() > 0L) {
            // Removing every callback and message on uiHandler also drops a page runnable still
            // pending from an earlier tap; the flag that earlier request set stays set. The post
            // uses LightSurveyDelayConfig.delay(), which equals getDelay for version 5 surveys,
            // the only case in which bindEmojiOption calls this.
            uiHandler.removeCallbacksAndMessages(null)
            ViewUtils.postDelayed(
                LightSurveyDelayConfig.delay(),
                uiHandler,
                secondPageRunnable
            )
        } else {
            secondPageRunnable.run()
        }
    }

    /**
     * Follows the same flow as showSecondPage but posts firstPageRunnable after getDelay(). With a
     * delay of 0, the dismissal happens synchronously inside the tap.
     */
    fun showFirstPage() {
        firstPageShowing = true
        if (getDelay() > 0L) {
            uiHandler.removeCallbacksAndMessages(null)
            ViewUtils.postDelayed(
                getDelay(),
                uiHandler,
                firstPageRunnable
            )
        } else {
            firstPageRunnable.run()
        }
    }

    /**
     * Binds the option at index of the current question to one slot, and returns without binding
     * when there is no view model, question or option at that index. Positions are 1-based: index
     * 2 gives position 3 and an optionPositions entry of "[3]" for that option id.
     */
    fun bindEmojiOption(
        container: ViewGroup,
        emojiView: TuxIconView,
        index: Int
    ) {
        val vm = surveyViewModel ?: return
        val option = vm.currentQuestion?.optionList?.let { ListProtector.get(it, index) } ?: return
        option.position = index + 1
        surveyViewModel?.optionPositions?.put(option.optionId, "[${option.position}]")
        container.background = GradientDrawable().apply {
            cornerRadius = DpConverter.dp(8).toFloat()
            // The fill color comes from a theme attribute resolved in a context wrapped by
            // ThemeContextFactory; if it doesn't resolve, the drawable gets no fill color.
            ThemeAttrResolver.resolveColor(R.attr.zc, ThemeContextFactory.wrap(context, true))?.let {
                setColor(it)
            }
        }
        emojiView.setIconRes(getEmojiIconRes(option.emojiId, false))
        // Tapping the selected slot deselects it and restores the gray icon, but leaves
        // selectedOption on the view model. Tapping another slot selects it, records the option
        // and requests a page.
        ViewUtils.attachEmojiListener(container) {
            if (container == selectedEmojiContainer) {
                container.isSelected = false
                selectedEmojiContainer = null
                selectedEmoji = null
                emojiView.setIconRes(getEmojiIconRes(option.emojiId, false))
            } else {
                container.isSelected = true
                selectedEmojiContainer = container
                selectedEmoji = emojiView
                emojiView.setIconRes(getEmojiIconRes(option.emojiId, true))
                val current = surveyViewModel
                current?.selectedOption = option
                current?.selectedOptions?.add(option)
                // The second page needs a non-empty secondList and survey version 5; every other
                // selection goes to the first page.
                if (!option.secondList.isNullOrEmpty() && current?.currentSurvey?.surveyVersion == 5L) {
                    showSecondPage()
                } else {
                    showFirstPage()
                }
            }
        }
    }

    /**
     * Calls super first, then drops the page flags and the selection, so a reused view starts with
     * nothing selected. A later dismissal then neither dismisses nor submits through the view
     * model until a page is requested again.
     */
    override fun reset() {
        super.reset()
        firstPageShowing = false
        secondPageShowing = false
        selectedEmojiContainer = null
        selectedEmoji = null
    }

    companion object {
        @JvmStatic
        fun getEmojiIconRes(emojiId: String?, selected: Boolean): Int {
            return when (emojiId) {
                "satisfy" -> if (selected) {
                    R.raw.icon_bitmap_big_moji_very_good
                } else {
                    R.raw.icon_bitmap_big_moji_very_good_gray
                }
                "neutral" -> if (selected) {
                    R.raw.icon_bitmap_big_moji_neutral
                } else {
                    R.raw.icon_bitmap_big_moji_neutral_gray
                }
                "unsatisfy" -> if (selected) {
                    R.raw.icon_bitmap_big_moji_bad
                } else {
                    R.raw.icon_bitmap_big_moji_bad_gray
                }
                else -> 0
            }
        }
    }
}
