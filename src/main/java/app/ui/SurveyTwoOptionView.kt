/*
 * Provides a base survey card with a title, a close icon and two answer buttons, and acts as the
 * click listener for all three. onSurveyDismissed labels the buttons with the first two options of
 * the current question and sets their positions. onClick then records the chosen option and either
 * submits the survey or dismisses it on the view model and calls dismissWithReason("submit"), with
 * no delay. Under the new UI, both buttons get a background that is rebuilt on each variant
 * change.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

abstract class SurveyTwoOptionView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : BaseSurveyLayout(context, attrs, defStyle), View.OnClickListener {

    @JvmField
    val titleTvLazy: DeferredValue<TuxTextView> =
        DeferredValues.create { findViewById<TuxTextView>(R.id.dpy) }

    @JvmField
    val closeIv: DeferredValue<TuxIconView> =
        DeferredValues.create { findViewById<TuxIconView>(R.id.dq0) }

    @JvmField
    val firstBtnLazy: DeferredValue<TuxButton> =
        DeferredValues.create { findViewById<TuxButton>(R.id.cek) }

    @JvmField
    val secondBtnLazy: DeferredValue<TuxButton> =
        DeferredValues.create { findViewById<TuxButton>(R.id.cix) }

    private val closeIconView: TuxIconView
        get() = closeIv.value

    private val firstBtn: TuxButton
        get() = firstBtnLazy.value

    private val secondBtn: TuxButton
        get() = secondBtnLazy.value

    private val titleTv: TuxTextView
        get() = titleTvLazy.value

    /**
     * selectedOption is cleared first, so a click whose option can't be found leaves it null.
     */
    override fun onClick(v: View?) {
        surveyViewModel?.selectedOption = null
        when {
            // The close icon was looked up by this id and is routed here by attachCloseListener;
            // it dismisses only when a view model exists.
            v != null && v.id == R.id.dq0 -> {
                surveyViewModel?.let { dismissWithReason("user_close") }
            }
            // The first button maps to option index 0, and the second button below maps to index
            // 1.
            v?.id == R.id.cek -> {
                surveyViewModel?.let { vm ->
                    vm.currentQuestion?.optionList?.let { list ->
                        ListProtector.get(list, 0)?.let { option ->
                            vm.selectedOption = option
                            vm.selectedOptions.add(option)
                            // A non-empty secondList on a version 5 survey only submits; any other
                            // answer dismisses on the view model and then closes the card.
                            if (!option.secondList.isNullOrEmpty() &&
                                surveyViewModel?.currentSurvey?.surveyVersion == 5L
                            ) {
                                submitSurvey()
                            } else {
                                surveyViewModel?.dismissSurvey()
                                dismissWithReason("submit")
                            }
                        }
                    }
                }
            }
            v?.id == R.id.cix -> {
                surveyViewModel?.let { vm ->
                    vm.currentQuestion?.optionList?.let { list ->
                        ListProtector.get(list, 1)?.let { option ->
                            vm.selectedOption = option
                            vm.selectedOptions.add(option)
                            if (!option.secondList.isNullOrEmpty() &&
                                surveyViewModel?.currentSurvey?.surveyVersion == 5L
                            ) {
                                submitSurvey()
                            } else {
                                surveyViewModel?.dismissSurvey()
                                dismissWithReason("submit")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binding requires a view model and a current question; when the question is missing, only the
     * new-UI button styling and the icon style update.
     */
    override fun onSurveyDismissed() {
        val vm = surveyViewModel ?: return
        val question = vm.currentQuestion
        if (question != null) {
            ViewBinder.bind(closeIconView, ComponentRegistry.closeIconProvider.value)
            ViewBinder.bind(firstBtn, ComponentRegistry.firstButtonProvider.value)
            ViewBinder.bind(secondBtn, ComponentRegistry.secondButtonProvider.value)
            titleTv.text = question.title
            // Fewer than two options leave both buttons unlabeled and without listeners, and later
            // options are ignored.
            if (question.optionList.size >= 2) {
                ListProtector.get(question.optionList, 0).let {
                    it.position = 1
                    vm.optionPositions[it.optionId] = "[1]"
                    firstBtn.text = it.content
                    ViewUtils.attachOptionListener(firstBtn, this)
                }
                ListProtector.get(question.optionList, 1).let {
                    it.position = 2
                    vm.optionPositions[it.optionId] = "[2]"
                    secondBtn.text = it.content
                    ViewUtils.attachOptionListener(secondBtn, this)
                }
            }
            if (OfflineChecker.state.isOffline()) {
                ViewInjector.injector.injectViewListener(this)
            }
            // Drops the card's own click listener; the buttons and the close icon use this view's
            // onClick.
            setOnClickListener(null)
            ViewUtils.attachCloseListener(closeIconView, this)
        }
        if (AppUiVersion.isNewUi()) {
            setStandardStyle(firstBtn)
            setStandardStyle(secondBtn)
        }
        BaseSurveyLayout.updateIconStyle(closeIconView)
    }

    /**
     * Registers a listener that rebuilds the button background for each new variant with the same
     * color resource, so the style follows later variant changes.
     */
    private fun setStandardStyle(btn: TuxButton) {
        btn.setOnVariantChangedListener { variant ->
            btn.background = GradientDrawableBuilder().build(btn.context, variant, R.color.a4u)
        }
    }
}
