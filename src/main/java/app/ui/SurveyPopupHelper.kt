package app.ui

import listener.BinaryOptionClickListener
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getMainSurveyKey
import com.ss.android.ugc.aweme.feed.model.survey.Option
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.jvm.internal.AFwS236S0000000_12

object SurveyPopupHelper {
    @JvmField
    var selectedOptions: Array<Option?>? = null
    @JvmField
    var popupShown: Boolean = false
    @JvmField
    var resumeAfterPlayback: Boolean = false
    @JvmField
    var popupVisible: Boolean = false
    @JvmField
    var currentKey: String = ""
    @JvmField
    var questionType: Int = -1
    @JvmField
    val delayHandler = BPEAHandler()

    @JvmStatic
    fun finishSurvey(aweme: Aweme, action: SurveyAction, viewPager: VerticalViewPager, index: Int, pos: Int, size: Int) {
        SurveyPopupHelper.dispatchAction(action.type, aweme)
        viewPager.scrollToItem(index, pos, size)
        SurveyPopupHelper.reportSurveyEvent(aweme, action.name.lowercase(Locale.ENGLISH), SurveyPopupHelper.currentKey)
        popupVisible = false
        popupShown = false
        selectedOptions = null
    }

    @JvmStatic
    fun createOptionListView(
        context: Context,
        type: Int,
        options: List<Option>,
        isScope5: Boolean
    ): OptionListView {
        val listView = OptionListView(context)
        val isSingleChoice = type == SurveyTypes.SINGLE_CHOICE.type
        listView.setChoiceMode(if (isSingleChoice) 1 else 2)
        val oldVisibility = listView.visibility
        listView.visibility = 0
        ViewVisibility4.onVisibilityChanged(oldVisibility, 0, listView)
        listView.setDivider(null)
        listView.setSelector(ColorDrawable(0))
        listView.setPadding(0, ScreenUtils.dpToPx(12.0f, context).toInt(), 0, 0)
        val optionNames = options.mapTo(ArrayList<String?>(options.size)) { it.name }
        val itemLayout: Int
        if (isSingleChoice) {
            if (isScope5) {
                listView.setDividerHeight(DimensionUtils2.toPixels(DpConverter2.convert(8)))
                listView.setPadding(0, DimensionUtils2.toPixels(DpConverter2.convert(8)), 0, 0)
                itemLayout = R.layout.b8g
            } else {
                itemLayout = R.layout.b8d
            }
        } else {
            itemLayout = R.layout.b8c
        }
        listView.setAdapter(ArrayAdapter(context, itemLayout, optionNames))
        val listener: AdapterView.OnItemClickListener = MultiChoiceItemClickListener(listView, isSingleChoice, options)
        // Wrap the listener when click proxying is switched on
        listView.setOnItemClickListener(if (ItemClickProxyConfig.enabled) ProxyItemClickListener(listener) else listener)
        return listView
    }

    @JvmStatic
    fun createStarRatingView(context: Context, options: List<Option>): StarRatingView3 {
        val ratingView = StarRatingView3(context)
        ratingView.setGravity(17)
        ratingView.setClickable(true)
        ratingView.setStarEmptyDrawable(context.resources.getDrawable(R.drawable.c56))
        ratingView.setStarFillDrawable(context.resources.getDrawable(R.drawable.c57))
        ratingView.setStarStep(0.0f)
        ratingView.setStepSize(1)
        ratingView.setStarCount(options.size)
        ratingView.setStarImageSize(ScreenUtils.dpToPx(40.0f, context))
        ratingView.setStarPadding(ScreenUtils.dpToPx(10.0f, context))
        ratingView.setOnRatingChangeListener(RatingChangeListener(ratingView, options))
        ratingView.initViews()
        ratingView.setPadding(0, ScreenUtils.dpToPx(12.0f, context).toInt(), 0, 0)
        return ratingView
    }

    @JvmStatic
    fun canShowSurvey(aweme: Aweme?, delayHint: Boolean): Boolean {
        if (aweme == null) {
            return false
        }
        if (!AutoScrollServiceLocator.isEnabled(false)) {
            return false
        }
        val authorUid = getAuthorUid(aweme)
        val requestId = aweme.requestId
        val awemeId = aweme.aid
        if (RecordedAwemeIds.isRecorded(aweme)) {
            return false
        }
        val survey = SurveyManager3.getSurvey(aweme)
        if (survey != null) {
            val questions = survey.questions
            if (questions != null && questions.size > 0) {
                if (OptionsSerializer.isInvalid(survey)) {
                    return false
                }
                if (ShownSurveyRegistry.isShown(awemeId)) {
                    return false
                }
                val surveyId = survey.id
                val surveyTitle = survey.title
                val firstQuestions = survey.questions
                if (firstQuestions != null && firstQuestions.size != 0) {
                    questionType = firstQuestions[0].type
                    val questionId = firstQuestions[0].id
                    val questionTitle = firstQuestions[0].title
                }
                if (aweme.isAd) {
                    if (AdUtils2.isSkippableAd(aweme) || AdUtils2.isLiveAd(aweme) || AdUtils2.isFeedAd(aweme)) {
                        return false
                    }
                }
                if (ExclusionChecker.isExcluded(aweme)) {
                    val exclusionSource = AwemeChecker3.getExclusionSource(aweme)
                    if (ExclusionChecker.isExcludedBy(aweme, exclusionSource)) {
                        return false
                    }
                }
                if (ShownSurveyRegistry.isFrequencyCapped(aweme) && !ShownSurveyRegistry.frequency.contains(aweme.aid)) {
                    if (delayHint) {
                        SurveyPopupHelper.dispatchAction(SurveyAction.INTERVAL.type, aweme)
                    }
                    return false
                }
                if (FeedbackPromptHelper.isFeedbackKey(getMainSurveyKey(aweme))) {
                    val mainSurveyKey = getMainSurveyKey(aweme)
                    if (!StringParser.isNotEmpty(mainSurveyKey)) {
                        return false
                    }
                    if (mainSurveyKey != FeedbackSurveyManager.feedbackKey) {
                        return false
                    }
                }
                val createCondition = AuthRequestFactory.createCondition(AuthEntryType.FYP, AFwS236S0000000_12.`get$arr$`(110))
                if (createCondition != null && (createCondition as CheckableCondition).check()) {
                    SurveyPopupHelper.dispatchAction(SurveyAction.PRIORITY.type, aweme)
                    ShownSurveyRegistry.markShown(aweme)
                    return false
                }
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun reportSurveyEvent(aweme: Aweme, event: String, action: String) {
        val survey = SurveyManager3.getSurvey(aweme)

        SurveyEventLogger.logSurveyEvent(
            aweme,
            AwemeChecker3.getTrackingSource(aweme),
            event,
            survey?.id,
            action
        )
    }

    @JvmStatic
    fun dispatchAction(action: Int, aweme: Aweme) {
        if (action == SurveyAction.SUBMIT.type || action == SurveyAction.SECONDARY_SUBMIT.type) {
            val options: Array<Option?>? = selectedOptions
            SurveyReporter2.reportSurveySubmit(action, aweme, options)
        } else {
            selectedOptions = null
            SurveyReporter2.reportSurveySkip(action, aweme)
        }
    }

    @JvmStatic
    fun dispatchManagerAction(action: Int, aweme: Aweme, options: Array<Option?>?) {
        selectedOptions = options
        if (action == SurveyAction.SUBMIT.type || action == SurveyAction.SECONDARY_SUBMIT.type) {
            SurveyReporter2.reportSurveySubmit(action, aweme, options)
        } else {
            SurveyReporter2.reportSurveySkip(action, aweme)
        }
    }

    @JvmStatic
    fun deferUntilPlaybackIdle() {
        if (PlayerManager2.getPlayer().isPlaying()) {
            PlayerManager2.getPlayer().pausePlayback()
            resumeAfterPlayback = true
        } else {
            ViewUtils.postDelayed(1000L, delayHandler, PlaybackRetryTask.instance)
        }
    }

    @JvmStatic
    fun showSurvey(
        aweme: Aweme,
        fragment: Fragment?,
        context: Context,
        viewPager: VerticalViewPager?,
        index: Int,
        pos: Int,
        size: Int,
        ts: Long
    ): Boolean {
        val survey = SurveyManager3.getSurvey(aweme)
        if (viewPager == null || survey == null) {
            return false
        }
        val surveyTitle = survey.title
        val questions = survey.questions
        if (questions == null || questions.size <= 0) {
            return false
        }
        val question = questions[0]
        val optionsArray = question.options
        val optionsList = if (optionsArray == null) null else ArrayUtils.toListOrNull(optionsArray)
        val options: List<Option> = optionsList ?: ArrayList()
        if (options.size <= 0) {
            return false
        }
        questionType = question.type
        val questionId = question.id
        val description = question.title
        val isPip = SurveyManager3.getScopeType(aweme) == 6
        if (isPip && SurveyTypes.SINGLE_CHOICE.type == questionType) {
            // Single-choice survey in a bottom sheet
            val isPad = AppConfigHolder5.instance.getAppSettings().getDeviceInfo().isPad() == 1
            val dialogView = View.inflate(ThemedContext(context, R.style.x2), R.layout.bbi, null)
            val titleView: TuxTextView? = dialogView.findViewById(R.id.xdb)
            titleView?.setText(question.title)
            val optionListView: ListView? = dialogView.findViewById(R.id.f3u)
            val optionItems = ArrayList<String?>(options.size)
            for (option in options) {
                optionItems.add(option.name)
            }
            optionListView?.setAdapter(ArrayAdapter(dialogView.context, R.layout.b8f, optionItems))
            val listener = WindowFocusListener7.instance
            dialogView.viewTreeObserver.addOnWindowFocusChangeListener(listener)
            optionListView?.setDividerHeight(DimensionUtils2.toPixels(DpConverter2.convert(8)))
            val sheetBuilder = SheetConfig7(false, 0)
            sheetBuilder.sheet.useAltSheetLayout = false
            sheetBuilder.sheet.expandable = false
            val backgroundColor = ThemeAttrResolver2.resolveAttr(R.attr.a0l, dialogView.context)
            sheetBuilder.sheet.backgroundColor = backgroundColor
            sheetBuilder.sheet.contentView = dialogView
            sheetBuilder.sheet.hideable = false
            sheetBuilder.sheet.dismissOnBackPress = false
            sheetBuilder.setState(1)
            val dismissListener = DismissListener22(dialogView, 3)
            val sheet = sheetBuilder.sheet
            sheet.dismissListener = dismissListener
            val closeIcon: TuxIconView? = dialogView.findViewById(R.id.dpo)
            if (closeIcon != null) {
                ViewUtils.setIconClick(closeIcon, SheetClickListener(sheet, aweme, viewPager, index, pos, size))
            }
            val submitButton = dialogView.findViewById<SurveyButton>(R.id.vvi)
            submitButton.setButtonVariant(ButtonVariant.FIVE_LEVEL.value)
            ViewUtils.setSubmitClick(submitButton, SubmitClickListener3(sheet, aweme, viewPager, index, pos, size, context))
            if (optionListView != null) {
                ViewUtils.setItemClickListener(optionListView, SingleChoiceItemClickListener(submitButton, options, optionListView))
            }
            if (StringParser.isNotEmpty(survey.submitText)) {
                submitButton.setText(survey.submitText)
            }
            if (isPad) {
                val layoutParams = titleView!!.layoutParams
                layoutParams.width = DimensionUtils2.toPixels(DpConverter2.convert(480))
                ViewUtils.updateLayoutParams(titleView, layoutParams)
            }
            if (fragment is PopupContext3) {
                PopupManager.enqueue(FragmentSheetPopup(fragment, sheet), true)
            } else if (fragment != null) {
                val parentFragmentManager = fragment.parentFragmentManager
                if (parentFragmentManager != null) {
                    sheetBuilder.sheet.show(parentFragmentManager, "feed_survey_tux_pop")
                }
            }
            popupVisible = true
            val popupId = survey.id
            val typeLabel = SurveyTypes.values()[questionType].name.lowercase(Locale.ENGLISH)
            popupShown = true
            ShownSurveyRegistry.markShown(aweme)
            SurveyEventLogger.logSurveyPopup(aweme, popupId, typeLabel)
            return true
        }
        val scope5 = SurveyManager3.getScopeType(aweme) == 5
        val currentType = questionType
        val view: ViewGroup = when (currentType) {
            SurveyTypes.BINARY.type -> ButtonPanel(context)
            SurveyTypes.FIVE_LEVEL.type -> createStarRatingView(context, options)
            SurveyTypes.SINGLE_CHOICE.type -> createOptionListView(context, SurveyTypes.SINGLE_CHOICE.type, options, scope5)
            SurveyTypes.MULTIPLE_CHOICE.type -> createOptionListView(context, SurveyTypes.MULTIPLE_CHOICE.type, options, scope5)
            else -> return false
        }
        val dialogHolder = ValueBox<Any?>()
        val questionView = TuxTextView(context, null, 6, 0)
        questionView.setTuxFont(33)
        questionView.setTextColor(ThemeUtils.getColor(R.attr.a0r, context))
        questionView.setText(question.title)
        questionView.gravity = 17
        questionView.highlightColor = 0
        if (scope5 && questionType == SurveyTypes.SINGLE_CHOICE.type) {
            questionView.setTuxFont(103)
        }
        val dialog = TextSheetBuilder(context)
        dialog.contentItem = ContentViewProvider(questionView)
        dialog.cancelable = false
        dialog.title = WindowFocusListener2()
        dialog.setTitleText(AFwS236S0000000_12.`get$arr$`(111))
        DialogViewBinder.bind(dialog, view)
        val surveyKey = survey.id
        if (questionType == SurveyTypes.BINARY.type) {
            if (options.size < 2) {
                return false
            }
            val panel = view as? ButtonPanel ?: return false
            panel.button1.setText((ListProtector.get(options, 0) as Option).name)
            ViewUtils.setButtonClick(panel.button1, BinaryOptionClickListener(options, aweme, viewPager, index, pos, size, dialogHolder, 0))

            panel.button2.setText((ListProtector.get(options, 1) as Option).name)
            ViewUtils.setButtonClick(panel.button2, BinaryOptionClickListener(options, aweme, viewPager, index, pos, size, dialogHolder, 1))

            val closeText = survey.cancelText
            if (closeText != null && closeText.length != 0) {
                panel.button3.setText(survey.cancelText)
                ViewUtils.setCancelClick(panel.button3, SubmitClickListener2(aweme, viewPager, index, pos, size, dialogHolder))
            } else {
                ViewUtils.setVisibility(panel.button3, 8)
            }
        } else {
            DialogUtils.bind(dialog, DialogListener(survey, aweme, viewPager, index, pos, size, context))
        }
        dialogHolder.element = DialogShower3(dialog)
        if (questionType != SurveyTypes.BINARY.type) {
            (view as OptionHost).setOptionListener(HostListener2(dialogHolder))
        }
        if (AppLogger2.instance.getSettings().isFlagEnabled("fyp_popup_survey_dialog")) {
            PopupManager.enqueueWithTrigger(
                PopupSurveyTrigger(
                    fragment?.activity,
                    dialogHolder.element as DialogShower3?
                ),
                TriggerIdentity("fyp_popup_survey_dialog_trigger1")
            )
        } else {
            val element = dialogHolder.element
            if (fragment is PopupContext3 && element != null) {
                PopupManager.enqueue(SurveyPopupItem(fragment, element as DialogShower3), true)
            } else {
                SheetTracker.track(dialogHolder.element, "fyp_popup_survey_dialog")
                (dialogHolder.element as DialogHolder5?)?.show()
            }
        }
        popupVisible = true
        val popupId = survey.id
        val typeName = SurveyTypes.values()[questionType].name.lowercase(Locale.ENGLISH)
        popupShown = true
        ShownSurveyRegistry.markShown(aweme)
        SurveyEventLogger.logSurveyPopup(aweme, popupId, typeName)
        return true
    }
}
