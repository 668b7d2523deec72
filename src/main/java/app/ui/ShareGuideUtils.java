/*
 * Static helpers for the daily share guide counters and the last share type. Two separate stores
 * are used: a Keva repo for the coin incentive guide and SharePrefStore for the share guide. Each
 * check method first resets its store's counter when the stored day differs from today, then
 * compares the show count with the daily limit.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;

public final class ShareGuideUtils {
    public static void resetKevaGuideDay() {
        int epochDay = TimeUtils6.toEpochDay(System.currentTimeMillis());
        // The stored day is read with -1 as its default, so a missing entry never matches and
        // counts as a new day; for example, stored day 5 and today 6 store 6 and set the show
        // count to 0.
        if (Keva.getRepo("coin_incentive_share_guide_keva").getInt("coin_incentive_share__guide_date_day", -1) != epochDay) {
            Keva.getRepo("coin_incentive_share_guide_keva").storeInt("coin_incentive_share__guide_date_day", epochDay);
            Keva.getRepo("coin_incentive_share_guide_keva").storeInt("coin_incentive_share_guide_show_times", 0);
        }
    }

    public static void resetShareGuideDay() {
        int epochDay = TimeUtils6.toEpochDay(System.currentTimeMillis());
        ShareKeva shareKeva = SharePrefStore.getInstance();
        // The default comes first in this getInt call; a mismatch, including a missing entry,
        // writes today's day and zeroes share_guide_show_times.
        if (shareKeva.getInt(-1, "share_guide_date_day") != epochDay) {
            shareKeva.storeInt("share_guide_date_day", epochDay);
            shareKeva.storeInt("share_guide_show_times", 0);
        }
    }

    public static String getLastShareType() {
        // An empty string is passed as the default value for last_share_type.
        return SharePrefStore.getInstance().getString("last_share_type", "");
    }

    public static void setLastShareType(String type) {
        SharePrefStore.getInstance().storeString("last_share_type", type);
    }

    public static boolean shouldShowGuide(Boolean hasGuestGuide) {
        // Unboxing throws NullPointerException for a null argument; true returns at once, without
        // reading the limit or resetting the day.
        boolean hasGuest = hasGuestGuide;
        if (hasGuest) {
            return true;
        }
        int limit;
        try {
            SettingsManager.LIZLLL().getClass();
            // The limit is read for new_share_guide_daily_flip_limit with 7 passed alongside the
            // key; if the lookup throws, 7 is used.
            limit = SettingsManager.LJ("new_share_guide_daily_flip_limit", 7);
        } catch (Throwable unused) {
            limit = 7;
        }
        // Any negative limit becomes Integer.MAX_VALUE, so for example -1 lets every realistic
        // count pass; a limit of 0 is kept and rejects a count of 0.
        if (limit < 0) {
            limit = Integer.MAX_VALUE;
        }
        // The reset runs before the read, so a count from an earlier day is zeroed rather than
        // compared; with limit 7, a count of 6 gives true and 7 gives false.
        resetKevaGuideDay();
        return Keva.getRepo("coin_incentive_share_guide_keva").getInt("coin_incentive_share_guide_show_times", 0) < limit;
    }

    public static boolean canShowGuideToday() {
        int limit;
        try {
            SettingsManager.LIZLLL().getClass();
            limit = SettingsManager.LJ("new_share_guide_daily_flip_limit", 7);
        } catch (Throwable unused) {
            limit = 7;
        }
        if (limit < 0) {
            limit = Integer.MAX_VALUE;
        }
        // The reset comes first so yesterday's share_guide_show_times is not checked against
        // today's limit.
        resetShareGuideDay();
        return SharePrefStore.getInstance().getInt(0, "share_guide_show_times") < limit;
    }
}
