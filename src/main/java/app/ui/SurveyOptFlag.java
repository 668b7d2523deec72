/*
 * Reads optimize_survey_opt_3870 once, when the class initializes, into enabled.
 */
package app.ui;

public final class SurveyOptFlag {
    public static final boolean enabled =
        SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_survey_opt_3870", true, false);
}
