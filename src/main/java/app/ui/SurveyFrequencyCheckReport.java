/*
 * Deferred report of a survey frequency check. When invoked, it looks up the survey model by key
 * and sends a check_frequency_check_status event with the captured times, the interval flag, and
 * the model's style group and interval config.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurveyFrequencyCheckReport extends LambdaBase implements Function0 {
    public final String aid;
    public final boolean inLongInterval;
    public final long lastShowTime;
    public final long nextShowTime;
    public final String surveyKey;

    public SurveyFrequencyCheckReport(long lastShowTime, long nextShowTime, boolean inLongInterval, String surveyKey, String aid) {
        super(0);
        this.surveyKey = surveyKey;
        this.aid = aid;
        this.inLongInterval = inLongInterval;
        this.lastShowTime = lastShowTime;
        this.nextShowTime = nextShowTime;
    }

    @Override
    public final Object invoke() {
        SurveyManager3 manager = SurveyManager3.instance;
        String str = this.surveyKey;
        // A null key is looked up as an empty string, while survey_key below still receives the
        // original null.
        if (str == null) {
            str = "";
        }
        manager.getClass();
        SurveyModel model = SurveyManager3.getSurveyModelByKey(str);
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("aid", this.aid);
        builder.putSanitized("survey_key", this.surveyKey);
        // Without a model, the style group is reported as -1 and the interval config as 0.
        builder.putInt(model != null ? model.styleGroup : -1, "survey_style_group");
        builder.putLong(model != null ? model.intervalTime : 0L, "long_interval_config_time");
        builder.putObject(Boolean.valueOf(this.inLongInterval), "in_long_Interval");
        builder.putLong(this.lastShowTime, "last_show_time");
        // current_time is read when invoke runs, not when the report was built, so it can be later
        // than the captured show times.
        builder.putLong(System.currentTimeMillis(), "current_time");
        builder.putLong(this.nextShowTime, "long_Interval_next_show_time");
        EventTracker43.trackEventAll("check_frequency_check_status", builder.params);
        return Unit.INSTANCE;
    }
}
