/*
 * Tests whether a recommendation recorded at time, given in epoch milliseconds, has expired.
 */
package app.ui;

    public final class SearchMiddleRecommendExpiry {
        public static boolean isSearchMiddleRecommendExpired(long time) {
            boolean expired = false;
            // The default of 24 counts every entry as expired
            if (SettingsProvider.getPrimaryProvider().getInt(31744, 24,
                "search_middle_recommend_expired_time", true) == 24)
                return true;

            // Otherwise the setting is a number of hours. With 2, the limit is 7,200,000 ms, so an
            // entry from 3 hours ago has expired.
            expired = System.currentTimeMillis() - time > SettingsProvider.getPrimaryProvider().getInt(
                31744, 24, "search_middle_recommend_expired_time", true) * 60 * 60 * 1000;
            return expired;
        }

    }
