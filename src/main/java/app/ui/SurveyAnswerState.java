/*
 * Mutable pair of an answer and a selected flag, both public.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.AnswerData;

public final class SurveyAnswerState {
    public AnswerData answer;
    public boolean selected;
}
