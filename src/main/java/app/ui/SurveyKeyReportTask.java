/*
 * Sends a biz_request event at most once per survey key while that key stays in
 * SurveyReporter.bizRequestKeysCache, which was created with a capacity of 500.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurveyKeyReportTask extends LambdaBase implements Function0 {
    public final List<String> surveyKeys;

    public SurveyKeyReportTask(List<String> list) {
        super(0);
        this.surveyKeys = list;
    }

    @Override
    public final Object invoke() {
        List<String> list = this.surveyKeys;
        if (list != null) {
            for (String str : list) {
                // The key is marked before the event is sent, which also drops repeats within the
                // same list; e.g. ["a","b","a"] sends two events. A null list sends none.
                if (SurveyReporter.bizRequestKeysCache.get(str) == null) {
                    SurveyReporter.bizRequestKeysCache.put(str, Boolean.TRUE);
                    SurveyReporter reporter = SurveyReporter.instance;
                    ParamsBuilder builder = new ParamsBuilder();
                    builder.putSanitized("survey_key", str);
                    reporter.getClass();
                    SurveyReporter.addSurveyParams(builder, str);
                    EventTracker43.trackEventAll("biz_request", builder.params);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
