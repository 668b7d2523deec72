/*
 * Builds a parameter map that describes a set of surveys and returns it from invoke instead of
 * sending it. Three passes over surveyIds query SurveyManager3 for merged content scopes, style
 * groups and first-question types. Each result is deduplicated and comma-joined, and the video
 * play count is added.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey;
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurveyConfig;
import com.ss.android.ugc.aweme.feed.model.survey.Question;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class SurveyParamsBuilder extends LambdaBase implements Function0 {
    public final List<String> surveyIds;
    public final int videoPlayCount;

    public SurveyParamsBuilder(List<String> list, int videoPlayCount) {
        super(0);
        this.surveyIds = list;
        this.videoPlayCount = videoPlayCount;
    }

    @Override
    public final Object invoke() {
        ParamsBuilder builder = new ParamsBuilder();
        // Ids are joined as given, before any lookup or deduplication.
        builder.putSanitized("survey_ids", ListUtils17.join(this.surveyIds, ",", null, null, null, 62));
        List<String> list = this.surveyIds;
        ArrayList contentScopeList = new ArrayList();
        for (String str : list) {
            SurveyManager3.instance.getClass();
            ConcurrentHashMap<String, SurveyModel> concurrentHashMap = SurveyManager3.surveys;
            // A null id is looked up as an empty string; a missing model or config adds no scopes
            // instead of failing.
            if (str == null) {
                str = "";
            }
            SurveyModel model = concurrentHashMap.get(str);
            List contentScopes = null;
            FeedSurveyConfig feedSurveyConfig = model != null ? model.config : null;
            if (feedSurveyConfig != null) {
                contentScopes = feedSurveyConfig.getContentScopes();
            }
            if (contentScopes == null) {
                contentScopes = EmptyList2.INSTANCE;
            }
            ListUtils14.addAllTo(contentScopes, contentScopeList);
        }
        // Scopes from all surveys are merged, then duplicates are removed; e.g. a with [x, y] and
        // b with [y] give "x,y".
        List<String> distinct = ListUtils17.distinct(contentScopeList);
        builder.putSanitized("content_scopes", ListUtils17.join(distinct, ",", null, null, null, 62));
        List<String> styleGroupIds = this.surveyIds;
        ArrayList styleGroupList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(styleGroupIds, 10));
        // Every id adds one entry, -1 when it has no model. So with ids a (group 2) and unknown b,
        // the field is "2,-1" after deduplication.
        for (String surveyId : styleGroupIds) {
            int styleGroup = -1;
            SurveyManager3.instance.getClass();
            SurveyModel model = SurveyManager3.surveys.get(surveyId == null ? "" : surveyId);
            if (model != null) {
                styleGroup = model.styleGroup;
            }
            styleGroupList.add(Integer.valueOf(styleGroup));
        }
        builder.putSanitized("survey_style_groups", ListUtils17.join(ListUtils17.distinct(styleGroupList), ",", null, null, null, 62));
        List<String> optionStyleIds = this.surveyIds;
        ArrayList optionStyleList = new ArrayList();
        // Only surveys whose first question has a non-null type add an entry; surveys without
        // questions are skipped rather than reported as -1. This pass gives the id to
        // getSurveyByKey unchanged, null included.
        for (String surveyId : optionStyleIds) {
            SurveyManager3.instance.getClass();
            FeedSurvey survey = SurveyManager3.getSurveyByKey(surveyId);
            if (survey != null) {
                Question[] questions = survey.getQuestions();
                if (questions != null) {
                    Question question = ArrayUtils.firstOrNull(questions);
                    if (question != null) {
                        Integer type = question.getType();
                        if (type != null) {
                            optionStyleList.add(type);
                        }
                    }
                }
            }
        }
        builder.putSanitized("option_style", ListUtils17.join(ListUtils17.distinct(optionStyleList), ",", null, null, null, 62));
        builder.putInt(this.videoPlayCount, "video_play_count");
        // The map itself is the result, so the caller chooses which event it goes with.
        return builder.params;
    }
}
