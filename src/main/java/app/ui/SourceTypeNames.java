/*
 * Turns integer interaction source type codes into readable names for tracking. A fixed table
 * built when the class loads is checked first, then a remotely configured setting. A null code, or
 * one neither source can name, comes back as SOURCE_TYPE_UNKNOWN.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionSourceTypeTrackingSetting;

import java.util.Map;

import kotlin.Pair;

public final class SourceTypeNames {
    /**
     * Codes are not contiguous: 16 to 19, 22, 41, 42, 56 to 63, 65, 66 and anything above 68 or
     * below 0 are absent and fall through to the setting. Codes 7 and 43 share the name
     * SOURCE_TYPE_QUICK_RECOMMEND, so that name cannot be turned back into one code; 15 sits out
     * of numeric order but is present.
     */
    public static final Map<Integer, String> SOURCE_TYPE_NAMES = MapUtils5.mapOfPairs
            (new Pair<Integer, String>(0, "SOURCE_TYPE_UNKNOWN"), new Pair<Integer, String>(1, "SOURCE_TYPE_FRIEND_LIST"), new Pair<Integer, String>(2, "SOURCE_TYPE_RECOMMEND_LIST"), new Pair<Integer, String>(3, "SOURCE_TYPE_RECENT"), new Pair<Integer, String>(4, "SOURCE_TYPE_OTHER_FOLLOW"), new Pair<Integer, String>(5, "SOURCE_TYPE_QUICK_PAIR"), new Pair<Integer, String>(6, "SOURCE_TYPE_ACTIVITY"), new Pair<Integer, String>(7, "SOURCE_TYPE_QUICK_RECOMMEND"),
                new Pair<Integer, String>(43, "SOURCE_TYPE_QUICK_RECOMMEND"),
                new Pair<Integer, String>(8, "SOURCE_TYPE_OFFICIAL_CHANNEL"), new Pair<Integer, String>(9, "SOURCE_TYPE_BEST_TEAMMATE"), new Pair<Integer, String>(10, "SOURCE_TYPE_RESERVATION"), new Pair<Integer, String>(11, "SOURCE_TYPE_PAIRING"), new Pair<Integer, String>(12, "SOURCE_TYPE_PAIRING_ON_RESERVATION"), new Pair<Integer, String>(13, "SOURCE_TYPE_TOPIC_QUICK_PAIR"), new Pair<Integer, String>(14, "SOURCE_TYPE_TOPIC_QUICK_RECOMMEND"),
                new Pair<Integer, String>(20, "SOURCE_TYPE_WEEKLY_RANK"), new Pair<Integer, String>(21, "SOURCE_TYPE_HOURLY_RANK"), new Pair<Integer, String>(23, "SOURCE_TYPE_WEEKLY_RISING"), new Pair<Integer, String>(24, "SOURCE_TYPE_WEEKLY_ROOKIE"), new Pair<Integer, String>(25, "SOURCE_TYPE_CONNECTION_LIST"), new Pair<Integer, String>(26, "SOURCE_TYPE_DAILY_RANK"), new Pair<Integer, String>(27, "SOURCE_TYPE_DAILY_RANK_HALL_OF_FAME"), new Pair<Integer, String>(28, "SOURCE_TYPE_RESERVATION_BUBBLE"),
                new Pair<Integer, String>(29, "SOURCE_TYPE_PAIRING_BUBBLE"), new Pair<Integer, String>(30, "SOURCE_TYPE_LEAGUE_PHASE_ONE"), new Pair<Integer, String>(31, "SOURCE_TYPE_LEAGUE_PHASE_TWO"), new Pair<Integer, String>(32, "SOURCE_TYPE_LEAGUE_PHASE_THREE"), new Pair<Integer, String>(33, "SOURCE_TYPE_DAILY_ROOKIE"), new Pair<Integer, String>(34, "SOURCE_TYPE_MAY_KNOW_LIST"), new Pair<Integer, String>(35, "SOURCE_TYPE_BANNER"), new Pair<Integer, String>(36, "SOURCE_TYPE_FANS_TEAM_RANK"), new Pair<Integer, String>(37, "SOURCE_TYPE_SEARCH"),
                new Pair<Integer, String>(38, "SOURCE_TYPE_EOY_RANK_LIST"), new Pair<Integer, String>(39, "SOURCE_TYPE_LEAGUE_CAMPAIGN_RANK"), new Pair<Integer, String>(40, "SOURCE_TYPE_CREATOR_CLASS_RANK"), new Pair<Integer, String>(15, "SOURCE_TYPE_ONLINE_FRIEND_CAPSULE"), new Pair<Integer, String>(44, "SOURCE_TYPE_GTM_MAINPAGE_1VN_KING"), new Pair<Integer, String>(45, "SOURCE_TYPE_GTM_MAINPAGE_1VN_KNIGHT"), new Pair<Integer, String>(46, "SOURCE_TYPE_GTM_RANK_1VN_KING"), new Pair<Integer, String>(47, "SOURCE_TYPE_GTM_RANK_1VN_KNIGHT"), new Pair<Integer, String>(48, "SOURCE_TYPE_LEAGUE_RECOMMEND_LIST_SEARCH"),
                new Pair<Integer, String>(49, "SOURCE_TYPE_LEAGUE_RECOMMEND_LIST_ACTIVITY_PAGE"), new Pair<Integer, String>(50, "SOURCE_TYPE_LEAGUE_MATCH_QUICK_PAIR"), new Pair<Integer, String>(51, "SOURCE_TYPE_LEAGUE_MATCH_QUICK_RECOMMEND"), new Pair<Integer, String>(52, "SOURCE_TYPE_LEAGUE_MATCH_QUICK_RECOMMEND_DURING_COHOST"), new Pair<Integer, String>(53, "SOURCE_TYPE_INVITE_OFFLIVE_FRIEND"), new Pair<Integer, String>(54, "SOURCE_TYPE_AVAILABLE_FRIEND_CAPULE"), new Pair<Integer, String>(55, "SOURCE_TYPE_RECOMMENDED_FRIEND_CAPULE"),
                new Pair<Integer, String>(64, "SOURCE_TYPE_LEAGUE_MATCH_DIRECT_BATTLE_ACTIVITY_PAGE"), new Pair<Integer, String>(67, "SOURCE_TYPE_LEAGUE_MATCH_DIRECT_BATTLE_ACTIVITY_PAGE_PROFILE"), new Pair<Integer, String>(68, "SOURCE_TYPE_LEAGUE_MATCH_DIRECT_BATTLE_RANK_LIST_PROFILE"));

    /**
     * Returns a non-null name in every case; since the table is consulted first, the setting can
     * only name codes the table lacks and cannot rename a listed one.
     */
    public static final String getSourceTypeName(Integer sourceType) {
        // A null code returns here without consulting the setting.
        if (sourceType == null) {
            return "SOURCE_TYPE_UNKNOWN";
        }
        // For example 37 gives SOURCE_TYPE_SEARCH and 43 gives SOURCE_TYPE_QUICK_RECOMMEND.
        String value = SOURCE_TYPE_NAMES.get(sourceType);
        if (value == null) {
            // For example 22 is not in the table, so its name comes from the setting; if the
            // setting has none either, the result is SOURCE_TYPE_UNKNOWN.
            value = InteractionSourceTypeTrackingSetting.INSTANCE.getSourceTypeString(sourceType);
            if (value == null) {
                return "SOURCE_TYPE_UNKNOWN";
            }
        }
        return value;
    }
}
