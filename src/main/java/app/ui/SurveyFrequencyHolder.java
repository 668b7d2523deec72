/*
 * Loads the global survey frequency config once, during class initialization, from the settings
 * manager under key survey_global_frequency. When nothing usable comes back it uses a config built
 * from 0, 0 and an empty list.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.feed.survey.experiment.SurveyGlobalFrequencyConfig;

import java.util.ArrayList;

public final class SurveyFrequencyHolder {
    public static final SurveyGlobalFrequencyConfig globalFrequencyConfig;

    static {
        Object obj = SurveyFrequencyHolder.globalFrequencyConfig;
        SurveyGlobalFrequencyConfig surveyGlobalFrequencyConfig = new SurveyGlobalFrequencyConfig(0, 0, new ArrayList());
        SettingsManager settingsManager = SettingsManager.getInstance();
        SurveyGlobalFrequencyConfig surveyGlobalFrequencyConfig2 = null;
        // The default is passed to getValue as well, and the null check below still covers a null
        // return.
        surveyGlobalFrequencyConfig2 = (SurveyGlobalFrequencyConfig) settingsManager.getValue("survey_global_frequency", SurveyGlobalFrequencyConfig.class, surveyGlobalFrequencyConfig);
        if (surveyGlobalFrequencyConfig2 == null) {
            surveyGlobalFrequencyConfig2 = surveyGlobalFrequencyConfig;
        }
        globalFrequencyConfig = surveyGlobalFrequencyConfig2;
    }
}
