/*
 * Decides whether the sync-to-app banner may be shown, using a display count, a manual-close flag
 * and a first timestamp kept in the sync_inbox_2_app_banner_kv Keva repo. canShowBanner refuses
 * while no timestamp is stored, so markInitialTimestamp has to run first, and it only runs while
 * sync is enabled.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.concurrent.TimeUnit;

public final class SyncBannerPolicy {
    public static final Keva repo;
    public static boolean hasCheckedBanner;
    public static boolean bannerInitialized;
    public static boolean shownOnce;
    public static final SyncBannerPolicy INSTANCE = new SyncBannerPolicy();

    static {
        String string = "sync_inbox_2_app_banner_kv";
        Keva repo2 = Keva.getRepo(string);
        repo = repo2;
    }

    public static final boolean canShowBanner() {
        SyncConfigHolder.INSTANCE.getClass();
        boolean z = false;
        // Only sync modes 2 and 4 qualify, and even in those modes sync must also be enabled.
        if (SyncConfigHolder.getSyncMode() != 2) {
            if (SyncConfigHolder.getSyncMode() != 4) {
                return z;
            }
        }
        if (SyncConfigHolder.isSyncEnabled()) {
            z = true;
        }
        if (!z) return false;
        Keva repo = SyncBannerPolicy.repo;
        int displayCount = repo.getInt("banner_show_times", 0);
        long firstShowTime = repo.getLong("initial_timestamp", 0);
        boolean dismissed = repo.getBoolean("banner_manual_close", false);
        // Requires more than 30 days since the first timestamp, fewer than 2 displays and no
        // manual close. For example, a timestamp 31 days old with 1 display and no close gives
        // true, while a display count of 2 gives false.
        return firstShowTime > 0L &&
                (System.currentTimeMillis() - firstShowTime) > TimeUnit.DAYS.toMillis(30L) &&
                displayCount < 2 && !dismissed;
    }

    public static final void markInitialTimestamp() {
        SyncConfigHolder.INSTANCE.getClass();
        if (!SyncConfigHolder.isSyncEnabled()) return;
        Keva repo = SyncBannerPolicy.repo;
        // The timestamp is written only while none is stored, so later calls keep the earliest
        // value.
        if (repo.getLong("initial_timestamp", 0) <= 0L) {
            repo.storeLong("initial_timestamp", System.currentTimeMillis());
        }
        return;
    }
}
