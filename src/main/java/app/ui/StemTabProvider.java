package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol;
import com.ss.android.ugc.aweme.stemfeed.ui.tab.StemTabProtocol;

public final class StemTabProvider extends BaseTabFactory {

    @Override
    public final TabType15 getTabType() {
        return TabType15.STEM;
    }

    @Override
    public final TopTabProtocol createTab() {
        SettingsManager.LIZLLL();
        // With the crash guard on, a failing tab construction yields no tab instead of a crash.
        if (SettingsManager.LIZ("stem_feed_crash", true)) {
            try {
                return new StemTabProtocol();
            } catch (Throwable e) {
                // Any Throwable, including Errors, is swallowed here, so callers must accept a
                // null tab.
                return null;
            }
        }
        // With the guard off, construction failures propagate to the caller.
        return new StemTabProtocol();
    }
}
