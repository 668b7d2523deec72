/*
 * Loads the fix_survey_frequency map once at class initialisation and falls back to
 * defaultFrequencies when it is null; the raw Map cast leaves entry types unchecked.
 */
package app.ui;

import X._0NwL;

import java.util.Map;

public final class SurveyFrequencies {
    public static final Map<String, Integer> defaultFrequencies = _0NwL.LJ();
    public static final Map<String, Integer> frequencies;

    static {
        Map<String, Integer> loaded = (Map<String, Integer>) SettingsManager2.getPrimaryProvider().getValue(Map.class, defaultFrequencies, "fix_survey_frequency", true);
        frequencies = loaded != null ? loaded : defaultFrequencies;
    }
}
