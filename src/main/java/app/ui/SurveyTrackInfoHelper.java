/*
 * Works out whether a video in a scene was skipped. It adds up how long the video's survey stayed
 * on screen and adds or removes the SKIP action on the tracked play data. It returns that data so
 * callers can read its actions, and returns null when the scene or id is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.survey.SurveyInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SurveyTrackInfoHelper {
    public static final int DEFAULT_VALUE = 0;

    public static ConsumeData getAppointedTrackInfo(String scene, String awemeId, SurveyInfo surveyInfo) {
        Long missingStayTime = null;
        if (scene == null || awemeId == null) {
            return null;
        }
        PlayEventTracker playEventTracker = PlayEventTracker.INSTANCE;
        ConsumeData consumeData = playEventTracker.getTrackInfo(scene, awemeId);

        // A video with no tracked info counts as skipped. Fresh data holding only SKIP is
        // returned, and nothing here stores it.
        if (consumeData == null) {
            ConsumeData consumeData2 = new ConsumeData(awemeId);
            ((CopyOnWriteArrayList) consumeData2.actions).add(ConsumeAction.SKIP);
            return consumeData2;
        }
        long surveyStayTimeSum = 0L;
        if (surveyInfo != null) {
            surveyStayTimeSum = surveyInfo.getSurveyStayTimeSum();
        }
        Long startTime = consumeData.startTime;
        // Stay time is the earlier sum plus the time since start. For example, 1000 ms earlier and
        // a start 1500 ms ago give 2500 ms, which is under 3000 and so a skip. A null startTime
        // counts as 0, which makes the elapsed part the whole current clock value, so that case
        // never falls under 3000. The new sum is written back, so repeated calls keep adding.
        long surveyStayTimeSum2 = surveyStayTimeSum + (System.currentTimeMillis() - (startTime != null ? startTime.longValue() : 0L));
        if (surveyInfo != null) {
            surveyInfo.setSurveyStayTimeSum(surveyStayTimeSum2);
        }
        // Below 3 seconds, SKIP is added if it is absent. At or above 3 seconds, SKIP is removed
        // only when it is present and the downgrade flag is on. Every other case leaves the
        // actions unchanged and logs that.
        boolean isSkipAction = surveyStayTimeSum2 < 3000;
        if (isSkipAction) {
            List<ConsumeAction> list = consumeData.actions;
            ConsumeAction actSkip = ConsumeAction.SKIP;
            if (!((CopyOnWriteArrayList) list).contains(actSkip)) {
                SurveyLogger.log(SurveyLogger.newBuilder()
                        .append("[step 2.1.3.3.3 getAppointedTrackInfo] isSkipAction true, add skip action, start time ")
                        .append(consumeData.startTime).append(", surveyStayTimeSum ")
                        .append(surveyInfo != null ? Long.valueOf(surveyInfo.getSurveyStayTimeSum()) : missingStayTime));
                ((CopyOnWriteArrayList) consumeData.actions).add(actSkip);
                return consumeData;
            }
        } else {
            List<ConsumeAction> list2 = consumeData.actions;
            ConsumeAction actionSkip = ConsumeAction.SKIP;
            if (((CopyOnWriteArrayList) list2).contains(actionSkip) && LowEndScrollFlag.isDowngradeEnabled()) {
                SurveyLogger.log(SurveyLogger.newBuilder()
                        .append("[step 2.1.3.3.3 getAppointedTrackInfo] isSkipAction false, remove skip action, start time ")
                        .append(consumeData.startTime).append(", surveyStayTimeSum ")
                        .append(surveyInfo != null ? Long.valueOf(surveyInfo.getSurveyStayTimeSum()) : missingStayTime));
                ((CopyOnWriteArrayList) consumeData.actions).remove(actionSkip);
                return consumeData;
            }
        }

        SurveyLogger.log(SurveyLogger.newBuilder()
                .append("[step 2.1.3.3.3 getAppointedTrackInfo] not change skip action, start time ")
                .append(consumeData.startTime).append(", surveyStayTimeSum ")
                .append(surveyInfo != null ? Long.valueOf(surveyInfo.getSurveyStayTimeSum()) : missingStayTime));
        return consumeData;
    }

}
