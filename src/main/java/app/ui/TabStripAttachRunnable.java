/*
 * Inside a trace section, tells the tab at the pager's current item (index 0 when there is no
 * pager) that it has been attached. Ignorable throwables are swallowed; others propagate.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.MainTabStrip;

public final class TabStripAttachRunnable implements Runnable {

    public final MainTabStrip strip;

    public TabStripAttachRunnable(MainTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public final void run() {
        TraceSection.begin("MainTabStrip@28b8.attach$4$1$1");
        try {
            int currentItem = strip.pager != null ? strip.pager.getCurrentItemCompat() : 0;
            TabInfo4 currentTab = strip.tabLayout.getTabAt(currentItem);
            if (currentTab != null) {
                currentTab.onAttached();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("MainTabStrip@28b8.attach$4$1$1");
    }
}
