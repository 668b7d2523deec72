/*
 * Callback that receives a SurveyResponse on success or a failure with no details.
 */
package app.ui;

import com.bytedance.android.live.broadcast.model.SurveyResponse;

public interface SurveyResponseCallback {
    void onSuccess(SurveyResponse surveyResponse);

    void onFailed();
}
