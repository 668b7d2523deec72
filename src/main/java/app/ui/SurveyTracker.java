/*
 * Tracks feed cards, live cards, live rooms and watch durations between full surveys. It uses the
 * same scheme as the light tracker, but under the since_last_survey Keva keys and without a
 * last-show-time feature. Add calls only fill static pending sets and sums. reset merges the feed
 * sets and card duration, flush merges the live-room set and duration, and getFeature reads stored
 * plus pending values. Every merge is skipped when SurveyFeatureTracker.keva is null.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveSurveyFeaturesSetting;
import com.bytedance.keva.Keva;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SurveyTracker implements SurveyFeatureListener {
    public static final SurveyTracker instance = new SurveyTracker();
    /**
     * These static collections are shared by every caller. Duplicate ids collapse into one entry.
     */
    public static final Set<String> pendingFypAwemeIds = new LinkedHashSet<>();
    public static final Set<String> pendingFypLiveCardIds = new LinkedHashSet<>();
    public static final Set<String> pendingLiveRoomIds = new LinkedHashSet<>();
    public static long pendingFypLiveCardDuration = 0;
    public static long pendingLiveRoomDuration = 0;

    @Override
    public void reset() {
        Keva keva = SurveyFeatureTracker.keva;
        if (keva == null) return;

        Set<String> fypAwemeSet = keva.getStringSet("fyp_aweme_set_since_last_survey", new LinkedHashSet<>());
        // The stored size is compared with the maximum before adding, so one merge can push it
        // past the cap. Once it is over, later resets leave the pending ids in memory instead of
        // clearing them.
        if (fypAwemeSet.size() <= LiveSurveyFeaturesSetting.INSTANCE.maxFypAwemeCount()) {
            fypAwemeSet.addAll(pendingFypAwemeIds);
            keva.storeStringSet("fyp_aweme_set_since_last_survey", fypAwemeSet);
            pendingFypAwemeIds.clear();
        }

        Set<String> fypLiveCardSet = keva.getStringSet("fyp_live_card_set_since_last_survey", new LinkedHashSet<>());
        if (fypLiveCardSet.size() <= LiveSurveyFeaturesSetting.INSTANCE.maxFypLiveCardCount()) {
            fypLiveCardSet.addAll(pendingFypLiveCardIds);
            keva.storeStringSet("fyp_live_card_set_since_last_survey", fypLiveCardSet);
            pendingFypLiveCardIds.clear();
        }

        // The stored duration is extended only while it is at or under the maximum. For example,
        // stored 900 with maximum 1000 and pending 300 becomes 1200, after which the pending sum
        // keeps accumulating.
        long fypLiveCardDuration = keva.getLong("fyp_live_card_duration_since_last_survey", 0L);
        if (fypLiveCardDuration <= LiveSurveyFeaturesSetting.INSTANCE.maxFypLiveCardDuration()) {
            keva.storeLong("fyp_live_card_duration_since_last_survey", fypLiveCardDuration + pendingFypLiveCardDuration);
            pendingFypLiveCardDuration = 0L;
        }
    }

    @Override
    public void flush() {
        Keva keva = SurveyFeatureTracker.keva;
        if (keva == null) return;

        Set<String> liveRoomSet = keva.getStringSet("live_room_set_since_last_survey", new LinkedHashSet<>());
        // The live-room data is merged here rather than in reset, so it is saved only when flush
        // is called.
        if (liveRoomSet.size() <= LiveSurveyFeaturesSetting.INSTANCE.maxLiveRoomCount()) {
            liveRoomSet.addAll(pendingLiveRoomIds);
            keva.storeStringSet("live_room_set_since_last_survey", liveRoomSet);
            pendingLiveRoomIds.clear();
        }

        long liveRoomDuration = keva.getLong("live_room_watch_duration_since_last_survey", 0L);
        if (liveRoomDuration <= LiveSurveyFeaturesSetting.INSTANCE.maxLiveRoomDuration()) {
            keva.storeLong("live_room_watch_duration_since_last_survey", liveRoomDuration + pendingLiveRoomDuration);
            pendingLiveRoomDuration = 0L;
        }
    }

    @Override
    public void addFypAwemeId(String id) {
        pendingFypAwemeIds.add(id);
    }

    @Override
    public void addFypLiveCardId(String id) {
        pendingFypLiveCardIds.add(id);
    }

    @Override
    public void addPreviewDuration(long duration) {
        pendingLiveRoomDuration += duration;
    }

    @Override
    public void addColdstartDuration(long duration) {
        // The duration is stored as text in the live-room id set. It raises the live-room count,
        // and repeated equal values count once.
        pendingLiveRoomIds.add(String.valueOf(duration));
    }

    @Override
    public Object getFeature(String name) {
        // Set features return an Integer size and durations a Long. Any other name returns null.
        switch (name) {
            case "app_fyp_card_count_since_last_survey": {
                Keva keva = SurveyFeatureTracker.keva;
                Set<String> fypAwemeSet = keva != null ? keva.getStringSet("fyp_aweme_set_since_last_survey", new LinkedHashSet<>()) : null;
                if (fypAwemeSet == null) fypAwemeSet = new LinkedHashSet<>();
                // Counting the union means an id that is both stored and pending counts once.
                // Without Keva, the result is just the pending size.
                fypAwemeSet.addAll(pendingFypAwemeIds);
                return fypAwemeSet.size();
            }
            case "app_fyp_live_card_count_since_last_survey": {
                Keva keva = SurveyFeatureTracker.keva;
                Set<String> fypLiveCardSet = keva != null ? keva.getStringSet("fyp_live_card_set_since_last_survey", new LinkedHashSet<>()) : null;
                if (fypLiveCardSet == null) fypLiveCardSet = new LinkedHashSet<>();
                fypLiveCardSet.addAll(pendingFypLiveCardIds);
                return fypLiveCardSet.size();
            }
            case "app_inner_watch_count_since_last_survey": {
                Keva keva = SurveyFeatureTracker.keva;
                Set<String> liveRoomSet = keva != null ? keva.getStringSet("live_room_set_since_last_survey", new LinkedHashSet<>()) : null;
                if (liveRoomSet == null) liveRoomSet = new LinkedHashSet<>();
                liveRoomSet.addAll(pendingLiveRoomIds);
                return liveRoomSet.size();
            }
            case "app_fyp_watch_duration_since_last_survey": {
                Keva keva = SurveyFeatureTracker.keva;
                // Without Keva, the stored part is taken as 0, so only the pending sum is
                // returned.
                long duration = (keva != null ? keva.getLong("fyp_live_card_duration_since_last_survey", 0L) : 0L) + pendingFypLiveCardDuration;
                return duration;
            }
            case "app_inner_watch_duration_since_last_survey": {
                Keva keva = SurveyFeatureTracker.keva;
                long duration = (keva != null ? keva.getLong("live_room_watch_duration_since_last_survey", 0L) : 0L) + pendingLiveRoomDuration;
                return duration;
            }
            default:
                return null;
        }
    }

    @Override
    public void addFypLiveCardDuration(long duration, boolean flush) {
        // The pending sum grows before storage is checked, so nothing is lost when Keva is
        // missing. A flush write bypasses the duration cap that reset applies.
        pendingFypLiveCardDuration += duration;
        Keva keva = SurveyFeatureTracker.keva;
        if (keva == null) return;

        if (flush) {
            long current = keva.getLong("fyp_live_card_duration_since_last_survey", 0L);
            keva.storeLong("fyp_live_card_duration_since_last_survey", current + pendingFypLiveCardDuration);
            pendingFypLiveCardDuration = 0L;
        }
    }
}
