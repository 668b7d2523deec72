/*
 * Hosts a full-screen survey panel that inflates its own layout and keeps a SurveyViewModel
 * supplied from outside. It swaps between a column of primary option views and a recycler of
 * second-level questions. bindSurveyData builds the primary column from the first question.
 * showSecondItems hides that column and fills the recycler from a given option's second list.
 * showPrimaryItems and reset bring the primary view back. Selection lists, timers and free text
 * live in the view model, which each method re-checks for null. collectOptionPositions reads the
 * laid-out children back into that model as overflow flags and position labels.
 */
package app.ui

import app.callbacks.SurveyClickListener
import app.callbacks.SurveyPostRunnable
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.watchlive.LiveFullScreenSurveyUiAdjustment
import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel
import com.bytedance.android.livesdk.survey.layoutmanager.LiveSecondSurveyFlexLayoutManager
import com.bytedance.android.livesdk.survey.model.SurveyData
import com.bytedance.android.livesdk.survey.model.SurveyOption
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS533S0100000_6

/**
 * Child views come from the factory-backed fields near the end of the class, and a getter reads a
 * holder only when it is first touched.
 */
class SurveyLayoutHost3 : ConstraintLayout, app.ui.SurveyPanel {

    /**
     * Puts the panel back in an unanswered state. It restarts the model's show bookkeeping, pauses
     * the option timer and stamps a new main-title start time on the elapsed-realtime clock. It
     * drops the chosen second option and every selection list, blanks the free text, reports the
     * submission and zeroes the last option display time. viewModel is re-read before each step,
     * so a null model skips only this state work and the fade-out still runs.
     */
    fun reset() {
        var surveyVM: SurveyViewModel? = viewModel
        surveyVM?.onShow()
        surveyVM = viewModel
        surveyVM?.pauseOptionTimer()
        surveyVM = viewModel
        if (surveyVM != null) {
            surveyVM.mainTitleStartTime = SystemClock.elapsedRealtime()
        }
        surveyVM = viewModel
        if (surveyVM != null) {
            surveyVM.secondOption = null
            val selectedOptions = surveyVM.selectedOptions
            selectedOptions?.clear()
        }
        surveyVM = viewModel
        if (surveyVM != null) {
            val selectedSecondQuestions = surveyVM.selectedSecondQuestions
            selectedSecondQuestions?.clear()
        }
        surveyVM = viewModel
        if (surveyVM != null) {
            val otherSecondQuestions = surveyVM.otherSecondQuestions
            otherSecondQuestions?.clear()
        }
        surveyVM = viewModel
        if (surveyVM != null) {
            surveyVM.otherText = ""
            surveyVM.onSubmitted()
        }
        surveyVM = viewModel
        if (surveyVM != null) {
            surveyVM.lastOptionDisplayTime = 0L
        }

        // Fades the whole panel to transparent over 500 ms, and fillAfter holds it there
        // afterwards. The listener gets a different code from the ones given to the fade-ins in
        // showPrimaryItems and showSecondItems.
        val fadeOut = AlphaAnimation(1.0f, 0.0f)
        fadeOut.setDuration(500L)
        fadeOut.setFillAfter(true)
        fadeOut.setAnimationListener(WidgetAnimationListener(this@SurveyLayoutHost3, 1))
        startAnimation(fadeOut)
        // Backgrounds are reset at once, not when the animation ends, so option highlights clear
        // while the fade is still playing.
        resetItemBackgrounds()
    }

    /**
     * Leaves the second-level view: hides the recycler container and shows the primary column. It
     * restores the current question's title when one exists, hides the submit button and both back
     * controls, and fades the panel in over 500 ms.
     */
    fun showPrimaryItems() {
        val container2 = secondItemsContainerView
        ViewUtils5.setVisibility(8, container2)
        val container1 = primaryItemsContainerView
        ViewUtils5.setVisibility(0, container1)
        val vm = viewModel
        if (vm != null) {
            val q = vm.currentQuestion
            if (q != null) {
                val title = q.title
                if (title != null) titleTvView.setText(title)
            }
        }
        val submitBtnView = submitBtn
        val r1 = submitBtnView
        ViewUtils5.setViewVisibility(r1, 4)
        val view = goBackView
        ViewUtils5.setViewVisibility(view, 8)
        val goV2 = goBackV2View
        ViewUtils5.setViewVisibilityLegacy(goV2, 8)
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.setDuration(500L)
        fadeIn.setFillAfter(true)
        fadeIn.setAnimationListener(WidgetAnimationListener(this@SurveyLayoutHost3, 2))
        startAnimation(fadeIn)
    }

    // Records which visible options have overflowing text and a position label for each option.
    fun collectOptionPositions() {
        val vm = viewModel
        if (vm != null) {
            // All results are rebuilt on each call. subtitleDisplayed stays -1 unless the
            // second-level view is visible, and mainTitleDisplayed is 1 when the title fits its
            // line limit.
            vm.subtitleDisplayed = -1
            vm.selectedOptionIds.clear()
            vm.optionPositions.clear()
            vm.mainTitleDisplayed = if (isTextSingleLine(titleTvView)) 1 else 0
            // Only one branch runs: the primary column wins when it is visible, and the recycler
            // is measured only when that column is hidden.
            val primaryVisible = ViewVisibilityUtils.isVisible(primaryItemsContainerView)
            if (primaryVisible) {
                val parent = primaryItemsContainerView
                val parentChildren = parent.getChildCount()
                var idx = 0
                while (idx < parentChildren) {
                    val child = parent.getChildAt(idx)
                    if (child is TextView) {
                        val childVisible = ViewVisibilityUtils.isVisible(child)
                        if (childVisible) {
                            val q = vm.currentQuestion
                            if (q != null) {
                                val options = q.optionList
                                if (options != null) {
                                    // Child index matches option index because bindSurveyData
                                    // inserts option views at positions 0..n-1 in list order. A
                                    // child with no option at that index is skipped.
                                    val opt = ListUtils17.getOrNull(idx, options)
                                    if (opt != null) {
                                        val optId = opt.optionId
                                        if (optId != null) {
                                            val single = isTextSingleLine(child)
                                            if (!single) {
                                                // Despite the name, selectedOptionIds here collects
                                                // options whose text overflows its line limit, not
                                                // options the user picked.
                                                vm.selectedOptionIds.add(optId)
                                            }
                                            // The label is one-based, so the second option gets
                                            // "[2]".
                                            val pos = idx + 1
                                            vm.optionPositions.put(optId, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(pos).append(']')))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    idx++
                }
            } else {
                val secondVisible = ViewVisibilityUtils.isVisible(secondItemsContainerView)
                if (secondVisible) {
                    val single = isTextSingleLine(subTitleTvView)
                    vm.subtitleDisplayed = if (single) 1 else 0
                    val rv = secondItemsContainerRvView
                    val rvW = rv.getWidth()
                    val rv2 = secondItemsContainerRvView
                    val rvH = rv2.getHeight()
                    val rvChildren = rv2.getChildCount()
                    var i = 0
                    while (i < rvChildren) {
                        val child = rv2.getChildAt(i)
                        if (child is TextView) {
                            val childVisible = ViewVisibilityUtils.isVisible(child)
                            if (childVisible) {
                                val cw = (child as TextView).getWidth()
                                // Children not yet laid out, with zero width or height, are
                                // skipped because their sizes feed the row arithmetic below.
                                if (cw > 0) {
                                    val ch = (child as TextView).getHeight()
                                    if (ch > 0) {
                                        val vh = rv2.getChildViewHolder(child)
                                        if (vh is SurveyQuestionViewHolder) {
                                            val question = vh.question
                                            if (question != null) {
                                                val oid = question.optionId
                                                if (oid != null) {
                                                    val s = isTextSingleLine(child as TextView)
                                                    if (!s) {
                                                        vm.selectedOptionIds.add(oid)
                                                    }
                                                    val lp = (child as TextView).layoutParams
                                                    if (lp is ViewGroup.MarginLayoutParams) {
                                                        val margin = lp as ViewGroup.MarginLayoutParams
                                                        val mw = margin.marginStart + cw + margin.marginEnd
                                                        val mh = ch
                                                        val mH = margin.topMargin + mh + margin.bottomMargin
                                                        val xStart = child.x - margin.marginStart
                                                        val yTop = child.y - margin.topMargin
                                                        // Width and height include margins, so each cell's
                                                        // outer box is measured. The row index is the cell's
                                                        // top divided by one cell height, plus one. With 4
                                                        // px margins and a 40 px height a cell is 48 px
                                                        // tall, and a child at y 100 has top 96, giving 96 /
                                                        // 48 + 1 = 3. This assumes every row has the same
                                                        // height.
                                                        val rowIndex = (yTop / mH + 1).toInt()
                                                        // Edge 0 means the cell spans the full recycler
                                                        // width, 1 means it starts at the left edge, and 2
                                                        // means it starts further in. Two half-width cells
                                                        // in row 3 get "[3,1]" and "[3,2]".
                                                        val edge = if (mw == rvW) 0 else if (xStart != 0.0f) 2 else 1
                                                        vm.optionPositions.put(oid, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(rowIndex).append(',').append(edge).append(']')))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        i++
                    }
                }
            }
        }
    }

    /**
     * Only ScalableTextView2 children get the default unselected background; any other child keeps
     * its own.
     */
    fun resetItemBackgrounds() {
        val container = primaryItemsContainerView
        val count = container.getChildCount()
        var i = 0
        while (i < count) {
            val child = container.getChildAt(i)
            if (child is ScalableTextView2) {
                val res = SurveyBackgroundResolver.getBackgroundRes(false)
                (child as AppCompatTextView).setBackgroundResource(res)
            }
            i++
        }
    }

    /**
     * Compacts the layout only once: passing false, or calling again after a true call, does
     * nothing, and nothing here restores the larger sizes. The column and action buttons sit 20 dp
     * lower than their top edge, and option rows, buttons and the other-input row become 36 dp
     * tall.
     */
    override fun setSmallSize(small: Boolean) {
        if (small && !smallSizeApplied) {
            var mlp: ViewGroup.MarginLayoutParams? = null
            val lp = primaryItemsContainerView.getLayoutParams()
            if (lp is ViewGroup.MarginLayoutParams) {
                mlp = lp
            }
            if (mlp != null) {
                mlp.topMargin = DimensionUtils2.toPx(DpConverter2.toDp(20))
                ViewUtils5.updatePrimaryLayoutParams(primaryItemsContainerView, mlp)
            }
            val parent = primaryItemsContainerView
            val children = parent.getChildCount()
            var idx = 0
            while (idx < children) {
                val child = parent.getChildAt(idx)
                var cmlp: ViewGroup.MarginLayoutParams? = null
                val clp = child.getLayoutParams()
                if (clp is ViewGroup.MarginLayoutParams) {
                    cmlp = clp
                }
                if (cmlp != null) {
                    cmlp.height = DimensionUtils2.toPx(DpConverter2.toDp(36))
                    // The first row keeps its margin so the column's own 20 dp offset is the only
                    // space above it; later rows get 8 dp gaps.
                    if (idx > 0) {
                        cmlp.topMargin = DimensionUtils2.toPx(DpConverter2.toDp(8))
                    }
                    ViewUtils5.updateItemLayoutParams(child, cmlp)
                }
                idx++
            }
            val slp = submitBtn.getLayoutParams()
            if (slp is ViewGroup.MarginLayoutParams) {
                mlp = slp
                if (mlp != null) {
                    mlp.topMargin = DimensionUtils2.toPx(DpConverter2.toDp(20))
                    mlp.setMarginStart(DimensionUtils2.toPx(DpConverter2.toDp(8)))
                    mlp.height = DimensionUtils2.toPx(DpConverter2.toDp(36))
                    ViewUtils5.updateActionLayoutParams(submitBtn, mlp)
                }
            }
            val glp = goBackView.getLayoutParams()
            if (glp is ViewGroup.MarginLayoutParams) {
                mlp = glp
                if (mlp != null) {
                    mlp.topMargin = DimensionUtils2.toPx(DpConverter2.toDp(20))
                    mlp.height = DimensionUtils2.toPx(DpConverter2.toDp(36))
                    ViewUtils5.updateActionLayoutParams(goBackView, mlp)
                }
            }
            val So = surveySecondOtherInput.getLayoutParams()
            if (So is ViewGroup.MarginLayoutParams) {
                mlp = So
                if (mlp != null) {
                    mlp.topMargin = DimensionUtils2.toPx(DpConverter2.toDp(8))
                    mlp.height = DimensionUtils2.toPx(DpConverter2.toDp(36))
                    ViewUtils5.updateInputLayoutParams(surveySecondOtherInput, mlp)
                }
            }
            val rcvLp = secondItemsContainerRvView.getLayoutParams()
            if (rcvLp is ViewGroup.MarginLayoutParams) {
                mlp = rcvLp
                if (mlp != null) {
                    mlp.topMargin = DimensionUtils2.toPx(DpConverter2.toDp(12))
                    // Negative side margins let the recycler reach 4 dp past the panel's padding
                    // on each side.
                    mlp.leftMargin = -DimensionUtils2.toPx(DpConverter2.toDp(4))
                    mlp.rightMargin = -DimensionUtils2.toPx(DpConverter2.toDp(4))
                    ViewUtils5.updateListLayoutParams(secondItemsContainerRvView, mlp)
                }
            }
            // Set after all views are adjusted; any view whose params are not MarginLayoutParams
            // is left as it was.
            smallSizeApplied = true
        }
    }

    /**
     * Should run before bindSurveyData, which records the first question in the model. With null,
     * views still bind but nothing is stored.
     */
    override fun setSurveyViewModel(model: SurveyViewModel?) {
        viewModel = model
    }

    private val goBackView: LoadingIconButton
        get() = goBack.value
    private val goBackV2View: ScalableTextView2
        get() = goBackV2.value
    private val primaryItemsContainerView: LinearLayout
        get() = primaryItemsContainer.value
    private val secondItemsContainerView: LinearLayout
        get() = secondItemsContainer.value
    private val secondItemsContainerRvView: RecyclerView
        get() = secondItemsContainerRv.value
    private val subTitleTvView: ScalableTextView2
        get() = subTitleTv.value
    private val titleTvView: ScalableTextView2
        get() = titleTv.value

    /**
     * Delegates with null attributes and default style 0, so no XML attributes are applied.
     */
    constructor(context: Context) : this(context, null, 0)

    /**
     * Inflates the panel layout and attaches it to this view during construction.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = ViewUtils5.getLayoutInflater(context)
        ViewUtils5.inflate(inflater, R.layout.hof, this, true)
    }

    /**
     * Enters the second-level view for the given option. The title and subtitle come from the
     * model's secondOption, not from the argument, and each keeps its old text when the new one is
     * empty. Only the recycler's contents come from the option's second list.
     */
    fun showSecondItems(option: SurveyOption) {
        val container2 = primaryItemsContainerView
        ViewUtils5.setVisibility(8, container2)
        val container1 = secondItemsContainerView
        ViewUtils5.setVisibility(0, container1)
        val vm = viewModel
        if (vm != null) {
            val second = vm.secondOption
            if (second != null) {
                val mainTitle = second.mainTitle
                if (!TextUtils.isEmpty(mainTitle)) {
                    titleTvView.setText(second.mainTitle)
                }
                val subTitle = second.subTitle
                if (!TextUtils.isEmpty(subTitle)) {
                    subTitleTvView.setText(second.subTitle)
                }
            }
        }
        // Submit becomes visible but disabled, with the theme colour for attribute c6z as its
        // background; nothing in this method enables it again.
        val submitButton = submitBtn
        ViewUtils5.setViewVisibility(submitButton, 0)
        submitButton.setEnabled(false)
        val ctx = getContext()
        val disabledColor = resolveThemeColor(R.attr.c6z, ctx)
        submitButton.setBackgroundColor(disabledColor)

        // The v2 UI flag picks which back control is shown and wired. The other one keeps whatever
        // visibility it had, and showPrimaryItems hides both.
        if (LiveFullScreenSurveyUiAdjustment.v2()) {
            val goV2 = goBackV2View
            ViewUtils5.setViewVisibilityLegacy(goV2, 0)
            goV2.setTextColor(ThemeAttributeResolver.getThemeColor(R.attr.esf, LiveThemeUtils.wrapWithLiveTheme(getContext())))
            ViewUtils5.setClickListener(goV2, SurveyClickListener(this@SurveyLayoutHost3, 331))
        } else {
            val goBack = goBackView
            ViewUtils5.setViewVisibility(goBack, 0)
            ViewUtils5.setSafeClickListener(goBack, SurveyClickListener(this@SurveyLayoutHost3, 332))
        }

        // A fresh layout manager and adapter are built on every call, so the recycler shows only
        // this option's second list.
        val layoutManager = LiveSecondSurveyFlexLayoutManager(getContext())
        val adapter = SecondQuestionAdapter(getContext(), viewModel, option.secondList, SurveyOptionClickListener(this@SurveyLayoutHost3), AwS533S0100000_6(this@SurveyLayoutHost3, 769))
        secondItemsContainerRvView.setLayoutManager(layoutManager)
        secondItemsContainerRvView.setAdapter(adapter)

        val otherInput = surveySecondOtherInput
        ViewUtils5.setViewVisibilityStrict(otherInput, 8)
        ViewUtils5.setDelayedClickListener(otherInput, SurveyClickListener(this@SurveyLayoutHost3, 333))
        val clear = surveySecondOtherInputClear
        ViewUtils5.setClearClickListener(clear, SurveyClickListener(this@SurveyLayoutHost3, 334))

        // Selections and free text from an earlier visit to the second level are dropped, so the
        // new list starts unselected.
        viewModel?.selectedSecondQuestions?.clear()
        viewModel?.otherSecondQuestions?.clear()
        viewModel?.otherText = ""

        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.setDuration(500L)
        fadeIn.setFillAfter(true)
        fadeIn.setAnimationListener(WidgetAnimationListener(this@SurveyLayoutHost3, 3))
        startAnimation(fadeIn)
    }

    /**
     * Sets horizontal padding so that on wide screens the content is centred in a 480 dp width,
     * and otherwise uses base padding of 24 dp (secondary) or 32 dp (primary). With a 1440 px cap
     * and 96 px base, an 1800 px screen exceeds 1440 + 192 = 1632, giving (1800 - 1440) / 2 = 180
     * px per side. A 1080 px screen keeps 96 px. The title allows 2 lines in secondary style and 3
     * otherwise.
     */
    fun setSecondaryShow(isSecondary: Boolean) {
        val baseDp = if (isSecondary) 24 else 32
        val basePx = DimensionUtils2.toPx(DpConverter2.toDp(baseDp))
        val maxWidthPx = DimensionUtils2.toPx(DpConverter2.toDp(480))
        val screenW = ScreenUtils11.getScreenWidth()
        val totalWidth = maxWidthPx + basePx * 2
        val paddingPx = if (screenW > totalWidth) ((screenW - maxWidthPx) / 2).toInt() else basePx
        setPadding(paddingPx, 0, paddingPx, 0)
        titleTvView.setMaxLines(if (isSecondary) 2 else 3)
    }

    val submitBtn: LoadingIconButton
        get() = submitBtnLazy.value
    val surveySecondOtherInputClear: LiveIconView
        get() = surveySecondOtherInputClearLazy.value
    val surveySecondOtherInputText: ScalableTextView2
        get() = surveySecondOtherInputTextLazy.value
    val surveySecondOtherInput: RelativeLayout
        get() = surveySecondOtherInputLazy.value

    override fun bindSurveyData(data: SurveyData?) {
        val vm = viewModel
        val survey = vm?.currentSurvey
        // Submit is hidden for surveys whose version is 3. It is shown for all others, including
        // when the model or its current survey is null.
        if (vm != null && survey != null && survey.surveyVersion == 3L) {
            ViewUtils5.setViewVisibility(submitBtn, 4)
        } else {
            ViewUtils5.setViewVisibility(submitBtn, 0)
        }
        // Under the v2 flag the submit button's corner radius comes from a dimension resource; a
        // null context or resources just skips this.
        if (LiveFullScreenSurveyUiAdjustment.v2()) {
            val ctx = getContext()
            if (ctx != null) {
                val resources = ctx.getResources()
                if (resources != null) {
                    val rv = resources.getDimension(R.dimen.az)
                    submitBtn.setRadius(rv)
                }
            }
        }
        // Every bind starts in primary style: primary padding and a three-line title.
        setSecondaryShow(false)
        if (data != null) {
            val questions = data.questionList
            if (questions != null && questions.size > 0) {
                // Only the first question is bound. Data that is null or has no questions leaves
                // the title and column alone, but the submit listener and posted runnable below
                // are still attached.
                val main = ListProtector.get(questions, 0)
                if (main != null) {
                    val vm2 = viewModel
                    if (vm2 != null) {
                        vm2.currentQuestion = main
                    }
                    val title = main.title
                    titleTvView.setText(title)
                    val options = main.optionList
                    if (options != null) {
                        var idx = 0
                        val iter = options.iterator()
                        while (iter.hasNext()) {
                            val opt = iter.next()
                            // Each option becomes a centred, full-width row 44 dp tall with 12 dp
                            // between rows. It holds at most two lines with balanced line breaking
                            // and uses the default background and the theme's c76 text colour.
                            val tv = ScalableTextView2(getContext(), null)
                            val lp = LinearLayout.LayoutParams(-1, DisplayUtils3.dpToPx(44.0f).toInt())
                            if (idx > 0) {
                                lp.topMargin = DimensionUtils2.toPx(DpConverter2.toDp(12))
                            }
                            val padH = DimensionUtils2.toPx(DpConverter2.toDp(12))
                            val padV = DimensionUtils2.toPx(DpConverter2.toDp(1.5))
                            tv.setPadding(padH, padV, padH, padV)
                            tv.setGravity(17)
                            ViewUtils5.applyLayoutParams(tv, lp)
                            tv.setText(opt.content)
                            tv.setMaxLines(2)
                            tv.setBreakStrategy(2)
                            tv.applyStyle(R.style.aiq)
                            val bg = SurveyBackgroundResolver.getBackgroundRes(false)
                            tv.setBackgroundResource(bg)
                            val colorAttr = R.attr.c76
                            val colorCtx: Context = tv.getContext()
                            val color = resolveThemeColor(colorAttr, colorCtx)
                            tv.setTextColor(color)
                            // Auto-size setup is wrapped so that any throwable from it is caught
                            // and the row is still added; the Result value is discarded.
                            try {
                                TextViewUtils6.setAutoSizeMode(tv, 1)
                                TextViewUtils6.setAutoSizeTextSizes(tv, 12, 15, 1, 1)
                                Result2.constructor_impl(Unit)
                            } catch (t: Throwable) {
                                Result2.constructor_impl(ResultFailure(t))
                            }
                            // Rows go in at their list position, which collectOptionPositions
                            // relies on to map children back to options. opt.index is stored
                            // one-based.
                            primaryItemsContainerView.addView(tv, idx)
                            opt.index = idx + 1
                            val onClick = SurveyOptionClickAction(this@SurveyLayoutHost3, opt)
                            ViewUtils5.setClickListener(tv, onClick)
                            idx++
                        }
                    }
                }
            }
        }
        // The submit listener and the runnable handed to HandlerHook.viewPost are attached on
        // every bind.
        ViewUtils5.setSafeClickListener(submitBtn, SurveyIdleTimeoutClick(this@SurveyLayoutHost3))
        val postRunnable = SurveyPostRunnable(this@SurveyLayoutHost3, 225)
        HandlerHook.viewPost(this@SurveyLayoutHost3, postRunnable)
    }

    /**
     * Holders for the child views, each made with this host and its own code; the getters above
     * read value from them.
     */
    @JvmField
    val secondItemsContainer = LazyFactory2.create<LinearLayout>(AwS533S0100000_6(this@SurveyLayoutHost3, 761))
    @JvmField
    val secondItemsContainerRv = LazyFactory2.create<RecyclerView>(AwS533S0100000_6(this@SurveyLayoutHost3, 762))
    @JvmField
    val submitBtnLazy = LazyFactory2.create<LoadingIconButton>(AwS533S0100000_6(this@SurveyLayoutHost3, 764))
    @JvmField
    val subTitleTv = LazyFactory2.create<ScalableTextView2>(AwS533S0100000_6(this@SurveyLayoutHost3, 763))
    @JvmField
    val surveySecondOtherInputClearLazy = LazyFactory2.create<LiveIconView>(AwS533S0100000_6(this@SurveyLayoutHost3, 766))
    @JvmField
    val surveySecondOtherInputTextLazy = LazyFactory2.create<ScalableTextView2>(AwS533S0100000_6(this@SurveyLayoutHost3, 767))
    @JvmField
    val surveySecondOtherInputLazy = LazyFactory2.create<RelativeLayout>(AwS533S0100000_6(this@SurveyLayoutHost3, 765))
    @JvmField
    val titleTv = LazyFactory2.create<ScalableTextView2>(AwS533S0100000_6(this@SurveyLayoutHost3, 768))
    @JvmField
    val primaryItemsContainer = LazyFactory2.create<LinearLayout>(AwS533S0100000_6(this@SurveyLayoutHost3, 760))
    @JvmField
    val goBackV2 = LazyFactory2.create<ScalableTextView2>(AwS533S0100000_6(this@SurveyLayoutHost3, 759))
    @JvmField
    val goBack = LazyFactory2.create<LoadingIconButton>(AwS533S0100000_6(this@SurveyLayoutHost3, 758))
    /**
     * Set only through setSurveyViewModel; every method here checks it for null before use.
     */
    @JvmField
    var viewModel: SurveyViewModel? = null
    /**
     * Guards setSmallSize so the compact sizes are applied at most once per view.
     */
    @JvmField
    var smallSizeApplied = false

    companion object {
        const val INITIAL_STATE = 0

        // True when the text fits within its maximum line count.
        @JvmStatic
        fun isTextSingleLine(textView: TextView): Boolean {
            // Before layout the line count is 0, so a text view not yet laid out counts as
            // fitting.
            return textView.getLineCount() <= textView.getMaxLines()
        }

        /**
         * Reads one colour attribute from the context's theme. A missing attribute gives 0, and
         * the typed array is recycled before returning.
         */
        @JvmStatic
        fun resolveThemeColor(attrId: Int, context: Context): Int {
            val attrs = intArrayOf(attrId)
            val typed = context.theme.obtainStyledAttributes(attrs)
            val color = typed.getColor(0, 0)
            typed.recycle()
            return color
        }
    }
}
