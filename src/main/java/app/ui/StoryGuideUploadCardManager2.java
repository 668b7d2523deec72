/*
 * Records negative signals against the story upload guide card in a per-user key-value repo. Each
 * counted signal backs the card off for a configured number of days, and the card is shut down for
 * good once the count reaches the configured limit.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.story.experiment.StoryGuideUploadCardConfigModel;

public final class StoryGuideUploadCardManager2 {
    public static final StoryGuideUploadCardManager2 INSTANCE = new StoryGuideUploadCardManager2();
    public static final Keva repo = Keva.getRepo("story_guide_upload_card");
    /**
     * Shared across calls in this process; 0 means no recent signal, so the first call is always
     * counted.
     */
    public static long lastTriggerTime;

    public static void onNegativeSignal() {
        // A second signal within one second clears the timestamp instead of being counted.
        if (System.currentTimeMillis() - lastTriggerTime < 1000L) {
            // For example, with signals at 5000 and 5500 ms, the second one resets this to 0, so a
            // third at 5800 is counted again.
            lastTriggerTime = 0L;
            return;
        }

        lastTriggerTime = System.currentTimeMillis();

        Keva kevaDef = repo;
        int count = kevaDef.getInt(buildKey("constant_negative_signal_times"), 0) + 1;

        StoryGuideUploadCardConfigModel config = (StoryGuideUploadCardConfigModel) StoryGuideUploadCardDefaults.uploadCardConfigLazy.getValue();

        // With a limit of 3 and 2 stored, this call reaches 3 and sets shutdown_forever; the count
        // itself is not stored in that branch.
        if (count >= config.getLimitNegativeSignalTimes()) {
            kevaDef.storeBoolean(buildKey("shutdown_forever"), true);
        } else {
            StoryGuideUploadCardConfigModel configModel2 = (StoryGuideUploadCardConfigModel) StoryGuideUploadCardDefaults.uploadCardConfigLazy.getValue();
            // Converts days to ms; for example, 3 days puts the timestamp 259,200,000 ms ahead.
            long forbiddenUntil = System.currentTimeMillis() + configModel2.getNegativeSignalForbiddenDays() * 24 * 60 * 60 * 1000;
            kevaDef.storeLong(buildKey("offline_until_timestamp"), forbiddenUntil);
            kevaDef.storeInt(buildKey("constant_negative_signal_times"), count);
        }
    }

    /**
     * Prefixes a key with the current user id and a dash, for example 123-shutdown_forever, so
     * each account keeps its own counters.
     */
    public static String buildKey(String str) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        AccountUserServiceImpl instance = (AccountUserServiceImpl) ServiceLocator31.getService();

        // Call getCurUserId() and append
        sb.append(instance.getCurUserId());

        // Append '-' and the passed string
        sb.append('-');
        sb.append(str);

        return StringBuilderUtils.finish(sb);
    }
}
