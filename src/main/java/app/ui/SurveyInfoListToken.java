/*
 * Gson TypeToken that captures List<SurveyInfo>, so the element type is still available at runtime
 * despite erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.survey.SurveyInfo;

import java.util.List;

public class SurveyInfoListToken extends TypeToken<List<SurveyInfo>> {}
