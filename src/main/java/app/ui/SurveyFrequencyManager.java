/*
 * Records event timestamps in a static list and saves that list as JSON in a Keva repository after
 * each change. The window length, display count and skip pages are read once from a global
 * frequency config when the class is initialized. plusOne appends the current time, and refreshDB
 * trims the list to the window before saving.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.feed.survey.experiment.SurveyGlobalFrequencyConfig;

import java.util.ArrayList;
import java.util.List;

public final class SurveyFrequencyManager {
    public static final SurveyFrequencyManager INSTANCE = new SurveyFrequencyManager();

    public static final Keva DB = Keva.getRepo("repo_survey_global");

    public static List<Long> counterQueue = new ArrayList<Long>();

    public static final long frequencyDays;

    public static final int displayTime;

    public static final List<String> skipPage;

    public static final DeferredValue2 allSurveysSettingsList$delegate;

    // Drops timestamps that fall outside the frequency window and persists the rest.
    public static void refreshDB() {
        // frequencyDays already holds milliseconds, so a 7-day config subtracts 604800000 and sets
        // the cutoff at seven days before now.
        long l = System.currentTimeMillis() - frequencyDays;
        ListUtils8.filterInPlace(counterQueue, new OlderThanFilter(l), true);
        DB.storeString("key_survey_global_frequency", GsonProtectorUtils.toJson(GsonProviderHolder.getInstance().getGson(), counterQueue));
    }

    public static void plusOne() {
        // Every call rewrites the whole list, so the stored JSON matches counterQueue once the
        // call returns.
        counterQueue.add(System.currentTimeMillis());
        DB.storeString("key_survey_global_frequency", GsonProtectorUtils.toJson(GsonProviderHolder.getInstance().getGson(), counterQueue));
    }

    static {
        SurveyGlobalFrequencyConfig globalFrequencyConfig = SurveyFrequencyHolder.globalFrequencyConfig;
        // Whole days are turned into milliseconds; the long literal makes the product a long, so
        // large day counts do not overflow int.
        frequencyDays = globalFrequencyConfig.surveyGlobalFrequencyDay * 86400000L;
        displayTime = globalFrequencyConfig.surveyGlobalFrequencyDisplayTime;
        skipPage = globalFrequencyConfig.skipGlobalFrequencyControl;
        allSurveysSettingsList$delegate = LazyFactory2.createLazy(new NullSupplier());
    }
}
