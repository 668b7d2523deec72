/*
 * Mutable holder for a survey submission: a growable list of contents, a timestamp and the survey
 * id.
 */
package app.ui;

import com.bytedance.android.livesdk.survey.model.SurveySubmitContent;

import java.util.ArrayList;
import java.util.List;

public final class SurveySubmitData {
   public final List<SurveySubmitContent> contents = new ArrayList<>();
   public long timestamp;
   public String surveyId;
}
