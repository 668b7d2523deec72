/*
 * Deferred survey_frequency_fail event. It carries the survey key, aid, last and next show times
 * and the current time, plus the survey model's style group and interval config, which are looked
 * up when it is invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurveyFrequencyFailReport extends LambdaBase implements Function0 {
    public final String aid;
    public final long lastShowTime;
    public final long nextShowTime;
    public final String surveyKey;

    public SurveyFrequencyFailReport(String surveyKey, String aid, long lastShowTime, long nextShowTime) {
        super(0);
        this.surveyKey = surveyKey;
        this.aid = aid;
        this.lastShowTime = lastShowTime;
        this.nextShowTime = nextShowTime;
    }

    @Override
    public final Object invoke() {
        SurveyManager3 manager = SurveyManager3.instance;
        String str = this.surveyKey;
        if (str == null) {
            str = "";
        }
        manager.getClass();
        SurveyModel model = SurveyManager3.getSurveyModelByKey(str);
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("aid", this.aid);
        builder.putSanitized("survey_key", this.surveyKey);
        builder.putInt(model != null ? model.styleGroup : -1, "survey_style_group");
        // Unlike the frequency check report, a missing model sends the string "-1" for the
        // interval config, so this field is a Long or a String depending on the lookup.
        builder.putObject(model != null ? Long.valueOf(model.intervalTime) : "-1", "long_interval_config_time");
        builder.putLong(this.lastShowTime, "last_show_time");
        builder.putLong(System.currentTimeMillis(), "current_time");
        builder.putLong(this.nextShowTime, "long_Interval_next_show_time");
        EventTracker43.trackEventAll("survey_frequency_fail", builder.params);
        return Unit.INSTANCE;
    }
}
