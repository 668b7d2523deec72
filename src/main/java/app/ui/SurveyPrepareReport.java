/*
 * Deferred survey_prepare_to_show event for one Aweme, sending its survey ids, style group and
 * content scopes text as SurveyManager3 computes them.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.survey.SurveyInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurveyPrepareReport extends LambdaBase implements Function0 {
    public final Aweme aweme;

    public SurveyPrepareReport(Aweme aweme) {
        super(0);
        this.aweme = aweme;
    }

    @Override
    public final Object invoke() {
        ParamsBuilder builder = new ParamsBuilder();
        List<SurveyInfo> surveyInfos = this.aweme.getSurveyInfos();
        // SurveyKeyMapper maps each survey info to its key and the keys are joined; with no infos,
        // the surveyIds parameter is null.
        builder.putSanitized("surveyIds", surveyInfos != null ? ListUtils17.join(surveyInfos, null, null, null, new SurveyKeyMapper(), 31) : null);
        builder.putInt(SurveyManager3.getStyleGroup(this.aweme), "style_group");
        SurveyManager3 manager = SurveyManager3.instance;
        Aweme aweme = this.aweme;
        manager.getClass();
        builder.putSanitized("content_scopes", SurveyManager3.getContentScopesText(aweme));
        EventTracker43.trackEventAll("survey_prepare_to_show", builder.params);
        return Unit.INSTANCE;
    }
}
