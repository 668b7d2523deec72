/*
 * Shows a single-choice survey question as a list of options inside a view inflated from a stub.
 * The first show inflates the stub and caches its views; later calls reset and reuse them. Each
 * show binds the item and question, fades the root in, fills the title and attaches a selection
 * adapter. It then records the display through onCellReleased. Tapping an option selects it and
 * closes the panel, then submits the answer through the base card.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.survey.Option
import com.ss.android.ugc.aweme.feed.model.survey.Question
import com.ss.android.ugc.tiktok.lite.R

class SurveyOptionCard : BaseSurveyCard2() {

    var rootView: View? = null
    var titleView: View? = null
    var titleText: TuxTextView? = null
    var optionList: RecyclerView? = null
    var optionAdapter: SurveyOptionBaseAdapter<Option>? = null
    var option: Option? = null
    var context: Context? = null
    var panelType: CardStyle6 = CardStyle6.FORCE_VIDEO
    var feedbackState: Int = 1

    var footerView: View? = null

    /**
     * Sets alpha to 0 so that a non-forced show fades in from invisible. It clears selection on
     * the question bound before this call, because show calls this before binding the new
     * question.
     */
    override fun resetViews() {
        rootView?.also {
            it.visibility = View.GONE
            it.alpha = 0F
        }
        footerView?.apply {
            this.updateLayoutParams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            requestLayout()
        }
        question?.options?.forEach {
            it.isSelected = false
        }
    }

    override fun show(
        container: ViewStub,
        context: Context?,
        panelType: CardStyle6,
        tag: String?,
        callback: ActionCallback50?,
        surveyKey: String?,
        option: Option?,
        summaryRes: Int,
        question: Question?,
        aweme: Aweme?,
        type: SurveyType?,
        forceSameState: Boolean,
        onCellHeightGetter: VideoScaleCard?
    ) {
        val realContext = context ?: return
        resetViews()
        bindAweme(aweme, question)

        this.context = realContext
        this.panelType = panelType
        this.option = option

        this.feedbackState =
            FeedbackPromptHelper.compareFeedbackKey(survey?.surveyKey)

        // The stub can only be inflated once, so the views found here are cached and reused on
        // every later show.
        if (rootView == null) {
            this.context?.let {
                container.layoutInflater = LayoutInflaterWrapper(it)
            }
            rootView = container.inflate()
            rootView?.visibility = View.GONE
            titleView = rootView?.findViewById(R.id.elz)
            rootView?.findViewById<View>(R.id.jk7)
            titleText = rootView?.findViewById(R.id.znl)
            optionList = rootView?.findViewById(R.id.n9l)
            footerView = rootView?.findViewById(R.id.d5p)
        }

        rootView?.apply {
            visibility = View.VISIBLE
            // A forced state skips the 200 ms fade and becomes fully opaque at once.
            if (forceSameState) {
                alpha = 1F
            } else {
                animate()
                    .alpha(1F)
                    .setDuration(200)
                    .start()
            }
        }

        titleText?.text = this.question?.title
        titleText?.let {
            RtlUtils4.setTextStyle(
                originView = it,
                textAlignStart = false
            )
        }

        optionList?.apply {
            // The list is set up only when both the span count and the question's options are
            // non-null; otherwise it keeps its previous adapter.
            this@SurveyOptionCard.spanCount?.also { spanCount ->
                this@SurveyOptionCard.question?.options?.also { options ->
                    layoutManager = SurveyOptionUtils.createLayoutManager(spanCount, realContext)
                    // The adapter works on a copy of the list, but the copy holds the same Option
                    // objects, so selection flags set through it are visible on the question.
                    val mutableOptions = ArrayList<Option>(options.size)
                    mutableOptions.addAll(options)
                    val itemClick = OptionClickLambda(
                        options,
                        mutableOptions,
                        this@SurveyOptionCard
                    )
                    val adapter = SurveySelectOptionAdapter(realContext, mutableOptions).apply {
                        this.showSelection = true
                        this.itemListener = FunctionViewClickAdapter(itemClick)
                    }
                    optionAdapter = adapter
                    val selectedOption = mutableOptions.firstOrNull {
                        it.isSelected
                    }
                    // The first option already marked selected becomes the highlighted row; with
                    // none selected the index is -1.
                    adapter.selectedIndex = selectedOption?.let {
                        mutableOptions.indexOf(it)
                    } ?: -1
                    optionAdapter?.panelType = this@SurveyOptionCard.panelType
                    setAdapter(optionAdapter)
                }
            }
        }

        // Called last, so the display is counted and logged after the card is visible and bound.
        onCellReleased()
    }
    private inner class OptionClickLambda(
        private val options: Array<Option>,
        private val currentList: MutableList<Option>,
        private val surveyCard: SurveyOptionCard
    ) : ActionCallback51 {

        /**
         * A negative position selects the last option: with four options, position -1 becomes
         * index 3. Exactly one entry in the copied list is then marked selected.
         */
        override fun invoke(action: SurveyAction, viewHolder: RecyclerView.ViewHolder, position: Int) {
            val correctPosition = if (position < 0) {
                options.size - 1
            } else {
                position
            }
            optionAdapter?.apply {
                selectedIndex = correctPosition
                this.panelType = surveyCard.panelType
                notifyDataSetChanged()
            }
            currentList.forEachIndexed { index, option ->
                option.isSelected = index == correctPosition
            }
            // With no options the corrected index is -1, so the panel is closed without indexing
            // or submitting.
            if (options.isEmpty()) {
                cancelPanel()
                return
            }

            val selectedOption = options[correctPosition]
            // The panel closes before the answer is submitted through the base card.
            cancelPanel()
            surveyCard.submitOption(selectedOption)
        }
    }
}
