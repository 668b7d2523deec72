/*
 * Shared helpers for survey event reporting: the common survey parameters, per-key deduplication
 * through LRU caches created with capacity 500, and handing report lambdas to the event upload
 * executor. The caches and countryCode are static, so all callers share them.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SurveyReporter {
    public static final SurveyReporter instance = new SurveyReporter();
    public static final LruCache9<String, Boolean> bizRequestKeysCache = new LruCache9<>(500);
    public static final LruCache9<String, Boolean> surveyKeysCache = new LruCache9<>(500);
    public static final LruCache9<String, Boolean> frequencyKeysCache = new LruCache9<>(500);
    public static final LruCache9<String, Boolean> checkResultKeysCache = new LruCache9<>(500);
    public static String countryCode;

    public static void addSurveyParams(ParamsBuilder builder, String str) {
        // countryCode is fetched again only when it holds an empty string; a null value stays null
        // and is reported as null.
        String currentCountryCode = countryCode;
        if (currentCountryCode != null) {
            if (currentCountryCode.length() == 0) {
                SurveyEventLogger.instance.getClass();
                countryCode = SurveyEventLogger.getCountryCode();
            }
        }
        builder.putString("survey_key", str);
        builder.putString("country_code", countryCode);
        // style_group and option_style are added only for a non-null, non-empty key; a missing
        // model gives -1 and null respectively.
        if (str != null) {
            if (StringParser.isNotEmpty(str)) {
                int styleGroup = -1;
                SurveyManager3.instance.getClass();
                SurveyModel model = SurveyManager3.surveys.get(str);
                if (model != null) {
                    styleGroup = model.styleGroup;
                }
                builder.putInt(styleGroup, "style_group");
                SurveyModel modelByKey = SurveyManager3.getSurveyModelByKey(str);
                builder.putObject(modelByKey != null ? Integer.valueOf(modelByKey.optionStyle) : null, "option_style");
            }
        }
    }

    public static void executeAsync(Function0 tasks) {
        // Wraps the lambda in SurveyAsyncTask and submits it to the upload executor that
        // EventTracker43 returns.
        SurveyAsyncTask task = new SurveyAsyncTask(tasks);
        EventTracker43.getUploadExecutor().execute(task);
    }

    public static void reportCheckResult(String str) {
        LruCache9<String, Boolean> cache = checkResultKeysCache;
        // The first call for a key reports check_biz_can_show_result; later calls return early
        // while the key remains in checkResultKeysCache.
        if (cache.get(str) != null) {
            return;
        }
        cache.put(str, Boolean.TRUE);
        ParamsBuilder builder = new ParamsBuilder();
        addSurveyParams(builder, str);
        EventTracker43.trackEventAll("check_biz_can_show_result", builder.params);
    }
}
