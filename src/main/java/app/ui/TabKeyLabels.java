/*
 * Looks up the localized label for a tab key through the application context held by
 * AppContextHolder; a key with no case here gets the empty string.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Maps tab keys to their display labels.
 */
public final class TabKeyLabels {

    public static final String getTabLabel(TabKey key) {
        // key must be non-null, because a switch on a null enum throws NullPointerException;
        // buildLiveInviteTabs passes only keys that have passed its null check.
        switch (key) {
            case TAB_KEY_FRIENDS:
                return AppContextHolder.appContext.getString(R.string.j7n);
            case TAB_KEY_FOLLOWERS:
                return AppContextHolder.appContext.getString(R.string.gs1);
            case TAB_KEY_LIVE_FANS:
                return AppContextHolder.appContext.getString(R.string.gs4);
            case TAB_KEY_SUBSCRIBERS:
                return AppContextHolder.appContext.getString(R.string.gs5);
            case TAB_KEY_LIVE_MOST_WATCH_TIME:
                return AppContextHolder.appContext.getString(R.string.tyv);
            case TAB_KEY_LIVE_MOST_GIFT_COUNT:
                return AppContextHolder.appContext.getString(R.string.tyu);
            case TAB_KEY_LIVE_SMB:
                return AppContextHolder.appContext.getString(R.string.vl_);
            case TAB_KEY_CAMPUS_MEMBERS:
                return AppContextHolder.appContext.getString(R.string.gs0);
            case TAB_KEY_LIVE_TOP_GUEST:
                return AppContextHolder.appContext.getString(R.string.wk0);
            default:
                return "";
        }
    }
}
