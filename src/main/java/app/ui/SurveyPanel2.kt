/*
 * Shows a survey card over a feed video and keeps its state across rebinds. inflateOverlay
 * inflates the stub once and caches its views, then styles the title, subtitle, submit button and
 * cover for the first question's surveyType. It then builds the option list and restores the
 * selection saved in FeedCache3 under the video's aid. answerFlag and answerView's visibility
 * decide whether aweme events go to the base card or to a lazily created SurveyCardView that shows
 * a follow-up question. Visibility resets (resetPanel, hideViews) and submit toggles
 * (enableSubmit, disableSubmit) are shared by the binding and event paths.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import app.lambda.SubmitClickListener
import app.lambda.ViewPostRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey
import com.ss.android.ugc.aweme.feed.model.survey.Option
import com.ss.android.ugc.aweme.feed.model.survey.Question
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import kotlin.jvm.internal.AwS458S0200000_30
import kotlin.jvm.internal.AwS557S0100000_30

class SurveyPanel2 : BaseSurveyCard(), ActionCallback50 {
    var context: Context? = null
    var panelView: View? = null
    var backgroundView: SurveyBackgroundView? = null
    /**
     * Made INVISIBLE while a follow-up question is shown in the sub panel, and its visibility
     * decides where aweme events are routed.
     */
    var answerView: View? = null
    var surveyBackground: View? = null
    var coverImage: SmartImageView? = null
    var titleText: TuxTextView? = null
    var optionList: RecyclerView? = null
    var subtitleText: TuxTextView? = null
    var submitButton: SurveyButton? = null
    var infoIcon: TuxIconView? = null
    var lazyStub: ViewStub? = null

    var previewView: View? = null
    var extraViewOne: View? = null
    var extraViewTwo: View? = null
    var extraViewThree: View? = null

    var touchListener: VideoScaleCard? = null
    var optionAdapter: SurveyOptionBaseAdapter<Option>? = null
    var selectedOption: Option? = null
    /**
     * Set from the first question in inflateOverlay; it gates creation of the sub panel and the
     * routing of events to it.
     */
    var answerFlag = false
    var shownTime = 0L
    var subPanel: SurveyCardView? = null
    /**
     * -1 means no option is chosen; inflateOverlay compares it with the cached SurveyState index
     * to decide whether the selection must be applied again.
     */
    var selectedIndex = -1
    val pageType = CardStyle6.BACKGROUND
    val logger = DebugLogger9("background")

    val lazyTouchHolder = LazyFactory2.createLazy(AwS557S0100000_30(this, 1506))

    /**
     * The same listener instance is bound to both the submit button and the cover image, so a tap
     * on either runs one handler.
     */
    val submitClickListener = SubmitClickListener(this, 163)

    override fun isShowing(): Boolean {
        val view = panelView
        return view != null && view.visibility == View.VISIBLE
    }

    /**
     * Returns true when the video is not recorded as disabled and either ShownSurveyRegistry does
     * not report it as shown, or its aid is in shownSet. For example, isShown true with the aid
     * missing from shownSet gives false.
     */
    override fun isShowing3(): Boolean {
        val aweme = aweme
        val isShown = ShownSurveyRegistry.isShown(aweme)
        val outOfFrequncy = if (isShown) {
            ListUtils17.contains(ShownSurveyRegistry.shownSet, aweme?.aid)
        } else {
            true
        }
        val isDisabled = RecordedAwemeIds.isRecorded(aweme)
        logger.log("needTrans, outOfFrequncy = $outOfFrequncy, isDisabled = $isDisabled, showSet = ${ShownSurveyRegistry.shownSet}", aweme)
        if (outOfFrequncy && !isDisabled) {
            return true
        }
        return false
    }

    /**
     * Clears the adapter's selection and greys out the submit button without changing its text,
     * then fades the answer view in to alpha 1 over 200 ms.
     */
    override fun showAnswerView() {
        val view = answerView ?: return
        optionAdapter?.run {
            selectedIndex = -1
            notifyDataSetChanged()
        }
        disableSubmit(false)
        ViewUtils5.setVisibility(View.VISIBLE, view)
        view.animate().alpha(1f).setDuration(200).start()
    }

    /**
     * Undoes hideViews: the panel goes GONE while the preview and extra views two and three come
     * back. extraViewOne is left as it is.
     */
    override fun resetPanel() {
        selectedIndex = -1
        panelView?.let { ViewUtils5.setVisibility(View.GONE, it) }
        previewView?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
        extraViewTwo?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
        extraViewThree?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }

        answerView?.let {
            ViewUtils5.setVisibility(View.VISIBLE, it)
            ViewUtils5.setAlpha(it, 1f)
        }

        selectedOption = null
        optionAdapter?.run {
            selectedIndex = -1
            notifyDataSetChanged()
        }
        // getSubPanel returns null when the question is not answerable and no sub panel exists
        // yet, so this step is then skipped.
        getSubPanel()?.resetPanel()
    }

    /**
     * The base card handles the change while the answer view is visible or the question is not
     * answerable; otherwise a follow-up question is on screen and the sub panel gets it.
     */
    override fun onAwemeChanged(aweme: Aweme?, flag: Boolean) {
        aweme ?: return
        val view = answerView ?: return
        if (view.visibility == View.VISIBLE || !answerFlag) {
            super.onAwemeChanged(aweme, flag)
            return
        }
        getSubPanel()?.onAwemeChanged(aweme, flag)
    }

    override fun hide() {
        // Routed through onAwemeBound with SWIPE, so the same visibility check picks the base card
        // or the sub panel.
        onAwemeBound(SurveyAction.SWIPE, aweme, true)
    }

    override fun hideImmediately() {
        if (SceneFlagStore.getInstance().isFeatureEnabled("homepage_hot")) {
            EventBus2.post(ViewEvent2(false, ClickType8.OTHER_EXIT.type, "", "homepage_hot"))
        }

        // The aid is added to shownSet before the cell is released, which feeds the shownSet check
        // in isShowing3.
        aweme?.aid?.let {
            ShownSurveyRegistry.shownSet.add(it)
        }
        super.onCellReleased()
    }

    override fun hideViews() {
        previewView?.let { ViewUtils5.setVisibility(View.GONE, it) }
        extraViewTwo?.let { ViewUtils5.setVisibility(View.GONE, it) }
        extraViewThree?.let { ViewUtils5.setVisibility(View.GONE, it) }
    }

    /**
     * The guard checks the stored aweme, not the argument, so a null argument is still forwarded
     * when a video is already bound.
     */
    override fun onAwemeBound(action: SurveyAction, aweme: Aweme?, flag: Boolean) {
        if (this.aweme == null) return
        val view = answerView ?: return
        if (view.visibility == View.VISIBLE || !answerFlag) {
            super.onAwemeBound(action, aweme, flag)
            return
        }
        getSubPanel()?.onAwemeBound(action, aweme, flag)
    }

    override fun inflateOverlay(
        stub: ViewStub?,
        context: Context?,
        aweme: Aweme?,
        previewView: View?,
        extraViewOne: View?,
        extraViewTwo: View?,
        extraViewThree: View?,
        enableOverlay: Boolean,
        callback: FloatCallbackHolder?
    ) {
        context ?: return
        aweme ?: return
        setAweme(aweme)
        
        // The video is stored with setAweme before feedSurvey is read; binding stops quietly when
        // there is no survey, no question list, or a CC template video.
        val survey = feedSurvey ?: return
        val questions = survey.questions ?: return
        if (CcTemplateHelper.isCcTemplate(aweme)) return

        // answerFlag must be set before resetPanel, because resetPanel calls getSubPanel, which
        // only creates a sub panel when answerFlag is true.
        answerFlag = OptionsSerializer.isAnswerable(questions[0])
        
        resetPanel()
        
        this.context = context
        this.aweme = aweme
        this.previewView = previewView
        this.extraViewOne = extraViewOne
        this.extraViewTwo = extraViewTwo
        this.extraViewThree = extraViewThree
        
        if (callback is VideoScaleCard) {
            touchListener = callback
        }

        // The views are looked up only on the first inflate. On later binds the cached views are
        // reused and the panel is made visible at alpha 0.
        if (panelView == null && stub != null) {
            panelView = stub.inflate()
            backgroundView = panelView?.findViewById(R.id.elz)
            answerView = panelView?.findViewById(R.id.w4h)
            surveyBackground = panelView?.findViewById(R.id.video_survey_bg)
            coverImage = panelView?.findViewById(R.id.video_cover)
            titleText = panelView?.findViewById(R.id.znl)
            optionList = panelView?.findViewById(R.id.n9l)
            subtitleText = panelView?.findViewById(R.id.z8d)
            submitButton = panelView?.findViewById(R.id.cjn)
            infoIcon = panelView?.findViewById(R.id.b05)
            lazyStub = panelView?.findViewById(R.id.tup)
        } else {
            panelView?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
            panelView?.let { ViewUtils5.setAlpha(it, 0f) }
        }

        touchListener?.run {
            setCloseView(backgroundView)
        }
        backgroundView?.setBackgroundTouchListener(touchListener)

        feedSurvey?.questions?.get(0)?.run {
            // Type 1 and the default case hide the subtitle. Types 3 and 4 show it and use it for
            // the current choice.
            when (surveyType) {
                1 -> {
                    subtitleText?.run { ViewUtils5.setTextVisibility(this, View.GONE) }
                    titleText?.setTuxFont(23)
                    if (FeatureFlags94.isEnabled()) {
                        submitButton?.run { RtlUtils4.updatePadding(this, null, DimensionUtils2.dimen(DpConverter2.dp(12)), null, null, false, 29) }
                    } else {
                        submitButton?.run { RtlUtils4.updatePadding(this, null, DimensionUtils2.dimen(DpConverter2.dp(18)), null, null, false, 29) }
                    }
                    submitButton?.run {
                        // An answerable question starts with the submit button invisible, and a
                        // non-answerable one makes sure it is shown; a button already in the right
                        // state is left alone.
                        if (visibility == View.VISIBLE && answerFlag) {
                            ViewUtils5.setButtonVisibility(this, View.INVISIBLE)
                        } else if (visibility != View.VISIBLE && !answerFlag) {
                            ViewUtils5.setButtonVisibility(this, View.VISIBLE)
                        }
                    }
                }

                3, 4 -> {
                    subtitleText?.run { ViewUtils5.setTextVisibility(this, View.VISIBLE) }
                    titleText?.setTuxFont(13)
                    // With options present and none selected, the button is hidden and the
                    // subtitle shows the prompt. A null option list falls to the else branch,
                    // where findLast gives null, so the subtitle text falls back to subtitle.
                    if (options?.none { it.isSelected } == true) {
                        submitButton?.run { ViewUtils5.setButtonVisibility(this, View.INVISIBLE) }
                        subtitleText?.setText(subtitle)
                        subtitleText?.setTextColorRes(R.attr.e8)
                    } else {
                        subtitleText?.run {
                            setText(options?.findLast { it.isSelected }?.name ?: subtitle)
                        }
                        submitButton?.run { ViewUtils5.setButtonVisibility(this, View.VISIBLE) }
                    }
                }

                else -> {
                    subtitleText?.run { ViewUtils5.setTextVisibility(this, View.GONE) }
                    if (answerFlag) {
                        titleText?.setTuxFont(23)
                    }
                    submitButton?.run {
                        if (visibility == View.VISIBLE && answerFlag) {
                            ViewUtils5.setButtonVisibility(this, View.INVISIBLE)
                        } else if (visibility != View.VISIBLE && !answerFlag) {
                            ViewUtils5.setButtonVisibility(this, View.VISIBLE)
                        }
                    }
                }
            }

            titleText?.run {
                setText(title)
                if (FeatureFlags94.isEnabled()) {
                    RtlUtils4.updatePadding(this, null, null, null, DimensionUtils2.dimen(DpConverter2.dp(12)), false, 23)
                    setTuxFont(33)
                }
            }

            submitButton?.run {
                setText(feedSurvey?.submitText)
                ViewUtils5.bindClickListener(this, submitClickListener)
                if (FeatureFlags94.isEnabled()) {
                    layoutParams.height = DimensionUtils2.dimen(DpConverter2.dp(28))
                }
            }

            // With the flag the cover is 60×80 dp, otherwise 120×160 dp (width × height).
            coverImage?.run {
                if (FeatureFlags94.isEnabled()) {
                    layoutParams.height = DimensionUtils2.dimen(DpConverter2.dp(80))
                    layoutParams.width = DimensionUtils2.dimen(DpConverter2.dp(60))
                } else {
                    layoutParams.height = DimensionUtils2.dimen(DpConverter2.dp(160))
                    layoutParams.width = DimensionUtils2.dimen(DpConverter2.dp(120))
                }
            }
            coverImage?.let { ViewUtils5.bindCoverClickListener(it, submitClickListener) }
            
            val panelContext = this@SurveyPanel2.context
            val list = optionList
            val optionArray = options
            if (panelContext != null && list != null && optionArray != null) {
                list.layoutManager = SurveyOptionUtils.createLayoutManager(surveyType, panelContext)
                // The options are copied into a new ArrayList, and that same list is given to both
                // the adapter and its listener.
                val optionsList = ArrayList<Option>(optionArray.size).apply { ListUtils14.addAll(this, optionArray) }
                optionAdapter = SurveyOptionUtils.createAdapter(surveyType, panelContext, optionsList, AwS458S0200000_30(optionsList, this@SurveyPanel2, 6)).also {
                    it.pageType = pageType
                    list.adapter = it
                }

                // The cached index is read twice, and the second read is also bounds-checked
                // against the first question's options before the follow-up question is used.
                if (answerFlag && (getAnswerState()?.selectedIndex ?: -1) >= 0) {
                    // An option with a follow-up question was already chosen: show that question in the sub panel
                    val state = getAnswerState()
                    if (state != null && state.selectedIndex >= 0) {
                        val index = state.selectedIndex
                        val questionOptions = feedSurvey?.questions?.get(0)?.options
                        if (questionOptions != null && index < questionOptions.size) {
                            val option = feedSurvey?.questions?.get(0)?.options?.get(index)
                            val subSurvey = option?.questions?.firstOrNull()
                            val subPanelStub = lazyStub
                            if (option != null && subSurvey != null && subPanelStub != null) {
                                // Hiding the answer view here is what later makes onAwemeChanged
                                // and onAwemeBound route to the sub panel.
                                answerView?.let { ViewUtils5.setVisibility(View.INVISIBLE, it) }
                                getSubPanel()?.bind(subPanelStub, this@SurveyPanel2.context, pageType, feedSurvey?.submitText, this@SurveyPanel2, feedSurvey?.id, option, index, subSurvey, this@SurveyPanel2.aweme, panelState, true, touchListener)
                            }
                        }
                    }
                } else {
                    // Example: the cache holds index 2 with submitDisabled true, and the field is
                    // -1. Then disableSubmit(true) runs, the field becomes 2, and the option at
                    // index 2 is marked selected. With no cached state, currentSelection is -1.
                    val currentSelection = getAnswerState()?.selectedIndex ?: -1
                    if (currentSelection != selectedIndex) {
                        if (getAnswerState()?.submitDisabled == true) {
                            disableSubmit(true)
                        } else {
                            enableSubmit()
                        }
                        selectedIndex = currentSelection
                        // currentSelection is at least 0 here (see the comparison above); a value
                        // past the current question's options leaves no option selected.
                        selectedOption = currentQuestion?.options?.getOrNull(currentSelection)
                        optionAdapter?.run {
                            selectedIndex = currentSelection
                            notifyDataSetChanged()
                        }
                    }
                    // The cache entry is rewritten with the applied index and submitDisabled
                    // false, even when the two indices already matched.
                    FeedCache3.getInstance()
                        .putMeta(this@SurveyPanel2.aweme?.aid, SurveyState().also { it.selectedIndex = currentSelection; it.submitDisabled = false })
                }
            }
            SurveyOptionUtils.updateItemDecoration(optionList, surveyType)
        }
        backgroundView?.run { HandlerHook.viewPost(this, ViewPostRunnable(this@SurveyPanel2, context, aweme, 12)) }
    }

    override fun onPause() {}

    override fun onCellReleased() {
        super.onCellReleased()
    }

    /**
     * isAfterClick also replaces the button label with a fixed string resource. Without it the
     * existing label stays.
     */
    fun disableSubmit(isAfterClick: Boolean) {
        submitButton?.run {
            isEnabled = false
            isClickable = false
            setButtonVariant(2)
            if (isAfterClick) {
                setText(R.string.t_t)
            }
        }
    }

    /**
     * The variant is only changed for surveyType 0, 1, 3 and 4. Any other type keeps its current
     * variant but is still shown and made clickable.
     */
    fun enableSubmit() {
        val submit = submitButton ?: return
        when (surveyType) {
            0, 1 -> submit.setButtonVariant(0)
            3, 4 -> submit.setButtonVariant(ButtonVariant.FIVE_LEVEL.value)
        }
        ViewUtils5.setButtonVisibility(submit, View.VISIBLE)
        submit.isEnabled = true
        submit.isClickable = true
    }

    /**
     * Returns null when no video or aid is bound; otherwise it returns the SurveyState cached
     * under that aid.
     */
    fun getAnswerState(): SurveyState? {
        val aid = this.aweme?.aid ?: return null
        return FeedCache3.getInstance().getMeta(aid)
    }

    /**
     * Created on first request only while answerFlag is true. Once created, it stays even if a
     * later bind clears answerFlag.
     */
    fun getSubPanel(): SurveyCardView? {
        if (subPanel == null && answerFlag) {
            subPanel = SurveyCardView()
        }
        return subPanel
    }

    fun reportIfNeeded() {
        // The card is tracked only while the touch listener reports that the video is scaling.
        touchListener?.run {
            if (isVideoScaling) {
                CardInsertTracker.trackCard(this@SurveyPanel2.aweme)
            }
        }
    }

    companion object {
        @JvmField
        var sharedCounter: Int = 0
    }
}
