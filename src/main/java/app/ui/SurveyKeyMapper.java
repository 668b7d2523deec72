/*
 * One-argument Kotlin function that maps a SurveyInfo to String.valueOf of its survey key, so a
 * null key becomes "null".
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.survey.SurveyInfo;

import kotlin.jvm.functions.Function1;

public final class SurveyKeyMapper extends LambdaBase implements Function1 {

    public SurveyKeyMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        return String.valueOf(((SurveyInfo) p1).getSurveyKey());
    }
}
