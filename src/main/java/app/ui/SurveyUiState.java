/*
 * Mutable UI state of one survey: flags, the survey data, and selected and skipped id sets that
 * keep insertion order.
 */
package app.ui;

import com.bytedance.android.livesdk.survey.model.SurveyData;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SurveyUiState {
   public boolean finished;
   public boolean locked;
   public final Set<String> selectedIds = new LinkedHashSet<>();
   public SurveyData surveyData;
   public final Set<String> skippedIds = new LinkedHashSet<>();
   public boolean started;
   public boolean visible;
}
