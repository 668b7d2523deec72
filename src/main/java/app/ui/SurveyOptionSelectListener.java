/*
 * Handles a tap on a survey option: it stores the index in the survey data and the option adapter,
 * reports a feedback click event when survey data exists, then launches SurveySubmitAction in the
 * assem's lifecycle scope. The launch happens even without survey data, and the coroutine is tied
 * to the assem's lifecycle, so it is cancelled when that lifecycle is destroyed.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.usefulness.core.ui.SearchSatisfactionSurveyAssem;

import java.util.ArrayList;

public final class SurveyOptionSelectListener implements ItemClickCallback {

    public final SearchSatisfactionSurveyAssem assem;

    public final ArrayList<FeelgoodOptionData> options;

    public SurveyOptionSelectListener(SearchSatisfactionSurveyAssem searchSatisfactionSurveyAssem, ArrayList<FeelgoodOptionData> arrayList) {
        this.assem = searchSatisfactionSurveyAssem;
        this.options = arrayList;
    }

    @Override
    public void onItemClick(int i, View view) {
        FeelgoodOptionData orNull = (FeelgoodOptionData) ListUtils17.getOrNull(i, this.options);
        if (orNull != null) {
            orNull.getOptionKey();
        }
        SearchSatisfactionSurveyAssem searchSatisfactionSurveyAssem = this.assem;
        SurveyAwemeData surveyAwemeData2 = searchSatisfactionSurveyAssem.surveyData;
        if (surveyAwemeData2 != null) {
            surveyAwemeData2.selectedIndex = i;
        }
        // notifyDataSetChanged rebinds the rows so they redraw against the new selectedIndex.
        FeelgoodOptionAdapter feelgoodOptionAdapter = searchSatisfactionSurveyAssem.optionAdapter;
        if (feelgoodOptionAdapter != null) {
            feelgoodOptionAdapter.selectedIndex = i;
            feelgoodOptionAdapter.notifyDataSetChanged();
        }
        SearchSatisfactionSurveyAssem searchSatisfactionSurveyAssem2 = this.assem;
        if (searchSatisfactionSurveyAssem2.surveyData != null) {
            FeedbackCardClickEvent feedbackCardClickEvent = new FeedbackCardClickEvent();
            SurveyAwemeData surveyAwemeData3 = searchSatisfactionSurveyAssem2.surveyData;
            FeelgoodSurveyModel surveyModel;
            // surveyData is re-read for each call; a missing surveyModel passes a null
            // questionnaire rather than skipping the event.
            feedbackCardClickEvent.setQuestionnaire((surveyAwemeData3 == null || (surveyModel = surveyAwemeData3.surveyModel) == null) ? null : surveyModel.getQuestionnaire(), NoOpDialogCallback2.INSTANCE);
            SurveyAwemeData surveyAwemeData4 = searchSatisfactionSurveyAssem2.surveyData;
            FeelgoodSurveyModel surveyModel2;
            // The target carries a 1-based answer as a string: i = 0 becomes "1".
            feedbackCardClickEvent.setTarget((surveyAwemeData4 == null || (surveyModel2 = surveyAwemeData4.surveyModel) == null) ? null : surveyModel2.getQuestionnaire(), new FirstLevel(String.valueOf(i + 1)));
            SurveyAwemeData surveyAwemeData5 = searchSatisfactionSurveyAssem2.surveyData;
            // Feedback is sent with the event before report() is called; a null surveyData at this
            // point sends a null survey id.
            searchSatisfactionSurveyAssem2.sendFeedback(feedbackCardClickEvent, surveyAwemeData5 != null ? surveyAwemeData5.surveyId : null);
            feedbackCardClickEvent.report();
        }
        // Runs after the selection and event are handled, passing the same options list and index.
        CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(this.assem), null, null, new SurveySubmitAction(this.assem, this.options, i, null), 3);
    }
}
