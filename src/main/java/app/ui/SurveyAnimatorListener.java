/*
 * Drives the visibility changes around an animation on the satisfaction survey: at start it shows
 * the title, fills it with the title text of the question found by questionKey and shows the
 * options stub; at the end it hides the question, options list, skip and submit views and applies
 * listHeight. The height is then written into the assem's optionsListHeight, which
 * SurveyAssemPresenter.expandSurvey uses as the target of its height animation. All state lives on
 * the shared assem, so each view is null-checked before use.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSingleChoiceData;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestion;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestionnaire;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.usefulness.core.ui.SearchSatisfactionSurveyAssem;

public final class SurveyAnimatorListener extends AnimatorListenerAdapter {

    public final SearchSatisfactionSurveyAssem assem;

    public final RecyclerView recyclerView;

    /**
     * Height applied to recyclerView when the animation ends and cached on the assem for later
     * expansions.
     */
    public final int listHeight;

    public final String questionKey;

    public SurveyAnimatorListener(SearchSatisfactionSurveyAssem searchSatisfactionSurveyAssem, RecyclerView recyclerView, int i, String str) {
        this.assem = searchSatisfactionSurveyAssem;
        this.recyclerView = recyclerView;
        this.listHeight = i;
        this.questionKey = str;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        TuxTextView tuxTextView = this.assem.questionView;
        if (tuxTextView != null) {
            // 8 is Android's View.GONE value; each view is skipped if it is not bound.
            ViewUtils5.setVisibility(tuxTextView, 8);
        }
        RecyclerView recyclerView = this.assem.fadeView;
        if (recyclerView != null) {
            ViewUtils5.setRecyclerVisibility(recyclerView, 8);
        }
        TuxTextView tuxTextView2 = this.assem.skipView;
        if (tuxTextView2 != null) {
            ViewUtils5.setVisibility(tuxTextView2, 8);
        }
        TuxTextView tuxTextView3 = this.assem.submitView;
        if (tuxTextView3 != null) {
            ViewUtils5.setVisibility(tuxTextView3, 8);
        }
        // Example: with listHeight 300 the list is given 300 and optionsListHeight becomes 300, so
        // a later expandSurvey animates from 0 to 300 instead of measuring fadeView.
        DarkModeChecker2.applyListHeight(this.listHeight, this.recyclerView);
        this.assem.optionsListHeight = Integer.valueOf(this.listHeight);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        TuxTextView tuxTextView = this.assem.titleView;
        if (tuxTextView != null) {
            ViewUtils5.setVisibility(tuxTextView, 0);
        }
        TextView textView = this.assem.titleView;
        if (textView != null) {
            SearchSatisfactionSurveyAssem searchSatisfactionSurveyAssem = this.assem;
            SurveyAwemeData surveyAwemeData = searchSatisfactionSurveyAssem.surveyData;
            String titleText = null;
            // Each step of the chain yields null when its source is missing, so any gap leaves
            // titleText null and setText clears the title.
            FeelgoodSurveyModel feelgoodSurveyModel = surveyAwemeData != null ? surveyAwemeData.surveyModel : null;
            FeelgoodSurveyQuestionnaire questionnaire = feelgoodSurveyModel != null ? feelgoodSurveyModel.getQuestionnaire() : null;
            FeelgoodSurveyQuestion feelgoodSurveyQuestionFindQuestion = questionnaire != null ? SurveyQuestionFinder.findQuestion(questionnaire, this.questionKey) : null;
            FeelgoodSingleChoiceData singleChoiceData = feelgoodSurveyQuestionFindQuestion != null ? feelgoodSurveyQuestionFindQuestion.getSingleChoiceData() : null;
            if (singleChoiceData != null) {
                titleText = singleChoiceData.getTitleText();
            }
            textView.setText(titleText);
        }
        ViewStub viewStub = this.assem.optionsStub;
        if (viewStub != null) {
            // 0 is View.VISIBLE's value, revealing the options stub as the animation begins.
            ViewUtils5.setStubVisibility(viewStub, 0);
        }
    }
}
