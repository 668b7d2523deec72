/*
 * Handles the strategy-center result for a live room survey and reports each outcome through
 * SurveyStatusReporter with a status code. A successful result first reports status 6, then either
 * posts the manager's show task to its survey handler or, when the manager declines to show,
 * reports status 9 and clears the survey trigger rule. Any other result reports status 5 with the
 * error message if there is one.
 */
package app.ui;

import lambdas.IndexedRunnable;

import android.os.Handler;

import com.bytedance.android.livesdk.survey.model.SurveyData;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.tiktok.strategycenter.TTMStrategyCenter;
import com.tiktok.strategycenter.TTMStrategyResult;
import com.tiktok.strategycenter.TTMStrategyRunCallBack;

public final class SurveyStrategyCallback implements TTMStrategyRunCallBack {
    public final LiveRoomSurveyManager survey;

    public SurveyStrategyCallback(LiveRoomSurveyManager manager) {
        this.survey = manager;
    }

    @Override
    public final void run(TTMStrategyResult result) {
        Logger20.log("LiveRoomSurveyManager", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("CEP timeout callback ").append(result)));

        // Success needs a non-null result, no error and isSuccess true; a result carrying an error
        // goes to the failure branch even if isSuccess is true.
        if (result != null && result.getError() == null && result.isSuccess()) {
            LiveRoomSurveyManager manager = this.survey;
            DataChannel channel = manager.dataChannel;
            SurveyData surveyData = manager.surveyData;
            String surveyId = surveyData != null ? surveyData.surveyId : null;
            SurveyStatusReporter.report(channel, 6, surveyId, null, null);

            if (this.survey.shouldShowSurvey()) {
                LiveRoomSurveyManager manager1 = this.survey;
                Handler handler = manager1.surveyHandler;
                if (handler != null) {
                    // The show work is posted rather than run inline, and is skipped with no
                    // report when the manager has no handler.
                    ViewUtils2.postToHandler(handler, new IndexedRunnable(manager1, 81));
                }
            } else {
                LiveRoomSurveyManager manager2 = this.survey;
                DataChannel channel2 = manager2.dataChannel;
                SurveyData surveyData2 = manager2.surveyData;
                String surveyId2 = surveyData2 != null ? surveyData2.surveyId : null;
                SurveyStatusReporter.report(channel2, 9, surveyId2, null, null);
                TTMStrategyCenter.getInstance().cleanBizCepRule("live_treco", "gbl_light_survey_trigger");
            }
        } else {
            LiveRoomSurveyManager manager3 = this.survey;
            DataChannel channel3 = manager3.dataChannel;
            SurveyData surveyData3 = manager3.surveyData;
            String surveyId3 = surveyData3 != null ? surveyData3.surveyId : null;
            // errorMsg stays null for a null result or a failed result without an error.
            String errorMsg = (result != null && result.getError() != null)
                ? result.getError().getMessage()
                : null;
            SurveyStatusReporter.report(channel3, 5, surveyId3, null, errorMsg);
        }
    }
}
