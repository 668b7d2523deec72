/*
 * A three-argument callback run when a bottom survey is shown for a video. It records the show
 * time in the survey context's extra info. It then sends a survey_notify event with the aweme, the
 * log payload and the template extras. It also updates SurveyFrequencyLimiter: the first time an
 * aid is seen, it records the aid, resets the gap counter, increments the daily show count and
 * stores the show time. It returns a CoroutineResult holding null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.HashMap;
import java.util.Map;

public final class SurveyNotifyHandler implements FunctionMarker, ThreeArgCallback {
    public final FcpStandardTemplateContextWrapper surveyState;

    public SurveyNotifyHandler(FcpStandardTemplateContextWrapper surveyState) {
        this.surveyState = surveyState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Map map;
        Map<String, String> map2;
        VideoItemParams videoItemParams = (VideoItemParams) p1;
        Map logPb = (Map) p2;
        FcpStandardTemplateContextWrapper fcpStandardTemplateContextWrapper = this.surveyState;
        // If the survey state or its extra info is null, the timestamp is skipped and the rest of
        // the method still runs.
        if (fcpStandardTemplateContextWrapper != null && (map = fcpStandardTemplateContextWrapper.extraInfo) != null) {
            map.put("bottom_button_survey_show_time", BoxingUtils.boxLong(System.currentTimeMillis()));
        }
        Aweme aweme = videoItemParams != null ? videoItemParams.getAweme() : null;
        FcpStandardTemplateContextWrapper fcpStandardTemplateContextWrapper2 = this.surveyState;
        FcpComponentBuilder fcpComponentBuilder;
        if (fcpStandardTemplateContextWrapper2 != null && (fcpComponentBuilder = fcpStandardTemplateContextWrapper2.fcpStandardTemplateContext) != null) {
            map2 = fcpComponentBuilder.extras;
        } else {
            map2 = null;
        }
        // The event is sent even when the aweme or the extras are null.
        CallbackScheduler.sendEvent(new FeedEventParams(aweme, logPb, map2), "survey_notify");
        if (aweme != null) {
            String aid = aweme.getAid();
            if (aid != null) {
                // This is called before viewedAids is read, so any reset it performs is seen by
                // the check below.
                SurveyFrequencyLimiter.resetIfNewDay();
                HashMap<String, Integer> viewedAids = SurveyFrequencyLimiter.viewedAids;
                // A repeat show of the same aid changes no counters. For a new aid, a daily count
                // of 2 becomes 3 and the gap count goes back to 0.
                if (!viewedAids.containsKey(aid)) {
                    viewedAids.put(aid, 0);
                    SurveyFrequencyLimiter.settings().putInt("survey_key_vv_gap_count", 0);
                    int i = SurveyFrequencyLimiter.settings().getInt("survey_key_daily_show_count", 0);
                    SurveyFrequencyLimiter.settings().putInt("survey_key_daily_show_count", i + 1);
                    SurveyFrequencyLimiter.settings().putLong("survey_key_last_show_time", System.currentTimeMillis());
                }
            }
        }
        return new CoroutineResult(null);
    }
}
